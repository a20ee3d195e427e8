package com.app.europafm.v3.ui.player

import com.app.europafm.v3.common.network.models.PodcastGroupItem

/**
 * Interface definition for a callback to be invoked when user want to click on another podcast
 */
interface OnOtherPodcastClickListener {
    /**
     * Called when the user clicks on another podcast
     * @param podcastGroupItem to be clicked
     */
    fun onPodcastGroupClicked(podcastGroupItem: PodcastGroupItem)
}
