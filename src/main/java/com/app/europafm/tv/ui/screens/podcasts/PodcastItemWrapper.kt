/*
 * Card model that pairs a podcast with its playing flag for the presenter.
 */
package com.app.europafm.tv.ui.screens.podcasts

import com.app.europafm.v3.common.network.models.PodcastItem

data class PodcastItemWrapper(
    var podcastItem: PodcastItem,
    var isPlaying: Boolean
)
