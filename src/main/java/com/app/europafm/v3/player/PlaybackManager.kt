package com.app.europafm.v3.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.content.ContextCompat
import com.app.europafm.v3.player.service.PlayerForegroundService
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import timber.log.Timber

// The volume we set the media player to when we lose audio focus, but are allowed to reduce
// the volume instead of stopping playback.
private const val VOLUME_DUCK = 0.2f
// The volume we set the media player when we have audio focus.
private const val VOLUME_NORMAL = 1.0f

// we don't have audio focus, and can't duck (play at a low volume)
private const val AUDIO_NO_FOCUS_NO_DUCK = 0
// we don't have focus, but can duck (play at a low volume)
private const val AUDIO_NO_FOCUS_CAN_DUCK = 1
// we have full audio focus
private const val AUDIO_FOCUSED = 2


/**
 * Drives one ExoPlayer for the foreground service, handling audio focus, the wifi lock and the
 * headphone-unplug receiver. Player states are mapped to PlaybackStateCompat values and reported
 * through playerCallback.
 */
class PlaybackManager(private val service: PlayerForegroundService) : AudioManager.OnAudioFocusChangeListener, Player.EventListener {

    private val audioManager: AudioManager
    private var exoPlayer: SimpleExoPlayer? = null

    private var playerCallback: PlayerCallback? = null

    /**
     * Holds one of the AUDIO_* values. It starts without focus, so the first playMedia requests
     * it.
     */
    private var audioFocus = AUDIO_NO_FOCUS_NO_DUCK
    /**
     * When set, configMediaPlayerState starts playback once focus is held. It is cleared after
     * resuming and on stop.
     */
    private var playOnFocusGain: Boolean = true

    private val wifiLock: WifiManager.WifiLock

    @PlaybackStateCompat.State
    private var currentState: Int = 0
    /**
     * Position saved by pause and restored by a seek on resume. It is reset to 0 for new media and
     * on stop.
     */
    private var currentPlayerPosition: Long = 0
    private var currentPlayingMediaUri: Uri? = null

    private val audioNoisyIntentFilter: IntentFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)

    private var isAudioNoisyReceiverRegistered = false
    private val audioNoisyReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
                Timber.d("Headphones disconnected.")
                // Only a stream that is actually playing is paused. The pause reaches the service
                // as ACTION_PAUSE.
                if (isPlaying()){
                    ContextCompat.startForegroundService(service,
                        Intent(context, PlayerForegroundService::class.java).setAction(PlayerForegroundService.ACTION_PAUSE))
                }
            }
        }
    }



    init {
        val wifiManager = service.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "sample_lock")

        audioManager = service.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        initExoPlayer()
    }

    private fun initExoPlayer() {
        exoPlayer = SimpleExoPlayer.Builder(service).build()
        exoPlayer!!.addListener(this)
        exoPlayer!!.addAnalyticsListener(object : AnalyticsListener {
            override fun onAudioSessionId(eventTime: AnalyticsListener.EventTime, audioSessionId: Int) {
                super.onAudioSessionId(eventTime, audioSessionId)
                // Each new audio session id reported by the player is forwarded to the service.
                service.sendAudioSessionId(audioSessionId)
            }
        })
    }

    private fun createMediaPlayerIfNeeded() {
        if (exoPlayer == null) {
            initExoPlayer()
        }
    }

    fun getAudioSessionId(): Int {
        // Returns -1 once stopPlaying has released the player.
        return if (exoPlayer != null) exoPlayer!!.audioSessionId else -1
    }

    @PlaybackStateCompat.State
    fun getPlaybackState() = currentState

    /**
     * After the player is released, this falls back to the last saved position.
     */
    fun getCurrentStreamPosition() = exoPlayer?.currentPosition ?: currentPlayerPosition

    fun getDuration() = exoPlayer?.duration ?: 0L

    fun startPlaying(){
    }

    fun playMedia(mediaUri: Uri?) {
        // A null uri, or the uri already loaded, counts as no change, so the current item is
        // resumed rather than prepared again.
        val mediaChanged = mediaUri != null && mediaUri != currentPlayingMediaUri
        if (mediaChanged) {
            currentPlayerPosition = 0
            currentPlayingMediaUri = mediaUri
        }

        // If the same media is already playing, focus and the receiver are left untouched.
        if (!mediaChanged && isPlaying()) { return }

        playOnFocusGain = true
        tryToGetAudioFocus()
        registerAudioNoisyReceiver()

        // A source is prepared only for new media, or after stopPlaying released the player.
        // Otherwise only playWhenReady changes.
        if (mediaChanged || exoPlayer == null) {
            relaxResources(false) // release everything except MediaPlayer

            val mediaUriToPlay = currentPlayingMediaUri
            if (mediaUriToPlay != null) {

                createMediaPlayerIfNeeded()
                val bandwidthMeter = DefaultBandwidthMeter()
                val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
                    service,
                    Util.getUserAgent(service, "com.app.europafm"),
                    bandwidthMeter
                )
                val extractorsFactory: ExtractorsFactory = DefaultExtractorsFactory()
                val mediaSource: MediaSource =
                    ExtractorMediaSource(mediaUriToPlay, dataSourceFactory, extractorsFactory, null, null)

                exoPlayer!!.prepare(mediaSource)
                // Keeps wifi up while streaming. relaxResources releases the lock on pause and on
                // stop.
                wifiLock.acquire()
            }
        }

        // Playback starts here only if focus is held. If the focus request was denied, nothing
        // plays until focus is gained.
        configMediaPlayerState()
    }

    /**
     * Pauses, ducks or resumes the player according to the current audio focus state.
     */
    private fun configMediaPlayerState() {
        try {
            if (audioFocus == AUDIO_NO_FOCUS_NO_DUCK) {
                // If we don't have audio focus and can't duck, we have to pause,
                // even if currentState is STATE_PLAYING. But we only return if the full
                // focus is lost. If we have TRANSIENT focus, we will continue
                // if we can duck.
                if (currentState == PlaybackStateCompat.STATE_PLAYING) {
                    pause()
                    // pause clears this for a user's pause; here playback resumes on focus gain.
                    playOnFocusGain = true
                }

            } else {  // we have audio focus:
                if (exoPlayer == null) return
                if (audioFocus == AUDIO_NO_FOCUS_CAN_DUCK) {
                    exoPlayer!!.volume = VOLUME_DUCK
                } else {
                    exoPlayer!!.volume = VOLUME_NORMAL
                }

                // If we were playing when we lost focus, we need to resume playing.
                if (playOnFocusGain) {
                    if (exoPlayer != null) {
                        if (!isPlaying()) {
                            exoPlayer!!.playWhenReady = true
                            // pause gave these up, so they are taken again on every resume.
                            registerAudioNoisyReceiver()
                            if (!wifiLock.isHeld) wifiLock.acquire()
                            // Restores the position saved by pause. After new media the saved
                            // position is 0, so no seek is needed.
                            if (currentPlayerPosition != exoPlayer!!.currentPosition) exoPlayer!!.seekTo(currentPlayerPosition)
                        }
                    }
                    // Cleared so that later focus or READY events don't restart playback after a
                    // pause.
                    playOnFocusGain = false
                }

            }
        }catch (e: NullPointerException){
            e.printStackTrace()
        }
    }

    fun seekTo(position: Long) {
        exoPlayer?.seekTo(position)
    }

    fun setPlayerCallback(callback: PlayerCallback) {
        this.playerCallback = callback
    }

    fun pause() {
        // A pause, unless a focus loss sets it again, keeps focus gain from resuming playback.
        playOnFocusGain = false
        exoPlayer?.let {
            // The position is saved only while playing, so pausing during buffering keeps the
            // earlier saved position.
            if (isPlaying())
               currentPlayerPosition = it.currentPosition
            it.playWhenReady = false
        }
        // The player stays alive on pause; only stopPlaying releases it.
        relaxResources(false)
        giveUpAudioFocus()
        unregisterAudioNoisyReceiver()
    }

    fun stopPlaying(notifyListeners: Boolean) {
        // Set before the player is stopped, so listeners see STATE_STOPPED first.
        currentState = PlaybackStateCompat.STATE_STOPPED

        if (notifyListeners) {
            playerCallback?.onPlaybackStatusChanged(currentState)
        }

        playOnFocusGain = false

        exoPlayer?.stop()
        exoPlayer?.playWhenReady = false

        currentPlayerPosition = 0
        giveUpAudioFocus()
        unregisterAudioNoisyReceiver()
        // Releases the player. The next playMedia builds a new one through
        // createMediaPlayerIfNeeded.
        relaxResources(true)
    }

    private fun tryToGetAudioFocus() {
        Timber.d("tryToGetAudioFocus")
        // audioFocus changes only when the request is granted. A denied request leaves it as it
        // was.
        if (audioFocus != AUDIO_FOCUSED) {
            val result =
                    audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                this.audioFocus = AUDIO_FOCUSED
            }
        }
    }

    private fun giveUpAudioFocus() {
        // The focus state is reset only when abandoning focus succeeds.
        if (audioFocus == AUDIO_FOCUSED
            && audioManager.abandonAudioFocus(this) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            audioFocus = AUDIO_NO_FOCUS_NO_DUCK
        }
    }

    /**
     * Leaves the foreground and releases the wifi lock; the player itself is released only
     * when [releaseMediaPlayer] is true.
     */
    private fun relaxResources(releaseMediaPlayer: Boolean) {
        Timber.d("relaxResources. releaseMediaPlayer= %s", releaseMediaPlayer)

        // With true the notification is removed as well; with false it stays while the service
        // leaves the foreground.
        service.stopForeground(releaseMediaPlayer)

        if (releaseMediaPlayer) {
            exoPlayer?.release()
            exoPlayer = null
        }
        if (wifiLock.isHeld) {
            wifiLock.release()
        }
    }

    private fun registerAudioNoisyReceiver() {
        // The flag makes repeated calls harmless, since unregistering a receiver that isn't
        // registered throws IllegalArgumentException.
        if (!isAudioNoisyReceiverRegistered) {
            service.registerReceiver(audioNoisyReceiver, audioNoisyIntentFilter)
            isAudioNoisyReceiverRegistered = true
        }
    }

    private fun unregisterAudioNoisyReceiver() {
        if (isAudioNoisyReceiverRegistered) {
            service.unregisterReceiver(audioNoisyReceiver)
            isAudioNoisyReceiverRegistered = false
        }
    }

    fun isPlaying(): Boolean {
        // Playing means ready with playWhenReady set, so buffering counts as not playing.
        return exoPlayer?.playbackState == Player.STATE_READY && exoPlayer?.playWhenReady == true
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> audioFocus = AUDIO_FOCUSED
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // Only LOSS_TRANSIENT_CAN_DUCK allows ducking. Permanent and plain transient loss
                // both lead to a pause.
                val canDuck = focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
                audioFocus = if (canDuck) AUDIO_NO_FOCUS_CAN_DUCK else AUDIO_NO_FOCUS_NO_DUCK

                // If we are playing, we need to reset media player by calling configMediaPlayerState
                // with audioFocus properly set.
                if (currentState == PlaybackStateCompat.STATE_PLAYING && !canDuck) {
                    // If we don't have audio focus and can't duck, we save the information that
                    // we were playing, so that we can resume playback once we get the focus back.
                    playOnFocusGain = true
                }
            }
            else -> Timber.e("onAudioFocusChange: Ignoring unsupported focusChange: %s", focusChange)
        }

        // Applies the new focus state: a pause on loss, a lower volume when ducking, and a resume
        // on gain if playOnFocusGain is set.
        configMediaPlayerState()
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)

        when(playbackState){
            Player.STATE_IDLE ->{
                currentState = PlaybackStateCompat.STATE_NONE
            }
            Player.STATE_BUFFERING -> {
                // Buffering while playWhenReady is false is reported as paused.
                currentState =  if ( playWhenReady ) PlaybackStateCompat.STATE_BUFFERING else PlaybackStateCompat.STATE_PAUSED
            }
            Player.STATE_READY -> {
                currentState =  if ( playWhenReady ) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
                // Reaching READY reapplies the volume and starts any pending resume.
                configMediaPlayerState()
            }
            Player.STATE_ENDED -> {
                currentState= PlaybackStateCompat.STATE_STOPPED
                playerCallback?.onCompletion()
            }
        }

        // Every player state change is reported, including STATE_NONE when the player is idle.
        playerCallback?.onPlaybackStatusChanged(currentState)
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)

        playerCallback?.onError("MediaPlayer error ${error.message}")
    }

    fun isConnected(): Boolean {
        return true
    }

}
