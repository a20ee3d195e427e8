/*
 * Fills one row of the other-podcasts list from a podcast group. The image, title and host come
 * from the group's first podcast, and a tap anywhere on the row passes the whole group to the
 * click listener.
 */
package com.app.europafm.v3.ui.player

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.app.europafm.R
import com.app.europafm.v3.common.network.models.PodcastGroupItem
import com.bumptech.glide.Glide

import de.hdodenhof.circleimageview.CircleImageView

/**
 * View holder of one item in the list of other podcasts
 */
class OtherPodcastViewHolder(
    itemView: View,
    private val onOtherPodcastClickListener: OnOtherPodcastClickListener
) : RecyclerView.ViewHolder(itemView) {

    fun bind(podcastGroupItem: PodcastGroupItem) {
        // An empty podcast list yields null here, so the image load and both text views receive
        // null values.
        val podcastItem = podcastGroupItem.podcasts.firstOrNull()

        Glide.with(itemView.findViewById<CircleImageView>(R.id.ivOtherPodcast))
            .load(podcastItem?.imageUrl)
            .into(itemView.findViewById<CircleImageView>(R.id.ivOtherPodcast))

        itemView.findViewById<AppCompatTextView>(R.id.tvOtherPodcastTitle).text = podcastItem?.name

        itemView.findViewById<AppCompatTextView>(R.id.tvOtherPodcastHost).text = podcastItem?.hostName

        itemView.setOnClickListener {
            onOtherPodcastClickListener.onPodcastGroupClicked(podcastGroupItem)
        }
    }
}
