/*
 * Builds and posts the media notification for the player foreground service, turning a playback
 * state and optional metadata into a notification whose play/pause and stop actions send intents
 * back to the service. startNotification rebuilds the notification on every call. While playing or
 * buffering it makes the service a foreground service; otherwise it only posts the notification,
 * so the user can swipe it away. Cover art is fetched asynchronously by Glide into
 * notificationTarget, which is cleared before each rebuild and on stop, and the notification is
 * reposted with a large icon once the bitmap arrives. stopNotification removes every notification
 * and takes the service out of the foreground.
 */
package com.app.europafm.v3.player.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.app.europafm.R
import com.app.europafm.v3.player.data.PlayerPlaybackData
import com.app.europafm.v3.player.service.PlayerForegroundService
import com.app.europafm.v3.ui.splash.SplashActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class PlayerNotificationManager(private val service: PlayerForegroundService) {

    private val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(service)

    /**
     * The three service PendingIntents share REQUEST_CODE but stay distinct because their intents
     * carry different actions; FLAG_CANCEL_CURRENT replaces any matching PendingIntent that
     * already exists.
     */
    private val pauseIntent: PendingIntent = PendingIntent.getService(service, REQUEST_CODE, Intent(service, PlayerForegroundService::class.java).setAction(PlayerForegroundService.ACTION_PAUSE), PendingIntent.FLAG_CANCEL_CURRENT)
    private val playIntent: PendingIntent = PendingIntent.getService(service, REQUEST_CODE, Intent(service, PlayerForegroundService::class.java).setAction(PlayerForegroundService.ACTION_PLAY), PendingIntent.FLAG_CANCEL_CURRENT)
    private val stopIntent: PendingIntent = PendingIntent.getService(service, REQUEST_CODE, Intent(service, PlayerForegroundService::class.java).setAction(PlayerForegroundService.ACTION_CLOSE), PendingIntent.FLAG_CANCEL_CURRENT)

    /**
     * Holds the Glide request for the current cover art; it is null when no load has been started
     * or it has been cleared.
     */
    private var notificationTarget: CustomTarget<Bitmap>? = null

    init {
        // Notification channels exist only from API 26. The channel is created with low importance
        // and no sound so that track updates stay silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)
            channel.lightColor = ContextCompat.getColor(service, R.color.efmNewRed)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.setSound(null, null)
            (service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }

        // Remove any notifications left over from a previous instance
        notificationManager.cancelAll()
    }

    fun startNotification(playbackState: PlaybackStateCompat, metadata: MediaMetadataCompat?) {
        // Cancels the previous cover-art load first, so a bitmap for an older track does not
        // repost the notification over the new one.
        if (notificationTarget != null) {
            Glide.with(service).clear(notificationTarget!!)
            notificationTarget = null
        }
        val notification = createNotification(playbackState, metadata)
        if (notification != null) {
            val filter = IntentFilter()
            filter.addAction(PlayerForegroundService.ACTION_PAUSE)
            filter.addAction(PlayerForegroundService.ACTION_PLAY)
            // Playing or buffering: startForeground both posts the notification and keeps the
            // service in the foreground. In other states notify only replaces the posted
            // notification and leaves the foreground status unchanged.
            if (isPlayingOrBuffering(playbackState)) {
                service.startForeground(NOTIFICATION_ID, notification)
            } else {
                notificationManager.notify(NOTIFICATION_ID, notification)
            }
        }
    }

    fun stopNotification() {
        // Clears the art load before cancelling, so a late bitmap callback does not re-post the
        // notification after it has been removed.
        if (notificationTarget != null) {
            Glide.with(service).clear(notificationTarget!!)
            notificationTarget = null
        }
        notificationManager.cancelAll()
        service.stopForeground(true)
    }

    /**
     * Returns null only when there is no playback state; missing metadata gives a notification
     * with a null title, text and subtext.
     */
    private fun createNotification(playbackState: PlaybackStateCompat?, metadata: MediaMetadataCompat?): Notification? {
        if (playbackState == null) {
            return null
        }

        val notificationBuilder = NotificationCompat.Builder(service, NOTIFICATION_CHANNEL_ID)
        // Play/pause is added before stop, so index 0 in setShowActionsInCompactView below refers
        // to the play/pause action.
        addPlayPauseAction(notificationBuilder, playbackState)
        val notificationTitle: CharSequence?
        val notificationSubTitle: CharSequence?
        val notificationSubText: CharSequence?
        var iconUri: Uri? = null
        if (metadata != null) {
            val description = metadata.description
            notificationTitle = description.title
            notificationSubTitle = description.subtitle
            notificationSubText = PlayerPlaybackData.getArtist(metadata)
            iconUri = description.iconUri
        } else {
            notificationTitle = null
            notificationSubTitle = null
            notificationSubText = null
        }

        // setDefaults(0) and setSound(null) keep updates silent on API levels below 26, where
        // there is no channel to do it.
        notificationBuilder
                .setDefaults(0)
                .setStyle(
                        androidx.media.app.NotificationCompat.MediaStyle()
                                .setShowActionsInCompactView(0)
                                .setShowCancelButton(true)
                                .setMediaSession(service.sessionToken)
                )
                .setColor(ContextCompat.getColor(service, R.color.efmNewRed))
                .setSmallIcon(R.drawable.ic_notification)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                // icons, content and sound
                .setContentIntent(createContentIntent())
                .setContentTitle(notificationTitle)
                .setContentText(notificationSubTitle)
                .setSubText(notificationSubText)
                .setSound(null)
        setNotificationPlaybackState(notificationBuilder, playbackState)
        setDeleteIntent(notificationBuilder)
        // The bitmap arrives later. The notification returned below has no large icon, and the
        // callback reposts it with one under the same NOTIFICATION_ID.
        loadBitmap(notificationBuilder, iconUri)

        return notificationBuilder.build()
    }

    private fun loadBitmap(builder: NotificationCompat.Builder, bitmapUri: Uri?) {
        if (bitmapUri != null) {
            notificationTarget = Glide.with(service)
                    .asBitmap()
                    .load(bitmapUri)
                    .into(object : CustomTarget<Bitmap>() {
                        // Uses the builder captured from createNotification, so the reposted
                        // notification keeps that call's actions and playback fields; a
                        // RuntimeException from building or posting is only printed.
                        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                            try {
                                builder.setLargeIcon(bitmap)
                                notificationManager.notify(NOTIFICATION_ID, builder.build())
                            } catch (e: RuntimeException) {
                                e.printStackTrace()
                            }
                        }

                        // The bitmap is kept only by the posted notification, so nothing is
                        // released here.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
        }
    }

    /**
     * The first action depends on the state: pause while playing or buffering, play otherwise.
     * Stop is always the second action.
     */
    private fun addPlayPauseAction(builder: NotificationCompat.Builder, playbackState: PlaybackStateCompat) {
        val label: String
        val icon: Int
        val intent: PendingIntent?
        if (isPlayingOrBuffering(playbackState)) {
            label = service.getString(R.string.label_pause)
            icon = android.R.drawable.ic_media_pause
            intent = pauseIntent
        } else {
            label = service.getString(R.string.label_play)
            icon = android.R.drawable.ic_media_play
            intent = playIntent
        }
        builder.addAction(NotificationCompat.Action(icon, label, intent))
        builder.addAction(NotificationCompat.Action(R.drawable.ic_media_stop, service.getString(R.string.label_stop), stopIntent))
    }

    private fun setNotificationPlaybackState(builder: NotificationCompat.Builder, playbackState: PlaybackStateCompat?) {
        // A null state stops the foreground and cancels all notifications instead of configuring
        // the builder.
        if (playbackState == null) {
            service.stopForeground(true)
            notificationManager.cancelAll()
            return
        }
        // Shows elapsed time with a chronometer by setting the timestamp back by the position. For
        // example, at 10:00:00 with position 90000 ms, when becomes 09:58:30 and the chronometer
        // reads 1:30. A negative position takes the else branch and hides the time.
        if (isPlayingOrBuffering(playbackState) && playbackState.position >= 0L) {
            builder
                    .setWhen(System.currentTimeMillis() - playbackState.position)
                    .setShowWhen(true)
                    .setUsesChronometer(true)
        } else {
            builder
                    .setWhen(0L)
                    .setShowWhen(false)
                    .setUsesChronometer(false)
        }

        // The notification can only be dismissed by the user when the stream is not playing or buffering
        builder.setOngoing(isPlayingOrBuffering(playbackState))
    }

    /**
     * Swiping the notification away sends ACTION_CLOSE to the service, the same action as the stop
     * button.
     */
    private fun setDeleteIntent(builder: NotificationCompat.Builder) {
        val intent = Intent(service, PlayerForegroundService::class.java).setAction(PlayerForegroundService.ACTION_CLOSE)
        builder.setDeleteIntent(PendingIntent.getService(service, 0, intent, 0))
    }

    private fun createContentIntent(): PendingIntent {
        // FLAG_ACTIVITY_SINGLE_TOP reuses SplashActivity if it is already on top of its task
        // instead of stacking another copy.
        val openUI = Intent(service, SplashActivity::class.java)
        openUI.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        return PendingIntent.getActivity(service, REQUEST_CODE, openUI, PendingIntent.FLAG_CANCEL_CURRENT)
    }

    /**
     * Buffering counts as playing, so the notification stays ongoing and the service stays in the
     * foreground while the stream buffers.
     */
    private fun isPlayingOrBuffering(playbackState: PlaybackStateCompat?): Boolean {
        return playbackState != null && (playbackState.state == PlaybackStateCompat.STATE_PLAYING || playbackState.state == PlaybackStateCompat.STATE_BUFFERING)
    }

}

private const val NOTIFICATION_CHANNEL_ID = "EuropaFM"
private const val NOTIFICATION_CHANNEL_NAME = "EuropaFM"

/**
 * A single ID shared by startForeground, notify and the bitmap callback, so each post replaces the
 * previous notification.
 */
private const val NOTIFICATION_ID = 7529

/**
 * Request code shared by the play, pause, stop and content PendingIntents above.
 */
private const val REQUEST_CODE = 99
