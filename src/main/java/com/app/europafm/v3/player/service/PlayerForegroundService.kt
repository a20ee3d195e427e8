/*
 * Plays audio through PlaybackManager and exposes it as a media browser service, publishing
 * playback state and metadata to a MediaSessionCompat and keeping a notification in step with
 * them. Commands arrive as start intents with custom actions, as media session callbacks, and as
 * PlayerCallback events from PlaybackManager, and most of them lead into play, pause, stop or
 * updatePlaybackState. updatePlaybackState rebuilds the session state from the manager and
 * refreshes the notification only when the state code changes, while updateMetadata refreshes it
 * when the metadata changes. While live metadata is playing, a periodic repository subscription
 * feeds backend data into the metadata.
 */
package com.app.europafm.v3.player.service

import android.app.Activity
import android.app.ActivityManager
import android.app.PendingIntent
import android.app.Service
import android.app.UiModeManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration.UI_MODE_TYPE_TELEVISION
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver

import com.app.europafm.tv.ui.screens.splash.TvSplashActivity
import com.app.europafm.v1.util.Utils
import com.app.europafm.v3.player.PlaybackManager
import com.app.europafm.v3.player.PlayerCallback
import com.app.europafm.v3.player.data.PlayerBackendData
import com.app.europafm.v3.player.data.PlayerPlaybackData
import com.app.europafm.v3.player.notification.PlayerNotificationManager
import com.app.europafm.v3.repositories.PlayerRepository
import com.app.europafm.v3.ui.splash.SplashActivity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

import timber.log.Timber

@Suppress("TooManyFunctions")
class PlayerForegroundService : MediaBrowserServiceCompat(), PlayerCallback, KoinComponent {

    companion object {
        const val ACTION_PLAY = "com.app.europafm.PLAY"
        const val ACTION_PAUSE = "com.app.europafm.PAUSE"
        const val ACTION_STOP = "com.app.europafm.STOP"
        const val ACTION_CLOSE = "com.app.europafm.CLOSE"

        /**
         * The same key carries the metadata parcelable in ACTION_PLAY start intents and in the
         * extras passed to onPlayFromUri.
         */
        const val KEY_METADATA = "metadata"
        const val KEY_AUDIO_SESSION_ID = "audioSessionId"
        /**
         * The event name equals the bundle key, so a client receiving this session event reads the
         * id under the same string.
         */
        const val EVENT_AUDIO_SESSION_ID = KEY_AUDIO_SESSION_ID

        /**
         * A custom session command whose reply carries the audio session id; handling it also
         * republishes the playback state.
         */
        const val COMMAND_INIT_PODCAST = "command_init_podcast"
        const val EXTRA_DURATION = "duration"

        /**
         * Starts the service first if it is not running, then returns a browser aimed at it; the
         * returned browser is not yet connected.
         */
        fun createMediaBrowser(context: Context, callback: MediaBrowserCompat.ConnectionCallback?): MediaBrowserCompat {
            checkAndStartService(context)
            return MediaBrowserCompat(
                    context, ComponentName(context, PlayerForegroundService::class.java), callback, null)
        }

        @SuppressWarnings("deprecation")
        private fun isMyServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Matches on the class name across every running service that is returned, and passes
            // Integer.MAX_VALUE so the list is not capped.
            return manager.getRunningServices(Integer.MAX_VALUE).any {
                serviceClass.name == it.service.className
            }
        }

        private fun checkAndStartService(context: Context) {
            if (!isMyServiceRunning(context, PlayerForegroundService::class.java)) {
                ContextCompat.startForegroundService(context, Intent(context, PlayerForegroundService::class.java))
            }
        }

        /**
         * Reads the duration that updatePlaybackState stores in the state extras; it yields 0 when
         * the extras or the key are missing.
         */
        fun getDuration(state: PlaybackStateCompat): Long =
                state.extras?.getLong(EXTRA_DURATION) ?: 0L
    }

    /**
     * Koin injects it lazily, so the repository is first resolved inside play.
     */
    private val playerRepository: PlayerRepository by inject()

    private val compositeDisposable = CompositeDisposable()

    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var mediaNotificationManager: PlayerNotificationManager
    private lateinit var playbackManager: PlaybackManager
    /**
     * A single builder is reused, so each build keeps the earlier actions, state and extras;
     * updateMetadata depends on this to rebuild the last published state.
     */
    private val stateBuilder = PlaybackStateCompat.Builder()
    /**
     * The last state code that was published, starting at STATE_NONE; it lets updatePlaybackState
     * skip unchanged states and lets updateNotification choose between starting and stopping.
     */
    private var lastPlayerState: Int = PlaybackStateCompat.STATE_NONE
    private var metadata: MediaMetadataCompat? = null
    /**
     * The live-refresh subscription; removing it from the composite also disposes it.
     */
    private var refreshPlayerDataDisposable: Disposable? = null

    override fun onCreate() {
        super.onCreate()
        // The session has to exist first because updatePlaybackState and the callbacks use it, and
        // the notification manager must exist before updatePlaybackState, which can call
        // updateNotification.
        initMediaSession()
        initPlayback()
        mediaNotificationManager = PlayerNotificationManager(this)
        mediaNotificationManager.stopNotification()
        // lastPlayerState starts at STATE_NONE, so this first publish touches the notification
        // only when the manager reports a different state.
        updatePlaybackState(null)
    }

    override fun onBind(intent: Intent?): IBinder? {
        Timber.d("PlayerForegroundService.onBind")
        return super.onBind(intent)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Timber.d("PlayerForegroundService.onUnbind")
        // Returning true asks the system to call onRebind when clients bind again.
        return true
    }

    override fun onDestroy() {
        refreshPlayerDataDisposable?.apply { compositeDisposable.remove(this) }
        playbackManager.stopPlaying(true)
        mediaNotificationManager.stopNotification()
        mediaSession.release()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.d("PlayerService.onStartCommand: %s", intent)
        // Intents without an action, such as the plain one from checkAndStartService or a null
        // intent after a sticky restart, change nothing.
        return if (intent?.action != null) {
            when (intent.action) {
                ACTION_PLAY -> {
                    play(intent.data, intent.getParcelableExtra<MediaMetadataCompat>(KEY_METADATA))
                    Service.START_STICKY
                }
                ACTION_PAUSE -> {
                    pause()
                    Service.START_STICKY
                }
                ACTION_STOP -> {
                    stop()
                    Service.START_STICKY
                }
                // Clears the metadata, stops playback, removes the notification and stops the
                // service; START_NOT_STICKY keeps the system from recreating it.
                ACTION_CLOSE -> {
                    reset()
                    mediaNotificationManager.stopNotification()
                    stopSelf()
                    Service.START_NOT_STICKY
                }
                else -> {
                    // Any other action is treated as a media button intent, and
                    // MediaButtonReceiver forwards its key event to the session callback.
                    MediaButtonReceiver.handleIntent(mediaSession, intent)
                    Service.START_STICKY
                }
            }
        } else {
            Service.START_STICKY
        }
    }

    private fun reset() {
        mediaSession.setMetadata(null)
        metadata = null
        playbackManager.stopPlaying(true)
    }

    private fun isRunningOnTv(): Boolean {
        val uiModeManager = getSystemService(UI_MODE_SERVICE) as UiModeManager
        return uiModeManager.currentModeType == UI_MODE_TYPE_TELEVISION
    }

    private fun initMediaSession() {
        mediaSession = MediaSessionCompat(this, "Player Service")
        sessionToken = mediaSession.sessionToken
        mediaSession.setCallback(mediaSessionCallback)
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
        // Tapping the session opens the TV splash in television UI mode and the regular splash
        // otherwise.
        val activityIntent = Intent(this, if (isRunningOnTv()) TvSplashActivity::class.java else SplashActivity::class.java)
        mediaSession.setSessionActivity(PendingIntent.getActivity(this, 0, activityIntent, 0))
    }

    private fun initPlayback() {
        playbackManager = PlaybackManager(this)
        playbackManager.setPlayerCallback(this)
        playbackManager.startPlaying()
    }

    private fun updatePlaybackState(error: String?) {
        // The position is reported as unknown until the manager is connected.
        val position = when {
            playbackManager.isConnected() -> {
                playbackManager.getCurrentStreamPosition()
            }
            else -> {
                PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN
            }
        }
        // Only play/pause is advertised, and the value is set again on every call.
        stateBuilder.setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE)
        val mediaPlayerState = when {
            error != null -> {
                PlaybackStateCompat.STATE_ERROR
            }
            else -> {
                playbackManager.getPlaybackState()
            }
        }
        // The speed is 1 only while playing, so controllers advance the position only in that
        // state.
        val speed = if (mediaPlayerState == PlaybackStateCompat.STATE_PLAYING) 1.0f else 0.0f
        stateBuilder.setErrorMessage(error)
        stateBuilder.setState(mediaPlayerState, position, speed)
        stateBuilder.setExtras(Bundle().apply {
            putLong(EXTRA_DURATION, playbackManager.getDuration())
        })
        val playbackState = stateBuilder.build()
        mediaSession.setPlaybackState(playbackState)
        // For example, PLAYING to PLAYING with a new position updates the session but not the
        // notification, while PLAYING to PAUSED posts it again with the paused state.
        if (lastPlayerState != mediaPlayerState) {
            lastPlayerState = mediaPlayerState
            updateNotification(playbackState)
        }
    }

    /**
     * Backend data is applied only while the current metadata is live, and it still passes through
     * updateMetadata's equality check.
     */
    fun updateNotificationData(data: PlayerBackendData?) {
        if (data != null && PlayerPlaybackData.isLive(metadata)) {
            updateMetadata(data.asMetadata())
        }
    }


    private fun updateMetadata(newMetadata: MediaMetadataCompat?) {
        // Null or equal metadata is ignored, so repeated identical refresh ticks don't repost the
        // notification.
        if (newMetadata != null && !Utils.equals(newMetadata, metadata)) {
            metadata = newMetadata
            mediaSession.setMetadata(metadata)
            val playbackState = stateBuilder.build()
            updateNotification(playbackState)
        }
    }

    private fun updateNotification(playbackState: PlaybackStateCompat) {
        when (lastPlayerState) {
            // PLAYING, PAUSED and BUFFERING keep the notification; every other state, including
            // STOPPED and ERROR, removes it.
            PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.STATE_PAUSED, PlaybackStateCompat.STATE_BUFFERING -> {
                mediaNotificationManager.startNotification(playbackState, metadata)
            }
            else -> {
                mediaNotificationManager.stopNotification()
            }
        }
    }

    /**
     * When metadata is null, as from onPlay, the refresh subscription and current metadata stay as
     * they are. Live metadata replaces the subscription with a fresh one, and non-live metadata
     * disposes it.
     */
    fun play(uri: Uri?, metadata: MediaMetadataCompat?) {
        if (metadata != null) {
            if (PlayerPlaybackData.isLive(metadata)) {
                refreshPlayerDataDisposable?.apply { compositeDisposable.remove(this) }
                refreshPlayerDataDisposable = playerRepository.refreshCachedDataPeriodically().subscribe {
                    updateNotificationData(it)
                }.also {
                    compositeDisposable.add(it)
                }
            } else {
                refreshPlayerDataDisposable?.apply { compositeDisposable.remove(this) }
            }
        }
        // The session has to be active for controllers and media buttons to reach it.
        if (!mediaSession.isActive) mediaSession.isActive = true

        updateMetadata(metadata)
        playbackManager.playMedia(uri)
    }

    fun pause() {
        playbackManager.pause()
    }

    private fun stop() {
        // The refresh subscription is disposed before playback stops, and the state published
        // afterwards normally removes the notification.
        refreshPlayerDataDisposable?.apply { compositeDisposable.remove(this) }
        playbackManager.stopPlaying(true)
        updatePlaybackState(null)
    }

    private fun seekTo(position: Long) {
        playbackManager.seekTo(position)
    }

    /**
     * Sends the id as a session event to every connected controller, under the same key used in
     * the command reply.
     */
    fun sendAudioSessionId(@Suppress("MemberVisibilityCanBePrivate") audioSessionId: Int) {
        val bundle = Bundle()
        bundle.putInt(KEY_AUDIO_SESSION_ID, audioSessionId)
        mediaSession.sendSessionEvent(EVENT_AUDIO_SESSION_ID, bundle)
    }

    //region PlayerCallback
    /** Implemented Player Callback */

    override fun onCompletion() {
        // Reaching the end of the media is handled the same way as an explicit stop.
        Timber.d("PlayerService.onCompletion")
        stop()
    }

    override fun onPlaybackStatusChanged(state: Int) {
        updatePlaybackState(null)
    }

    /**
     * A non-null error forces STATE_ERROR, which removes the notification when the state changes.
     */
    override fun onError(error: String) {
        Timber.d("PlayerService.onError: %s", error)
        updatePlaybackState(error)
    }
    //endregion

    private val mediaSessionCallback = object : MediaSessionCompat.Callback() {

        override fun onPause() {
            Timber.d("PlayerService.onPause")
            pause()
        }

        override fun onPlay() {
            Timber.d("PlayerService.onPlay")
            // Passes a null uri and null metadata, so the current metadata and refresh
            // subscription are kept.
            play(null, null)
        }

        override fun onPlayFromUri(uri: Uri, extras: Bundle?) {
            Timber.d("PlayerService.onPlayFromUri: %s", uri)
            var metadata: MediaMetadataCompat? = null
            if (extras != null) {
                // Sets the app class loader so the MediaMetadataCompat parcelable can be
                // unmarshalled from the extras.
                extras.classLoader = classLoader
                metadata = extras.getParcelable<MediaMetadataCompat>(KEY_METADATA)
            }
            play(uri, metadata)
        }

        override fun onStop() {
            Timber.d("PlayerService.onStop")
            stop()
        }

        override fun onMediaButtonEvent(mediaButtonEvent: Intent): Boolean {
            Timber.d("PlayerService.onMediaButtonEvent: %s", mediaButtonEvent)
            return super.onMediaButtonEvent(mediaButtonEvent)
        }

        // Only COMMAND_INIT_PODCAST is handled and other commands are ignored; the reply goes out
        // before the state is republished.
        override fun onCommand(command: String, extras: Bundle?, cb: ResultReceiver?) {
            when (command) {
                COMMAND_INIT_PODCAST -> {
                    cb?.send(
                            Activity.RESULT_OK,
                            Bundle().apply {
                                putInt(KEY_AUDIO_SESSION_ID, playbackManager.getAudioSessionId())
                            }
                    )
                    updatePlaybackState(null)
                }
            }
        }

        override fun onSeekTo(pos: Long) {
            Timber.d("PlayerService.onSeekTo: %d", pos)
            seekTo(pos)
        }
    }


    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot? {
        // Every client receives the same non-null root without any check of the package or the
        // hints.
        return BrowserRoot("root", null)
    }

    override fun onLoadChildren(parentId: String, result: Result<List<MediaBrowserCompat.MediaItem>>) {
        // The browse tree is always empty.
        result.sendResult(arrayListOf())
    }
}
