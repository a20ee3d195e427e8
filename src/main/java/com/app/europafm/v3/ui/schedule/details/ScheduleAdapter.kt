/*
 * A RecyclerView adapter over a list of schedule entries. Each row inflates item_show_schedule and
 * shares the one alarm listener. The holder is built directly, with no factory method. Rows are
 * bound by index into the list, which is never changed here.
 */
package com.app.europafm.v3.ui.schedule.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.R
import com.app.europafm.v3.common.network.models.ShowItemScheduleData

class ScheduleAdapter(
    private val dataSet: List<ShowItemScheduleData>,
    private val onScheduleAlarmListener: OnScheduleAlarmListener
) : RecyclerView.Adapter<ScheduleViewHolder>() {

    /**
     * Only one row type is used, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ScheduleViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_show_schedule, parent, false),
            onScheduleAlarmListener
        )


    override fun onBindViewHolder(holder: ScheduleViewHolder, position: Int) =
        holder.bind(dataSet[position])

    override fun getItemCount(): Int = dataSet.size
}
