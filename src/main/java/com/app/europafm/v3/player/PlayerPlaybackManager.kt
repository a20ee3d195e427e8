package com.app.europafm.v3.player

/**
 * Same volume and focus levels as the private constants in PlaybackManager.kt.
 */
private const val VOLUME_DUCK = 0.2f
private const val VOLUME_NORMAL = 1.0f

private const val AUDIO_NO_FOCUS_NO_DUCK = 0
private const val AUDIO_NO_FOCUS_CAN_DUCK = 1
private const val AUDIO_FOCUSED = 2
