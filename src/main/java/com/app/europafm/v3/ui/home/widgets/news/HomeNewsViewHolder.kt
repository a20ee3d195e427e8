/*
 * Shows one news card and routes its clicks. The click listener is set once in the init block,
 * while bind refreshes the stored id and url each time the holder is reused. Because of that, a
 * click reports the item that was last bound.
 */
package com.app.europafm.v3.ui.home.widgets.news

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.R
import com.app.europafm.v3.common.network.models.NewsItem
import com.app.europafm.v3.ui.home.OnNewsWidgetListener
import com.bumptech.glide.Glide

class HomeNewsViewHolder(
    itemView: View,
    onHomeItemClickListener: OnNewsWidgetListener,
    private val isSponsoredPost: Boolean
) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Both stay null until bind runs, so a click before then does nothing.
     */
    private var lastNewsId: String? = null
    private var lastNewsUrl: String? = null

    init {
        itemView.setOnClickListener {
            // Sponsored cards report the item's url and other cards its id; if the chosen value is
            // null the click is ignored.
            if (isSponsoredPost) {
                lastNewsUrl?.let {
                    onHomeItemClickListener.onArticleUrlClicked(it)
                }
            } else {
                lastNewsId?.let {
                    onHomeItemClickListener.onArticleClicked(it)
                }
            }
        }
    }

    fun bind(item: NewsItem) {
        lastNewsId = item.id
        lastNewsUrl = item.url
        itemView.findViewById<AppCompatTextView>(R.id.tvTitle).text = item.headline
        itemView.findViewById<AppCompatTextView>(R.id.tvShortDescription).text =
            item.shortDescription

        // A null category and an empty name both hide the label. INVISIBLE keeps the label's
        // space, so cards with and without a category keep the same layout.
        if (item.newsCategoryItem?.name.isNullOrEmpty()) {
            itemView.findViewById<AppCompatTextView>(R.id.tvArticleCategory).visibility =
                View.INVISIBLE
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.tvArticleCategory).visibility =
                View.VISIBLE
            // Visibility is set in both branches because a reused holder may still show the label
            // as hidden or shown from its previous item.
            itemView.findViewById<AppCompatTextView>(R.id.tvArticleCategory).text =
                item.newsCategoryItem?.name
        }

        itemView.findViewById<AppCompatImageView>(R.id.ivArticle).run {
            // Loads the article image into this view, with black shown as the placeholder while it
            // loads.
            Glide.with(this).load(item.imageUrl).placeholder(R.color.black).into(this)
        }
    }

}
