/*
 * Receives taps from the podcast widget: the all-podcasts action or one podcast group.
 */
package com.app.europafm.v3.ui.home

import com.app.europafm.v3.common.network.models.PodcastGroupItem

interface OnPodcastWidgetListener {
    fun onAllPodcastsClicked()
    fun onPodcastGroupClicked(podcastGroupItem: PodcastGroupItem)
}
