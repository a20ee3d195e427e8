@file:JvmName("AlarmsNotificationManagerKt")

package com.app.europafm.v3.alarms

/**
 * Keep this ID stable. A new ID creates a separate channel and leaves the user's settings on the
 * old one.
 */
internal const val NOTIFICATION_CHANNEL_ID = "EuropaFM-Alarm"
internal const val NOTIFICATION_CHANNEL_NAME = "EuropaFM-Alarm"
