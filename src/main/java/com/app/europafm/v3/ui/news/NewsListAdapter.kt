/*
 * Adapts a NewsItem list for BaseAdapter and interleaves ad rows, making every fourth position use
 * the ad layout while the count grows by one per full group of three items.
 */
package com.app.europafm.v3.ui.news

import android.view.View
import android.view.ViewGroup
import com.app.europafm.R
import com.app.europafm.v3.base.BaseAdapter
import com.app.europafm.v3.base.BaseViewHolder
import com.app.europafm.v3.common.network.models.NewsItem

class NewsListAdapter(
    data: List<NewsItem>,
    private val onArticleClickListener: OnArticleClickListener
) : BaseAdapter<NewsItem>(data) {

    // One ad slot is added for every three news items
    override fun getItemCount(): Int {
        // Seven items give 7 + 2 = 9 positions, with ads at positions 3 and 7.
        return super.getItemCount() + super.getItemCount() / 3
    }

    override fun getItemViewType(position: Int): Int {
        // Positions 3, 7, 11 and so on return type 1, which getLayoutResource maps to the ad
        // layout.
        return when (position % 4) {
            3 -> 1
            else -> 0
        }
    }

    override fun createViewHolder(parent: ViewGroup, view: View, viewType: Int): BaseViewHolder<NewsItem>? = null

    override fun getLayoutResource(viewType: Int): Int {
        return when(viewType) {
            1 -> R.layout.list_item_news_ad
            else -> R.layout.list_item_news_small_v2
        }
    }

}
