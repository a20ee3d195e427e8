package com.app.europafm.v3.ui.player

/**
 * Interface definition for a callback to be invoked when there is any progress update
 */
interface OnProgressUpdateListener {
    /**
     * Called when media progress is updated
     * @param milliseconds progress is in milliseconds
     */
    fun onProgressUpdate(milliseconds: Long)
}
