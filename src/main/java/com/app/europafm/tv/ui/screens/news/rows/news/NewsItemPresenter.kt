/*
 * Leanback presenter for news cards. onCreateViewHolder inflates tv_item_news into a
 * NewsTvItemViewHolder, and onBindViewHolder casts each item to NewsItem and fills the card with
 * its headline, a date formatted from its timestamp, and an image loaded with Glide. Views are
 * looked up by id again on every bind, and unbinding releases nothing.
 */
package com.app.europafm.tv.ui.screens.news.rows.news

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.leanback.widget.Presenter
import com.app.europafm.R
import com.app.europafm.v3.common.PATTERN_DATE_DAY_HOUR
import com.app.europafm.v3.common.getFormattedDate
import com.app.europafm.v3.common.network.models.NewsItem
import com.bumptech.glide.Glide

class NewsItemPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return NewsTvItemViewHolder.newInstance(parent)
    }

    /**
     * An item that is not a NewsItem, or a holder not made by this presenter, fails the cast with
     * a ClassCastException.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        (viewHolder as NewsTvItemViewHolder).bind(item as NewsItem)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
    }


    class NewsTvItemViewHolder(private val itemView: View) : ViewHolder(itemView) {

        init {
            // Lets the card take focus, so it can be selected while moving through the row.
            itemView.isFocusable = true
            itemView.isFocusableInTouchMode = true
        }

        /**
         * Binds the given news item to the view components of the news item view holder.
         *
         * @param item The [NewsItem] containing the data to be displayed.
         */
        fun bind(item: NewsItem) {
            itemView.findViewById<TextView>(R.id.tvTitle).text = item.headline
            val ivArticle = itemView.findViewById<ImageView>(R.id.ivArticle)
            val tvDate = itemView.findViewById<AppCompatTextView>(R.id.tvTextDate)
            tvDate.text = getFormattedDate(item.dateTimestamp, PATTERN_DATE_DAY_HOUR)

            // Shows the black colour as a placeholder until the image at imageUrl has loaded.
            Glide.with(ivArticle).load(item.imageUrl).placeholder(R.color.black).into(ivArticle)
        }

        companion object {
            fun newInstance(parent: ViewGroup): NewsTvItemViewHolder {
                return NewsTvItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.tv_item_news, parent, false)
                )
            }
        }
    }
}
