/*
 * Builds a timeline list of news items whose row layout depends on each row's position and on the
 * list's orientation. getItemViewType classes each position as first, middle or last, and
 * getLayoutResource maps that type plus isVertical to a layout. Every row, whatever its layout, is
 * bound by NewsTimelineHolder with the shared listener.
 */
package com.app.europafm.v3.ui.news.timeline

import android.view.View
import android.view.ViewGroup
import com.app.europafm.R
import com.app.europafm.v3.base.BaseAdapter
import com.app.europafm.v3.base.BaseViewHolder
import com.app.europafm.v3.common.network.models.NewsItem
import com.app.europafm.v3.ui.home.OnNewsWidgetListener

class NewsTimelineAdapter(
    data: List<NewsItem>,
    private val onNewsWidgetListener: OnNewsWidgetListener,
    private val isVertical: Boolean
) : BaseAdapter<NewsItem>(data) {

    companion object {
        private const val FIRST_ITEM_TYPE = 1
        private const val MIDDLE_ITEM_TYPE = 2
        private const val LAST_ITEM_TYPE = 3
    }

    override fun getLayoutResource(viewType: Int): Int {
        return when (viewType) {
            // In the horizontal orientation, first and middle rows share one layout and only the
            // last row differs.
            FIRST_ITEM_TYPE -> {
                if (isVertical)
                    R.layout.list_item_news_vertical_timeline_first
                else
                    R.layout.list_item_news_horizontal_timeline_first_middle
            }
            MIDDLE_ITEM_TYPE -> {
                if (isVertical)
                    R.layout.list_item_news_vertical_timeline_middle
                else
                    R.layout.list_item_news_horizontal_timeline_first_middle
            }
            else -> {
                if (isVertical)
                    R.layout.list_item_news_vertical_timeline_last
                else
                    R.layout.list_item_news_horizontal_timeline_last
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup, view: View?, viewType: Int): BaseViewHolder<NewsItem> {
        return NewsTimelineHolder(view!!, onNewsWidgetListener)
    }

    override fun getItemViewType(position: Int): Int {
        // With 5 items, position 0 is first, 4 is last and 1 to 3 are middle. A single item
        // matches 0 before itemCount - 1, so it gets the first type and never the last.
        return when (position) {
            0 -> FIRST_ITEM_TYPE
            itemCount - 1 -> LAST_ITEM_TYPE
            else -> MIDDLE_ITEM_TYPE
        }
    }
}
