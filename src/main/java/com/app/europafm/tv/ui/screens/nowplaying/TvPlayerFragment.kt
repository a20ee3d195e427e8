package com.app.europafm.tv.ui.screens.nowplaying

/**
 * In milliseconds: 15000 is fifteen seconds.
 */
private const val SECONDS_15 = 15000
