/*
 * Binds one of three data shapes onto the HomeNewsWidget in the item view, and every click goes to
 * the given OnNewsWidgetListener. The overloads differ only in the list, the label text and the
 * trailing flags they pass to setData.
 */
package com.app.europafm.v3.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.R
import com.app.europafm.v3.common.network.models.ExtraCategoryItem
import com.app.europafm.v3.common.network.models.NewsItem
import com.app.europafm.v3.ui.home.widgets.news.HomeNewsWidget

class HomeNewsWidgetViewHolder(
    itemView: View,
    private val onNewsWidgetListener: OnNewsWidgetListener
) : RecyclerView.ViewHolder(itemView) {

    /**
     * A single item is wrapped in a one-element list and labelled with the sponsored string, and
     * it is the only overload that passes six arguments.
     */
    fun bind(newsItem: NewsItem) {
        val labelText = itemView.context.getString(R.string.label_sponsored)
        itemView.findViewById<HomeNewsWidget>(R.id.newsWidget)
            .setData(
                arrayListOf(newsItem), onNewsWidgetListener,
                labelText, null, false, true
            )
    }

    /**
     * The label is the category's own group name and the list is that category's news.
     */
    fun bind(extraCategoryItem: ExtraCategoryItem) {
        val labelText = extraCategoryItem.groupName
        itemView.findViewById<HomeNewsWidget>(R.id.newsWidget)
            .setData(
                extraCategoryItem.news,
                onNewsWidgetListener,
                labelText,
                null,
                false
            )
    }

    /**
     * With the default null type the when falls through to the plain, unlabelled setup.
     */
    fun bind(newsItemsList: List<NewsItem>, itemViewType: Int? = null) {
        // breaking and recommended news get their own widget setup, any other type the plain one
        when (itemViewType) {
            // Breaking news has no label, and its first flag is true.
            TYPE_BREAKING_NEWS -> {
                itemView.findViewById<HomeNewsWidget>(R.id.newsWidget)
                    .setData(
                        newsItemsList, onNewsWidgetListener,
                        null, true, false
                    )
            }
            // Recommended news is labelled with the last-news string, and its second flag is true.
            TYPE_RECOMMENDED_NEWS -> {
                val labelText = itemView.context.getString(R.string.label_last_news)
                itemView.findViewById<HomeNewsWidget>(R.id.newsWidget)
                    .setData(
                        newsItemsList,
                        onNewsWidgetListener,
                        labelText,
                        false,
                        true
                    )
            }
            else -> itemView.findViewById<HomeNewsWidget>(R.id.newsWidget)
                .setData(newsItemsList, onNewsWidgetListener, null, false, false)
        }
    }
}
