/*
 * Shows one schedule entry as its day and hours, plus a reminder switch. A tap on the row and a
 * tap on the switch both go to the alarm listener, together with the switch state.
 */
package com.app.europafm.v3.ui.schedule.details

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.R
import com.app.europafm.v3.common.network.models.ShowItemScheduleData
import java.util.Locale

class ScheduleViewHolder(itemView: View,
                         private val onScheduleAlarmListener: OnScheduleAlarmListener
) : RecyclerView.ViewHolder(itemView) {

    fun bind(showScheduleItem: ShowItemScheduleData) {
        // For example, the day name "monday" with hours "10:00 - 12:00" gives "Monday / 10:00 -
        // 12:00".
        val scheduleDays =
            "${showScheduleItem.dayName.capitalize(Locale.getDefault())} / ${showScheduleItem.hoursInterval}"
        itemView.findViewById<AppCompatTextView>(R.id.tvScheduleDays)
            .also {
                it.text = scheduleDays
            }

        itemView.findViewById<SwitchCompat>(R.id.swScheduleReminder).also {
            // The checked state is set again on every bind, so a recycled row does not keep the
            // state of its last item.
            it.isChecked = showScheduleItem.isSelected
        }

        itemView.setOnClickListener {
            // The switch state is read when the tap happens, not taken from the bound item.
            onScheduleAlarmListener.onScheduleAlarmClicked(showScheduleItem, itemView.findViewById<SwitchCompat>(R.id.swScheduleReminder).isChecked)
        }

        // A tap on the switch is handled like a tap on the row
        itemView.findViewById<SwitchCompat>(R.id.swScheduleReminder).setOnClickListener{
            itemView.performClick()
        }
    }
}
