/*
 * Builds and posts the show alarm notification. The screen is woken first, then on Android O and
 * later a high-importance channel is registered. Finally a notification titled with the show
 * headline is posted, which opens the splash screen when tapped. Everything sits in the companion,
 * so workers call it with just a context and a ShowItem, and no state is kept between calls.
 */
package com.app.europafm.v3.alarms

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.app.europafm.R
import com.app.europafm.v3.common.network.models.ShowItem
import com.app.europafm.v3.ui.splash.SplashActivity

/**
 * Used both for the channel and by the builder, so the two must match for the notification to land
 * in this channel on O and later.
 */
internal const val NOTIFICATION_CHANNEL_ID = "EuropaFM-Alarm"
internal const val NOTIFICATION_CHANNEL_NAME = "EuropaFM-Alarm"

class AlarmsNotificationManager {

    companion object {

        /** Show system notification (with vibrate, light and app launch from notification) for a specific [showItem] object */
        fun showNotificationForShowItem(context: Context, showItem: ShowItem) {
            // WakeUp the screen as priority
            wakeUpScreen(context)

            val notificationManagerCompat = NotificationManagerCompat.from(context)

            // Channels exist only from O. Registering an existing id again leaves its sound,
            // vibration and light settings as first created, so changes below apply only where the
            // channel does not exist yet.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // build channel
                val importance = NotificationManager.IMPORTANCE_HIGH
                val notificationChannel = NotificationChannel(
                    NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance
                )
                notificationChannel.lightColor = ContextCompat.getColor(context, R.color.efmNewRed)
                notificationChannel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC;
                notificationChannel.setSound(null, null)
                notificationChannel.enableVibration(true)
                notificationChannel.enableLights(true)

                val notificationManager = (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                notificationManager.createNotificationChannel(notificationChannel)
            }

            val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setColor(ContextCompat.getColor(context, R.color.efmNewRed))
                .setSmallIcon(R.drawable.ic_notification)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(createContentIntent(context))

            val notification = builder.setContentTitle(showItem.headline)
                .setContentText(context.getString(R.string.text_notification_alarm))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
                .build()

            // The id comes from the show id, so a later alarm for the same show replaces its
            // earlier notification instead of stacking, whatever its day or hour.
            notificationManagerCompat.notify(showItem.id.hashCode(), notification)
        }

        /** Force the device screen to turn on immediately when the notification is being shown if the screen was off */
        private fun wakeUpScreen(context: Context) {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            // isInteractive exists only from KITKAT_WATCH, so older devices fall back to
            // isScreenOn.
            val isInteractive : Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                powerManager.isInteractive
            } else {
                powerManager.isScreenOn
            }

            // Wake up the screen
            if (!isInteractive) {
                val wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK or
                        PowerManager.ACQUIRE_CAUSES_WAKEUP, "europaDm:notificationLock")
                // The timeout releases the lock by itself, so nothing has to call release.
                wakeLock.acquire(3000) // Release the wake lock after 3 seconds
            }
        }

        private fun createContentIntent(context: Context): PendingIntent {
            val intent = Intent(context, SplashActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

            // Every notification uses request code 1 with FLAG_CANCEL_CURRENT, so each call
            // replaces the previously issued PendingIntent.
            return PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        }

    }
}
