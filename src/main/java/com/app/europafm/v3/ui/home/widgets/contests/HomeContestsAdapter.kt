/*
 * Binds a list of contest pairs to RecyclerView rows inflated from item_widget_home_contests, with
 * up to two contests per row, and hands the click listener to every holder.
 */
package com.app.europafm.v3.ui.home.widgets.contests

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.R
import com.app.europafm.v3.common.network.models.ContestItem
import com.app.europafm.v3.ui.home.OnContestWidgetListener

/**
 * Each pair fills one row, so the item count is the number of pairs, not the number of contests; a
 * null second element leaves the right slot empty.
 */
class HomeContestsAdapter(
    private val dataSet: List<Pair<ContestItem, ContestItem?>>,
    private val onHomeItemClickListener: OnContestWidgetListener
) :
    RecyclerView.Adapter<HomeContestsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeContestsViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_widget_home_contests, parent, false)

        return HomeContestsViewHolder(view, onHomeItemClickListener)
    }

    override fun onBindViewHolder(holder: HomeContestsViewHolder, position: Int) {
        holder.bind(dataSet[position])
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }
}
