@file:JvmName("AlarmsSchedulerKt")

package com.app.europafm.v3.alarms

/**
 * These keys are shared by the scheduler and the workers. Renaming one breaks already queued work
 * whose Data still uses the old key.
 */
internal const val ARG_ALARM_SHOW_ITEM = "argAlarmShowItem"
internal const val ARG_ALARM_SHOW_DAY_OF_WEEK = "argAlarmShowDayOfWeek"
internal const val ARG_ALARM_SHOW_HOUR_OF_DAY = "argAlarmShowHourOfDay"
internal const val ARG_ALARM_SHOW_MINUTE_OF_HOUR = "argAlarmShowMinuteOfHour"
internal const val ARG_ALARM_SHOW_WORKER_TAG = "argAlarmShowWorkerTag"

private const val MINUTES_1 = 1 * 60 * 1000L
