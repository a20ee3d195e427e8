/*
 * Binds one timeline row, showing the news item's hour and short description, and reports a tap on
 * the row with the item's id.
 */
package com.app.europafm.v3.ui.news.timeline

import android.view.View
import android.widget.TextView
import com.app.europafm.R
import com.app.europafm.v3.base.BaseViewHolder
import com.app.europafm.v3.common.getHourFromTimestamp
import com.app.europafm.v3.common.network.models.NewsItem
import com.app.europafm.v3.ui.home.OnNewsWidgetListener

class NewsTimelineHolder(
    itemView: View,
    private val onNewsWidgetListener: OnNewsWidgetListener
) : BaseViewHolder<NewsItem>(itemView) {

    private val tvHour: TextView = itemView.findViewById(R.id.tvHour)
    private val tvTitle: TextView = itemView.findViewById(R.id.tvNewsTitle)

    override fun set(item: NewsItem) {
        tvHour.text = item.dateTimestamp.getHourFromTimestamp()
        tvTitle.text = item.shortDescription

        // The listener is set on each bind, so a recycled row reports the id of the item it now
        // shows.
        itemView.setOnClickListener { onNewsWidgetListener.onArticleClicked(item.id) }
    }
}
