/*
 * Callbacks through which the full player screen hands navigation actions (playlist, options,
 * links, podcasts, show details, schedule) to its host.
 */
package com.app.europafm.v3.ui.player.full

interface OnPlayerListener {
    fun onPlayerPlaylistClicked()
    fun onPlayerOptionsClicked()
    fun onUrlClicked(url: String)
    fun onPodcastClicked()
    fun onShowDetailsClicked(showId: String)
    fun onScheduleClicked()
}
