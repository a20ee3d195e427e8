/*
 * Holds one news row in the article list: the views are looked up once, and bind fills them from a
 * NewsItem. The cover image loads through Glide, the date is formatted, and the headline and
 * summary are converted from HTML. The title and badge are then styled by the breaking and
 * exclusive flags. A click on the row reports the currently bound articleId to the listener.
 */
package com.app.europafm.v3.ui.news

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.R
import com.app.europafm.v1.util.Utils
import com.app.europafm.v3.common.PATTERN_DATE_DAY_HOUR
import com.app.europafm.v3.common.getFormattedDate
import com.app.europafm.v3.common.network.models.NewsItem
import com.app.europafm.v3.ui.home.OnNewsWidgetListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class NewsItemViewHolder(itemView: View, onNewsWidgetListener: OnNewsWidgetListener) : RecyclerView.ViewHolder(itemView) {

    private val imgCover: ImageView = itemView.findViewById(R.id.imgCover)

    private val textDate: TextView = itemView.findViewById(R.id.textDate)

    private val textTitle: TextView = itemView.findViewById(R.id.textTitle)

    private val textSummary: TextView = itemView.findViewById(R.id.textSummary)

    private val textArticleBadge: TextView = itemView.findViewById(R.id.textArticleBadge)

    /**
     * Set on every bind and read when the row is clicked.
     */
    var articleId: String? = null

    /**
     * The click handler reads articleId at click time, so a recycled holder reports the item it was last
     * bound to.
     */
    init {
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onNewsWidgetListener.onArticleClicked(articleId!!)
            }
        })
    }

    fun bind(item: NewsItem) {
        articleId = item.id

        // into(imgCover) replaces any earlier Glide request on this view, so a recycled holder
        // does not receive the image of an item it showed before.
        Glide.with(imgCover)
            .load(item.imageUrl)
            .placeholder(R.drawable.ic_small_logo_toolbar)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imgCover);

        textDate.text = getFormattedDate(item.dateTimestamp, PATTERN_DATE_DAY_HOUR)

        textTitle.text = Utils.fromHtml(item.headline)

        textSummary.text = Utils.fromHtml(item.shortDescription)
        // Limit the summary to as many lines as fit in its laid-out height
        textSummary.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                textSummary.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val numberOfLinesToShow = textSummary.height / textSummary.lineHeight
                textSummary.maxLines = numberOfLinesToShow
            }
        })

        // Breaking is tested first, so an item that is both breaking and exclusive gets the
        // breaking style.
        if (item.isBreaking) {
            textTitle.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.bg_news_article_badge))
            textTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))

            textArticleBadge.setText(R.string.label_news_article_breaking)
            textArticleBadge.setBackgroundResource(R.color.bg_news_article_badge)
            textArticleBadge.visibility = View.VISIBLE

        } else if (item.isExclusive) {
            textTitle.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.efmNewRed))
            textTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))

            textArticleBadge.setText(R.string.label_news_article_exclusive)
            textArticleBadge.setBackgroundResource(R.color.efmNewRed)
            textArticleBadge.visibility = View.VISIBLE

        } else {
            // Reset explicitly because a reused holder may still carry a previous item's badge and
            // title colours.
            textTitle.setBackgroundColor(ContextCompat.getColor(itemView.context, android.R.color.transparent))
            textTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.label_news_list_color))

            textArticleBadge.visibility = View.GONE
        }
    }

}
