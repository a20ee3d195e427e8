/*
 * Receives SleepManager's remaining milliseconds on ticks and stops, and the moment sleep begins.
 */
package com.app.europafm.v3.sleep

interface OnSleepListener {
    fun onCountDown(millisLeft: Long)
    fun onSleep()
}
