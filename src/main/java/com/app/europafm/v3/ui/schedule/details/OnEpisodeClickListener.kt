/*
 * Gets the podcast item whose row in PodcastsItemsViewHolder was tapped.
 */
package com.app.europafm.v3.ui.schedule.details

import com.app.europafm.v3.common.network.models.PodcastItem

interface OnEpisodeClickListener {
    fun onEpisodeClicked(podcastItem: PodcastItem)
}
