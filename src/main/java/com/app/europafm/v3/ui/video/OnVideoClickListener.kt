/*
 * Callback that hands a tapped video row's link to whoever hosts the list.
 */
package com.app.europafm.v3.ui.video

interface OnVideoClickListener {
    fun onVideoClick(videoUrl: String)
}
