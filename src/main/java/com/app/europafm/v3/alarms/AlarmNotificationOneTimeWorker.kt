/*
 * Runs when a one-time alarm fires: it reads the show JSON and its weekly slot from the work input
 * and posts the notification. It then passes the same day, hour, minute and tag back to
 * AlarmsScheduler, so the next week's occurrence is queued under the same tag and can still be
 * cancelled.
 */
package com.app.europafm.v3.alarms

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.app.europafm.v3.common.network.models.ShowItem
import com.google.gson.Gson

class AlarmNotificationOneTimeWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val showItemJson = inputData.getString(ARG_ALARM_SHOW_ITEM)
        val workerTag = inputData.getString(ARG_ALARM_SHOW_WORKER_TAG) ?: "defaultTag"

        val dayOfWeek = inputData.getInt(ARG_ALARM_SHOW_DAY_OF_WEEK, 0)
        val hourOfDay = inputData.getInt(ARG_ALARM_SHOW_HOUR_OF_DAY, 0)
        val minuteOfHour = inputData.getInt(ARG_ALARM_SHOW_MINUTE_OF_HOUR, 0)

        // Without show JSON, nothing is shown or rescheduled, yet the work still reports success.
        showItemJson?.let { showItemJson ->
            val showItem: ShowItem = Gson().fromJson(showItemJson, ShowItem::class.java)

            AlarmsNotificationManager.showNotificationForShowItem(applicationContext, showItem)

            /** When we set One-Time-Notification, after showing the notification we must schedule a new one
             * based on the show weekly schedule
             */
            AlarmsScheduler(applicationContext).setAlarm(showItem, dayOfWeek, hourOfDay, minuteOfHour, workerTag)
        }

        return Result.success()
    }
}
