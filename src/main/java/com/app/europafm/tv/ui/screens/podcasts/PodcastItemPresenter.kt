/*
 * Leanback presenter that turns each PodcastItemWrapper into a focusable card showing the
 * podcast's short description, formatted date, image and a play or pause icon. onCreateViewHolder
 * inflates the card through the view holder's newInstance, and onBindViewHolder fills it from the
 * wrapper. setIsPlaying is also public, so the rows fragment can switch the icon on an already
 * bound card without rebinding it.
 */
package com.app.europafm.tv.ui.screens.podcasts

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
import com.bumptech.glide.Glide

class PodcastItemPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return PodcastTvItemViewHolder.newInstance(parent)
    }

    /**
     * The cast throws ClassCastException if a row adapter holds anything other than
     * PodcastItemWrapper, so every adapter using this presenter must contain only wrappers.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        item as PodcastItemWrapper
        (viewHolder as PodcastTvItemViewHolder).bind(item)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        // no-op
    }

    class PodcastTvItemViewHolder(private val itemView: View) : ViewHolder(itemView) {

        /**
         * Cards must take focus so that remote navigation and clicks reach them, in touch mode as
         * well.
         */
        init {
            itemView.isFocusable = true
            itemView.isFocusableInTouchMode = true
        }

        fun bind(item: PodcastItemWrapper) {
            itemView.findViewById<TextView>(R.id.tvTitle).text = item.podcastItem.shortDescription

            val ivImage = itemView.findViewById<ImageView>(R.id.ivArticle)
            val tvDate = itemView.findViewById<AppCompatTextView>(R.id.tvTextDate)

            tvDate.text =
                getFormattedDate(
                    item.podcastItem.dateTimestamp,
                    PATTERN_DATE_DAY_HOUR
                )

            // A black placeholder fills the image until Glide finishes loading the URL.
            Glide.with(ivImage)
                .load(item.podcastItem.imageUrl)
                .placeholder(R.color.black)
                .into(ivImage)

            setIsPlaying(item.isPlaying)
        }

        /**
         * Looks up the icon view on each call, so it works on any bound holder: true shows the
         * pause drawable and false shows the play drawable.
         */
        fun setIsPlaying(isPlaying: Boolean) {
            val ivPlayStatus = itemView.findViewById<ImageView>(R.id.ivPlayStatus)

            if (isPlaying) {
                Glide.with(ivPlayStatus).load(R.drawable.ic_player_pause).into(ivPlayStatus)
            } else {
                Glide.with(ivPlayStatus).load(R.drawable.ic_player_play).into(ivPlayStatus)
            }
        }

        companion object {
            fun newInstance(parent: ViewGroup): PodcastTvItemViewHolder {
                return PodcastTvItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.tv_item_podcast,
                        parent,
                        false
                    )
                )
            }
        }
    }
}
