package com.app.europafm.v3.ui.contest

private const val CONTEST_TYPE_ONLINE = "online"

/**
 * This must equal the contestType value exactly, since string equality is case-sensitive, for
 * radio contests to be moved to the first tab.
 */
internal val CONTEST_TYPE_RADIO = "radio"
