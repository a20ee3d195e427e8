/*
 * Queues one delayed WorkManager job per show slot. The next matching weekday and time is turned
 * into a delay from now, and the show and its slot are packed into the work input. The caller's
 * tag is the only handle removeAlarmForTag needs to cancel the job.
 */
package com.app.europafm.v3.alarms

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.app.europafm.v3.common.network.models.ShowItem
import com.google.gson.Gson
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * These keys are read back by the workers, so both sides must use the same strings.
 */
internal const val ARG_ALARM_SHOW_ITEM = "argAlarmShowItem"
internal const val ARG_ALARM_SHOW_DAY_OF_WEEK = "argAlarmShowDayOfWeek"
internal const val ARG_ALARM_SHOW_HOUR_OF_DAY = "argAlarmShowHourOfDay"
internal const val ARG_ALARM_SHOW_MINUTE_OF_HOUR = "argAlarmShowMinuteOfHour"
internal const val ARG_ALARM_SHOW_WORKER_TAG = "argAlarmShowWorkerTag"

private const val MINUTES_1 = 1 * 60 * 1000L

class AlarmsScheduler(private val app: Context) {

    fun setAlarm(showItem: ShowItem, dayOfWeek: Int, hourOfDay: Int, minuteOfHour: Int, workerTag: String) {

        // Calculate the initial delay until the next show occurrence
        val calendar = getCalendarForNextShow(dayOfWeek, hourOfDay, minuteOfHour)
        val initialDelay: Long = calendar.getTimeInMillis() - System.currentTimeMillis()

        // The show goes without its episodes: WorkManager's Data holds at most 10 KB
        val inputData = Data.Builder()
            .putString(ARG_ALARM_SHOW_ITEM, Gson().toJson(showItem.copy(podcasts = null)))
            .putInt(ARG_ALARM_SHOW_DAY_OF_WEEK, dayOfWeek)
            .putInt(ARG_ALARM_SHOW_HOUR_OF_DAY, hourOfDay)
            .putInt(ARG_ALARM_SHOW_MINUTE_OF_HOUR, minuteOfHour)
            .putString(ARG_ALARM_SHOW_WORKER_TAG, workerTag)
            .build()

        // One-time request; the worker schedules the following week's alarm after it runs
        val oneTimeWorkRequest = OneTimeWorkRequest.Builder(AlarmNotificationOneTimeWorker::class.java)
            .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
            .setInputData(inputData)
            .addTag(workerTag)
            .build()

        WorkManager.getInstance(app).enqueue(oneTimeWorkRequest)
    }

    private fun getCalendarForNextShow(dayOfWeek: Int, hourOfDay: Int, minuteOfHour: Int): Calendar {
        val calendar = Calendar.getInstance()

        // Example: today is Tuesday (3) and the target is Friday (6), giving (6+7-3)%7 = 3 days
        // ahead. On the same weekday, a time at or before now moves a full week, so 10:00
        // requested at 10:00 or 10:30 lands next week.
        if (calendar.get(Calendar.DAY_OF_WEEK) != dayOfWeek) {
            calendar.add(Calendar.DATE, (dayOfWeek + 7 - calendar.get(Calendar.DAY_OF_WEEK)) % 7)
        } else if ( (hourOfDay * 60) + minuteOfHour <= (calendar.get(Calendar.HOUR_OF_DAY) * 60) + calendar.get(Calendar.MINUTE)) {
            calendar.add(Calendar.DATE, 7)
        }

        // Set the show hour and minute, reset seconds and milliseconds
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minuteOfHour)
        // Zeroing seconds and milliseconds makes the delay end exactly on the show minute instead
        // of carrying the current second.
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        return calendar
    }

    fun removeAlarmForTag(workerTag: String) {

        // This cancels every job carrying the tag, including one the worker already re-queued,
        // because the worker reuses the same tag.
        WorkManager.getInstance(app).cancelAllWorkByTag(workerTag)
    }
}
