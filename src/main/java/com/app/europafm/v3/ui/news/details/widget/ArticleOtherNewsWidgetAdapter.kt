/*
 * RecyclerView adapter that backs the other-news pager, with one page per article pair. Each page
 * is inflated from item_widget_home_contests. Its holder receives the click listener and binds
 * both articles of a pair, where the second one may be null.
 */
package com.app.europafm.v3.ui.news.details.widget

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.europafm.R
import com.app.europafm.v3.common.network.models.ArticleDetailsData
import com.app.europafm.v3.ui.home.OnNewsWidgetListener

import kotlin.Pair

class ArticleOtherNewsWidgetAdapter(
    private val dataSet: List<Pair<ArticleDetailsData, ArticleDetailsData?>>,
    private val onHomeItemClickListener: OnNewsWidgetListener,
) : RecyclerView.Adapter<ArticleOtherNewsWidgetViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleOtherNewsWidgetViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_widget_home_contests, parent, false)
        return ArticleOtherNewsWidgetViewHolder(itemView = view, onHomeItemClickListener = onHomeItemClickListener)
    }

    override fun onBindViewHolder(holder: ArticleOtherNewsWidgetViewHolder, position: Int) {
        holder.bind(pairItems = dataSet[position])
    }

    /**
     * This counts pairs, not articles, so 5 articles give 3 pages.
     */
    override fun getItemCount(): Int = dataSet.size
}
