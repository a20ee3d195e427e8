/*
 * Binds a fixed list of one day's shows. Every view holder is created with the same current show
 * id and today flag. Each bind passes in the click listener, so a tap on a row reaches
 * OnShowDetailsClickListener with that row's ShowItem.
 */
package com.app.europafm.v3.ui.schedule

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.europafm.v3.common.network.models.ShowItem

class ScheduleShowsAdapter(
    private val dataSet: List<ShowItem>,
    private val currentShowId: String?,
    private val isForCurrentDay: Boolean,
    private val onShowDetailsClickListener: OnShowDetailsClickListener
) :
    RecyclerView.Adapter<ShowViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowViewHolder {
        return ShowViewHolder.newInstance(parent, currentShowId, isForCurrentDay)
    }

    override fun onBindViewHolder(viewHolder: ShowViewHolder, position: Int) {
        // The position indexes dataSet directly, which matches getItemCount, so it stays in range.
        viewHolder.bind(dataSet[position], onShowDetailsClickListener)
    }

    override fun getItemCount(): Int = dataSet.size
}
