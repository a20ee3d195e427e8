/*
 * Lays out a news list for a RecyclerView: an optional slider widget row on top, then news rows
 * with an ad row after every three news items. getItemViewType and getItemCount derive this layout
 * from the list sizes alone, and onBindViewHolder maps a row back to its newsList index by
 * dropping the slider offset and the ads before it.
 */
package com.app.europafm.v3.ui.news

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.europafm.R
import com.app.europafm.v3.common.network.models.NewsListData
import com.app.europafm.v3.ui.home.HomeNewsWidgetViewHolder
import com.app.europafm.v3.ui.home.OnNewsWidgetListener

private const val TYPE_ITEM_NEWS = 1
private const val TYPE_ITEM_AD = 2

class NewsListDataAdapter(private val newsData: NewsListData, private val onNewsWidgetListener: OnNewsWidgetListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM_NEWS -> {
                NewsItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_news_small_v2, parent, false), onNewsWidgetListener)
            }
            TYPE_ITEM_AD -> {
                AdItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_news_ad, parent, false))
            }
            // View type 3 is the slider row, which getItemViewType returns only for position 0 and
            // only when sliderList has items.
            3 -> {
                HomeNewsWidgetViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_widget_news_container, parent, false), onNewsWidgetListener)
            }
            else -> throw IllegalStateException("Non-existing type to create viewHolder")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_ITEM_NEWS -> {
                // pos is the row index without the slider row. For example, pos 5 has the ad at
                // pos 3 before it, so it binds newsList[5 - 1], which is newsList[4].
                val pos = if (hasSliderData()) position - 1 else position
                // Skip the ad rows placed before this position
                (holder as NewsItemViewHolder).bind(newsData.newsList[pos - (pos / 4)])
            }
            TYPE_ITEM_AD -> {
                (holder as AdItemViewHolder).bind(null)
            }
            3 -> {
                (holder as HomeNewsWidgetViewHolder).bind(newsData.sliderList)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (hasSliderData() && position == 0) return 3
        val index = if (hasSliderData()) position - 1 else position
        // Every fourth row is an ad
        return if (index % 4 == 3) TYPE_ITEM_AD else TYPE_ITEM_NEWS
    }

    override fun getItemCount(): Int {
        var size = newsData.newsList.size
        // One ad row is added per three news items. For example, 7 news give 7 + 2 = 9 rows with
        // ads at indices 3 and 7, while 6 news give 8 rows and end on an ad row.
        size += size / 3
        return if (hasSliderData()) size + 1 else size
    }

    /**
     * A null sliderList and an empty one both mean there is no slider row.
     */
    private fun hasSliderData(): Boolean = !newsData.sliderList.isNullOrEmpty()
}
