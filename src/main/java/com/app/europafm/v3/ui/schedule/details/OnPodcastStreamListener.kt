/*
 * Callback that gets the podcast item a stream request is for.
 */
package com.app.europafm.v3.ui.schedule.details

import com.app.europafm.v3.common.network.models.PodcastItem

interface OnPodcastStreamListener {
    fun onStreamPodcastClicked(podcastItem: PodcastItem)
}
