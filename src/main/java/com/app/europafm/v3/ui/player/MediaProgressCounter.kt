package com.app.europafm.v3.ui.player

import android.os.Handler

private const val SECOND_1 = 1000L

/**
 * Helper class used for counting audio track current progress
 */
class MediaProgressCounter(private val onProgressUpdateListener: OnProgressUpdateListener) {
    private var currentProgress: Long = 0
    private val handler = Handler()
    /**
     * Each tick adds one second and re-arms itself via start, e.g. start(5000) reports 6000 a
     * second later, until pause or stop.
     */
    private val progressRunnable = Runnable {
        currentProgress += SECOND_1
        onProgressUpdateListener.onProgressUpdate(currentProgress)
        start(currentProgress)
    }

    /**
     * Starts the counter works
     *
     * @param currentProgress current progress in milliseconds
     */
    fun start(currentProgress: Long) {
        this.currentProgress = currentProgress
        // Removing first keeps repeated start calls from running two tick chains at once.
        handler.removeCallbacks(progressRunnable)
        handler.postDelayed(progressRunnable, SECOND_1)
    }

    /**
     * Pauses the counters
     */
    fun pause() {
        handler.removeCallbacks(progressRunnable)
    }

    /**
     * Stops and resets counter
     */
    fun stop() {
        pause()
        currentProgress = 0
    }
}
