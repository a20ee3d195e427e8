/*
 * Binds the podcast group list onto the HomePodcastsWidget in the item view, and that widget
 * passes group clicks to the given OnPodcastWidgetListener.
 */
package com.app.europafm.v3.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.R
import com.app.europafm.v3.common.network.models.PodcastGroupItem
import com.app.europafm.v3.ui.home.widgets.podcasts.HomePodcastsWidget

class HomePodcastsWidgetViewHolder(
    itemView: View,
    private val onPodcastWidgetListener: OnPodcastWidgetListener
) : RecyclerView.ViewHolder(itemView) {

    fun bind(podcastsItemsList: List<PodcastGroupItem>) {
        itemView.findViewById<HomePodcastsWidget>(R.id.podcastsWidget)
            .setData(
                podcastsItemsList,
                onPodcastWidgetListener
            )
    }
}
