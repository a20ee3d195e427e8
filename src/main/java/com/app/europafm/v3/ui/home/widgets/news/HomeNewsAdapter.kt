/*
 * Feeds a list of NewsItem into pager pages inflated from item_widget_home_news. The listener and
 * the sponsored flag go to each holder once, when it is created. onBindViewHolder only passes the
 * item at that position to bind.
 */
package com.app.europafm.v3.ui.home.widgets.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.R
import com.app.europafm.v3.common.network.models.NewsItem
import com.app.europafm.v3.ui.home.OnNewsWidgetListener

class HomeNewsAdapter(
    private val dataSet: List<NewsItem>,
    private val onHomeItemClickListener: OnNewsWidgetListener,
    private val isSponsoredPost: Boolean
) : RecyclerView.Adapter<HomeNewsViewHolder>() {

    override fun getItemCount(): Int = dataSet.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeNewsViewHolder {
        return HomeNewsViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_widget_home_news, parent, false),
            onHomeItemClickListener,
            isSponsoredPost
        )
    }

    override fun onBindViewHolder(holder: HomeNewsViewHolder, position: Int) {
        // Holders are reused across positions, so bind has to overwrite everything the previous
        // item set.
        holder.bind(dataSet[position])
    }
}
