/*
 * Binds a row of the home list to the HomeContestsWidget inside it. It passes that widget the
 * contest items and the listener that the holder was given.
 */
package com.app.europafm.v3.ui.home

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.app.europafm.R
import com.app.europafm.v3.common.network.models.ContestItem
import com.app.europafm.v3.ui.home.widgets.contests.HomeContestsWidget

class HomeContestsWidgetViewHolder(itemView: View, private val onContestWidgetListener: OnContestWidgetListener)
    : RecyclerView.ViewHolder(itemView) {

    fun bind(contestItemsList: List<ContestItem>) {
        // The widget is looked up again on every bind, and the same listener is passed each time.
        itemView.findViewById<HomeContestsWidget>(R.id.contestsWidget).setData(contestItemsList, onContestWidgetListener)
    }
}
