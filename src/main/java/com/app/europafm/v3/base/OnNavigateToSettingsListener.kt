/*
 * Callback a host implements to open the settings screen.
 */
package com.app.europafm.v3.base

interface OnNavigateToSettingsListener {
    fun showSettings()
}
