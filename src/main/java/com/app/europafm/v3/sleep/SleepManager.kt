/*
 * Runs a sleep timer that, once it reaches zero, pauses playback and tells listeners. setSleepIn
 * stores the remaining milliseconds and posts sleepRunnable. That runnable subtracts one second
 * per run and reports the new value to every listener. It then either reposts itself or starts
 * PlayerForegroundService with the pause action and fires onSleep.
 */
package com.app.europafm.v3.sleep

import android.app.Application
import android.content.Intent
import android.os.Handler
import androidx.core.content.ContextCompat
import com.app.europafm.v3.player.service.PlayerForegroundService
import java.util.ArrayList

private const val SECOND_1 = 1000L

class SleepManager(private val app: Application) {

    private var sleepIn: Long = 0
    private val listeners = ArrayList<OnSleepListener>()
    private val handler = Handler()
    private val sleepRunnable = object : Runnable {
        override fun run() {
            // Example: setSleepIn(2500) gives 1500, then 500, then -500, so playback pauses after
            // three seconds; listeners then see -500, 0 from stopSleepIn, and onSleep.
            sleepIn -= SECOND_1

            notifyCountDownListeners()

            if (sleepIn <= 0L) {
                pausePlayer()
                notifySleepListeners()

                handler.removeCallbacksAndMessages(null)
            } else {
                startCountDown()
            }
        }
    }

    private fun pausePlayer() {
        stopSleepIn()

        val intent = Intent(app, PlayerForegroundService::class.java).apply {
            action = PlayerForegroundService.ACTION_PAUSE
        }
        ContextCompat.startForegroundService(app, intent)
    }

    private fun startCountDown() {
        // Removing any pending run first keeps a restart from leaving two timers ticking.
        handler.removeCallbacks(sleepRunnable)
        handler.postDelayed(sleepRunnable, SECOND_1)
    }

    fun setSleepIn(milliseconds: Long) {
        // Zero is not a stop: it still pauses after one tick.
        if (milliseconds < 0) {
            stopSleepIn()
        } else {
            sleepIn = milliseconds

            startCountDown()
        }
    }

    fun stopSleepIn() {
        handler.removeCallbacksAndMessages(null)
        sleepIn = 0

        notifyCountDownListeners()
    }

    fun addListener(listener: OnSleepListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: OnSleepListener) {
        listeners.remove(listener)
    }

    fun removeAllListeners() {
        listeners.clear()
    }

    private fun notifyCountDownListeners() {
        listeners.forEach { listener: OnSleepListener ->
            listener.onCountDown(sleepIn)
        }
    }

    private fun notifySleepListeners() {
        listeners.forEach { listener: OnSleepListener ->
            listener.onSleep()
        }
    }
}
