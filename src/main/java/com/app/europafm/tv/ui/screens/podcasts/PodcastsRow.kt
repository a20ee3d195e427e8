/*
 * Title and podcasts for one row, used to build the row header.
 */
package com.app.europafm.tv.ui.screens.podcasts

import com.app.europafm.v3.common.network.models.PodcastItem

data class PodcastsRow(
    var title: String? = null,
    var podcastsList: List<PodcastItem>? = null
)
