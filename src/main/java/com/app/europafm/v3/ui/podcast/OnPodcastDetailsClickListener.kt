/*
 * Callback a podcast group row fires with its tapped item.
 */
package com.app.europafm.v3.ui.podcast

import com.app.europafm.v3.common.network.models.PodcastGroupItem

interface OnPodcastDetailsClickListener {
    fun onPodcastClicked(item: PodcastGroupItem)
}
