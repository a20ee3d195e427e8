/*
 * Callback a host implements to open the full videos list.
 */
package com.app.europafm.v3.base

interface OnNavigateToVideosListListener {
    fun showVideosList()
}
