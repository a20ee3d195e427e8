/*
 * Lets the playback manager report stream end, state changes and errors, each described as text.
 */
package com.app.europafm.v3.player

interface PlayerCallback {

    fun onCompletion()

    /**
     * Receives a PlaybackStateCompat state, such as STATE_PLAYING or STATE_STOPPED.
     */
    fun onPlaybackStatusChanged(state: Int)

    fun onError(error: String)
}
