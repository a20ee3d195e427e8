package com.app.europafm.v3.ui.menu

/**
 * Callbacks from the side menu rows to its host; each method reports one row tap.
 */
interface OnMenuListener {
    fun onNewsClicked()
    fun onPodcastClicked()
    fun onContestClicked()
    fun onVideoClicked()
    fun onPlaylistClicked()
    fun onScheduleClicked()
    fun onSetAlarmClicked()
    fun onSettingsClicked()
    fun onContactClicked()
}
