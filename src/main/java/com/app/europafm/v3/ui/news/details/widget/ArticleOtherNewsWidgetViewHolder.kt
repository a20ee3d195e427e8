/*
 * Binds one row of the other-news widget on an article's details screen, filling up to two cards
 * from a pair of articles. The first card is always filled, while the second is filled only when
 * the pair's second element is non-null and is otherwise made invisible. Tapping a card passes
 * that article's id to the listener given at construction.
 */
package com.app.europafm.v3.ui.news.details.widget

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.R
import com.app.europafm.v3.common.PATTERN_DATE_DAY
import com.app.europafm.v3.common.getFormattedDate
import com.app.europafm.v3.common.network.models.ArticleDetailsData
import com.app.europafm.v3.ui.home.OnNewsWidgetListener
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView

class ArticleOtherNewsWidgetViewHolder(
    itemView: View,
    private val onHomeItemClickListener: OnNewsWidgetListener
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Every view is looked up again on each call rather than kept in fields. Visibility is set to
     * VISIBLE explicitly because a recycled holder may still have the hidden state from an earlier
     * bind.
     */
    fun bind(pairItems: Pair<ArticleDetailsData, ArticleDetailsData?>) {
        // First news item
        val firstItem = pairItems.first
        with(itemView.findViewById<MaterialCardView>(R.id.mcvItem1)) {
            visibility = View.VISIBLE
            // The lambda captures firstItem, so a click reports the id from this bind.
            setOnClickListener { onHomeItemClickListener.onArticleClicked(firstItem.id) }
        }
        itemView.findViewById<AppCompatImageView>(R.id.ivContest1).let {
            // Glide shows a black placeholder until the image at imageUrl is loaded into the view.
            Glide.with(it)
                .load(firstItem.imageUrl)
                .placeholder(R.color.black)
                .into(it)
        }
        val category1 = firstItem.newsCategoryItem?.name
        itemView.findViewById<AppCompatTextView>(R.id.tvContest1Type).apply {
            // A null or empty category hides the label with INVISIBLE rather than GONE, so the
            // label still takes up its space in the layout.
            if (category1.isNullOrEmpty()) {
                visibility = View.INVISIBLE
            } else {
                visibility = View.VISIBLE
                text = category1
            }
        }
        itemView.findViewById<AppCompatTextView>(R.id.tvContest1Date).text = firstItem.dateTimestamp.getFormattedDate(PATTERN_DATE_DAY)
        itemView.findViewById<AppCompatTextView>(R.id.tvContest1Title).text = firstItem.title

        // Second news item
        pairItems.second?.let { secondItem ->
            with(itemView.findViewById<MaterialCardView>(R.id.mcvItem2)) {
                visibility = View.VISIBLE
                setOnClickListener { onHomeItemClickListener.onArticleClicked(secondItem.id) }
            }

            itemView.findViewById<AppCompatImageView>(R.id.ivContest2).let {
                Glide.with(it)
                    .load(secondItem.imageUrl)
                    .placeholder(R.color.black)
                    .into(it)
            }

            val category2 = secondItem.newsCategoryItem?.name
            itemView.findViewById<AppCompatTextView>(R.id.tvContest2Type).apply {
                if (category2.isNullOrEmpty()) {
                    visibility = View.INVISIBLE
                } else {
                    visibility = View.VISIBLE
                    text = category2
                }
            }
            itemView.findViewById<AppCompatTextView>(R.id.tvContest2Date).text = secondItem.dateTimestamp.getFormattedDate(PATTERN_DATE_DAY)
            itemView.findViewById<AppCompatTextView>(R.id.tvContest2Title).text = secondItem.title
        } ?: run {
            // With no second article the card becomes INVISIBLE, so it keeps its space, and a
            // hidden view receives no clicks.
            itemView.findViewById<MaterialCardView>(R.id.mcvItem2).visibility = View.INVISIBLE
        }
    }
}
