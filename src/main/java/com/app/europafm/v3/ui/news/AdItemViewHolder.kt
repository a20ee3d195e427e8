package com.app.europafm.v3.ui.news

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * The ad row of the news list: an empty row, as no ad is loaded into it.
 */
class AdItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: Any?) {
    }
}
