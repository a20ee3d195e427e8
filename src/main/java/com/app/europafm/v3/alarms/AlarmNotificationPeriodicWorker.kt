/*
 * Posts the alarm notification for the show JSON in its work input and schedules nothing further,
 * so each run stands alone.
 */
package com.app.europafm.v3.alarms

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.app.europafm.v3.common.network.models.ShowItem
import com.google.gson.Gson

class AlarmNotificationPeriodicWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val showItemJson = inputData.getString(ARG_ALARM_SHOW_ITEM)

        // Missing JSON skips the notification, and the result is success either way.
        showItemJson?.let { showItemJson ->
            val showItem: ShowItem = Gson().fromJson(showItemJson, ShowItem::class.java)

            AlarmsNotificationManager.showNotificationForShowItem(applicationContext, showItem)
        }

        return Result.success()
    }
}
