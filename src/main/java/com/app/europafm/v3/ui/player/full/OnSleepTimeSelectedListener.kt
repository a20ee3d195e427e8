/*
 * Receives the sleep picker's result: a delay in milliseconds, or a request to stop the timer.
 */
package com.app.europafm.v3.ui.player.full

interface OnSleepTimeSelectedListener {
    fun onSleepTimeSelected(millisecondToSleep: Long)
    fun onStopSleepTimer()
}
