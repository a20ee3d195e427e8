package com.app.europafm.v3.ui

private const val INTERSTITIAL_REPEAT_INTERVAL = 5
/**
 * Renaming these key strings makes state saved under the old text unreadable on restore.
 */
private const val SAVED_STATE_CONTAINER_KEY = "saved_state_container_key"
private const val SAVED_STATE_CURRENT_TAB_KEY = "saved_state_current_tab_key"
private const val NAV_ROOT_HISTORY = "nav_root_history"
