package com.app.europafm.v3.ui.podcast

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.R
import com.app.europafm.v3.common.network.models.PodcastGroupItem
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_podcast_group.view.*

class PodcastGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        /**
         * The row is inflated with attachToRoot false because RecyclerView attaches it itself.
         */
        fun newInstance(parent: ViewGroup): PodcastGroupViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_podcast_group, parent, false)
            return PodcastGroupViewHolder(itemView)
        }
    }

    fun bind(item: PodcastGroupItem, onPodcastDetailsClickListener: OnPodcastDetailsClickListener) {
        itemView.tvPodcastGroupHours.text = item.scheduleHours
        itemView.tvPodcastGroupTitle.text = item.groupName
        itemView.tvPodcastGroupHostName.text = item.hostName
        itemView.ivPodcastGroup.apply {
            // The image comes from the first podcast; when the group has no podcasts or that one
            // has no URL, nothing is loaded and a recycled row's image is cleared.
            item.podcasts.firstOrNull()?.imageUrl?.let {
                Glide.with(this).load(it).into(this)
            } ?: Glide.with(this).clear(this)
        }
        // The listener is set again on every bind so a recycled row reports its current item.
        itemView.setOnClickListener { onPodcastDetailsClickListener.onPodcastClicked(item) }
    }
}
