package com.app.europafm.v3.ui.player.full

private const val ARG_STREAM_LIVE = "argStreamLive"
private const val ARG_STREAM_PODCAST = "argStreamPodcast"
/**
 * Milliseconds, so this value is fifteen seconds.
 */
private const val SECONDS_15 = 15000
