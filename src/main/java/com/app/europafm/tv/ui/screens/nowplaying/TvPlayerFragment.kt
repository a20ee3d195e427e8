/*
 * Visible TV player screen that mirrors the shared media session and lets the remote control it.
 * onStart requests backend data and connects a media browser; once connected, a controller is
 * built and its callback is fed the current state and metadata. From then on playback state drives
 * the seek bar, timers, play/pause icon and progress counter, while metadata drives the texts,
 * artwork and the live or podcast layout. Buttons and seek bar send commands through transport
 * controls that exist only while connected. When a podcast ends, the next one loaded by the view
 * model is played, and onStop drops all cached content and disconnects.
 */
package com.app.europafm.tv.ui.screens.nowplaying

import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.app.europafm.R
import com.app.europafm.databinding.FragmentTvPlayerBinding
import com.app.europafm.v3.base.BaseFragment
import com.app.europafm.v3.common.FontSpan
import com.app.europafm.v3.common.network.models.PodcastItem
import com.app.europafm.v3.player.data.PlayerBackendData
import com.app.europafm.v3.player.data.PlayerPlaybackData
import com.app.europafm.v3.player.service.PlayerForegroundService
import com.app.europafm.v3.ui.player.MediaProgressCounter
import com.app.europafm.v3.ui.player.OnProgressUpdateListener
import com.app.europafm.v3.ui.player.full.PlayerViewModel
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.fragment_tv_player.*
import java.util.Locale

/**
 * Skip step in milliseconds; seek bar progress and session positions use the same unit.
 */
private const val SECONDS_15 = 15000

class TvPlayerFragment : BaseFragment<FragmentTvPlayerBinding, PlayerViewModel>(PlayerViewModel::class), OnProgressUpdateListener {

    override fun getScreenName(): String? = null

    override var bindingLayoutId: Int = R.layout.fragment_tv_player

    /**
     * Set only by the two layout methods; the skip buttons act only when it is false, so before
     * any layout they do nothing.
     */
    private var isStreamingLive: Boolean? = null
    /**
     * Reports elapsed playback time back through onProgressUpdate while started.
     */
    private val mediaProgressCounter = MediaProgressCounter(this)
    /**
     * Content kind of the current metadata: null after onStop or before the first metadata, true
     * live, false podcast; a change re-applies the layout.
     */
    var isCurrentStreamingLive: Boolean? = null
    private var controls: MediaControllerCompat.TransportControls? = null
    private var mediaBrowser: MediaBrowserCompat? = null
    private var controller: MediaControllerCompat? = null
    private var podcastItem: PodcastItem? = null
    private var playerBackendData: PlayerBackendData? = null
    private var playerPlaybackData: PlayerPlaybackData? = null
    /**
     * Last state shown on the play/pause icon, so setPlaying only swaps the image on a change.
     */
    private var isCurrentPlaying: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvMusicName.isSelected = true
        setActions()
        observeData()
    }

    private fun setActions() {
        // Toggles from the session's own state rather than the icon: playing or buffering pauses,
        // anything else resumes.
        ivPlayerPlayPause.setOnClickListener {
            if (isPlayingOrBuffering()) {
                pause()
            } else {
                resume()
            }
        }
        ivPlayerBackward.setOnClickListener {
            if (isStreamingLive == false) {
                // Not clamped here: at progress 40000 this seeks to 25000, at 5000 it passes
                // -10000 straight to the session.
                seekTo(sliderBarPlayerMusic.progress.toLong() - SECONDS_15)
            }
        }
        ivPlayerForward.setOnClickListener {
            if (isStreamingLive == false) {
                seekTo(sliderBarPlayerMusic.progress.toLong() + SECONDS_15)
            }
        }
    }

    // Moves D-pad focus between the seek bar and the player buttons.
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Walks down the focus chain to the innermost focused view, since the buttons and slider
        // may sit inside nested groups.
        var focusedView = (view as ViewGroup).focusedChild
        Log.d("FOCUSED", "focusedView: $focusedView")
        while (focusedView is ViewGroup) {
            focusedView = focusedView.focusedChild
            Log.d("FOCUSED", "2focusedView: $focusedView")
        }

        // Nothing focused inside this fragment, so the key is left to the caller.
        if (focusedView == null) {
            return false;
        }

        var keyWasHandled = false;
        if (event != null) {
            when (focusedView.id) {
                R.id.ivPlayerBackward -> {
                    // Focus is cleared before the key is matched, so an unmatched key, such as
                    // DOWN on this button, leaves it unfocused and returns false.
                    focusedView.clearFocus()
                    when (event.keyCode) {
                        KeyEvent.KEYCODE_DPAD_UP -> {
                            sliderBarPlayerMusic.requestFocus()
                            keyWasHandled = true
                        }
                        KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            ivPlayerPlayPause.requestFocus()
                            keyWasHandled = true
                        }
                    }
                }
                R.id.ivPlayerForward -> {
                    focusedView.clearFocus()
                    when (event.keyCode) {
                        KeyEvent.KEYCODE_DPAD_UP -> {
                            sliderBarPlayerMusic.requestFocus()
                            keyWasHandled = true
                        }
                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            ivPlayerPlayPause.requestFocus()
                            keyWasHandled = true
                        }
                    }
                }
                R.id.ivPlayerPlayPause -> {
                    focusedView.clearFocus()
                    when (event.keyCode) {
                        KeyEvent.KEYCODE_DPAD_UP -> {
                            sliderBarPlayerMusic.requestFocus()
                            keyWasHandled = true
                        }
                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            // The skip buttons are only reachable from play/pause while enabled.
                            if (ivPlayerBackward.isEnabled) {
                                ivPlayerBackward.requestFocus()
                                keyWasHandled = true
                            }
                        }
                        KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            if (ivPlayerForward.isEnabled) {
                                ivPlayerForward.requestFocus()
                                keyWasHandled = true
                            }
                        }
                    }
                }
                R.id.sliderBarPlayerMusic -> {
                    focusedView.clearFocus()
                    when (event.keyCode) {
                        // Only DOWN moves on from the slider; other keys return false after its
                        // focus has been cleared.
                        KeyEvent.KEYCODE_DPAD_DOWN -> {
                            ivPlayerPlayPause.requestFocus()
                            keyWasHandled = true
                        }
                    }
                }
            }
        }

        return keyWasHandled
    }

    override fun onStart() {
        super.onStart()
        // Backend data is requested first; the connection below then replays session state through
        // the controller callback.
        viewModel.loadPlayerData()
        mediaBrowser = PlayerForegroundService.createMediaBrowser(requireContext(), connectionCallback)
        mediaBrowser!!.connect()
    }

    override fun onStop() {
        // Every cached content value is dropped so the next start rebuilds them from the session,
        // and the counter stops before the session goes away.
        isCurrentStreamingLive = null
        podcastItem = null
        playerBackendData = null
        playerPlaybackData = null
        mediaProgressCounter.stop()
        disconnectFromSession()
        super.onStop()
    }

    /**
     * Does nothing while the live flag is null, so the layout stays as last set.
     */
    private fun setupLayout() {
        when {
            isCurrentStreamingLive == true -> {
                onLiveStreamingLayout()
            }
            isCurrentStreamingLive == false -> {
                onPodcastStreamingLayout()
            }
        }
    }

    private fun onLiveStreamingLayout() {
        isStreamingLive = true
        ivPlayerLiveBadge.visibility = View.VISIBLE
        tvPlayerFullLength.visibility = View.GONE

        //disable slider bar, you can't control live played.
        sliderBarPlayerMusic.isEnabled = false
        // max 1 with progress 1 draws a full bar, and the transparent thumb hides the handle.
        sliderBarPlayerMusic.max = 1
        sliderBarPlayerMusic.progress = 1
        sliderBarPlayerMusic.thumbTintList = ColorStateList.valueOf(Color.TRANSPARENT)

        ivIconMusic.setImageResource(R.drawable.ic_player_music)
        ivIconPlaylist.setImageResource(R.drawable.ic_player_playlist_btn)
    }

    /**
     * The listener set here replaces any earlier one on the slider; only user changes seek, so
     * progress set by the state callback or the counter arrives with fromUser false and is not
     * sent back.
     */
    private fun onPodcastStreamingLayout() {
        isStreamingLive = false
        tvPlayerFullLength.visibility = View.VISIBLE
        ivPlayerLiveBadge.visibility = View.GONE
        ivIconMusic.setImageResource(R.drawable.ic_player_microphone)
        ivIconPlaylist.setImageResource(R.drawable.ic_player_podcasts_btn)
        sliderBarPlayerMusic.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    seekTo(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    /**
     * These wrappers do nothing until connectToSession has set controls.
     */
    private fun resume() {
        if (controls != null) {
            controls!!.play()
        }
    }

    fun pause() {
        if (controls != null) {
            controls!!.pause()
        }
    }

    private fun stop() {
        if (controls != null) {
            controls!!.stop()
        }
    }

    private fun seekTo(seekValue: Long) {
        if (controls != null) {
            controls!!.seekTo(seekValue)
        }
    }

    private val connectionCallback: MediaBrowserCompat.ConnectionCallback =
        object : MediaBrowserCompat.ConnectionCallback() {
            override fun onConnected() {
                try {
                    // sessionToken is read only once connected; a RemoteException while building
                    // the controller is printed and the screen stays unconnected.
                    connectToSession(mediaBrowser!!.sessionToken)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }

            override fun onConnectionSuspended() {
                // Drops the controller so commands stop until the next connection.
                clearMediaController()
            }

            override fun onConnectionFailed() {}
        }

    private fun observeData() {
        // Only stores the latest backend data; play() falls back to it when no podcast is set.
        viewModel.playerDataRefreshEvent.observe(viewLifecycleOwner) { playerBackendData = it }
    }

    private val controllerCallback: MediaControllerCompat.Callback =
        object : MediaControllerCompat.Callback() {
            override fun onSessionEvent(event: String, extras: Bundle?) {
            }

            override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
                metadataChanged(metadata)
            }

            override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
                if (state != null) {
                    // The bar only follows the position while it lies inside the known duration.
                    val duration = PlayerForegroundService.getDuration(state)
                    // With no positive duration the bar and total label keep their previous
                    // values.
                    if (duration > 0) {
                        // Duration 180000 with position 200000 leaves progress untouched but still
                        // sets the max and the total label to 3:00.
                        if (state.position < duration) {
                            sliderBarPlayerMusic.progress = state.position.toInt()
                        }
                        sliderBarPlayerMusic.max = duration.toInt()
                        tvPlayerFullLength.text = milliSecondsToTimer(duration)
                    }

                    when (state.state) {
                        // The counter restarts from the reported position on each PLAYING update,
                        // holds on PAUSED and stops on every other state.
                        PlaybackStateCompat.STATE_PLAYING -> mediaProgressCounter.start(state.position)
                        PlaybackStateCompat.STATE_PAUSED -> mediaProgressCounter.pause()
                        else -> mediaProgressCounter.stop()
                    }
                    when (state.state) {
                        PlaybackStateCompat.STATE_NONE -> {
                            setPlaying(false)
                            // STATE_NONE after podcast content with a next podcast ready plays it
                            // from zero; for live, or with the flag null after onStop, it only
                            // resets the icon.
                            if (isCurrentStreamingLive == false) {
                                val nextPodcast =
                                        viewModel.loadNextPodcastDataEvent.value
                                if (nextPodcast != null) {
                                    podcastItem = nextPodcast
                                    mediaProgressCounter.stop()
                                    sliderBarPlayerMusic.progress = 0
                                    play()
                                }
                            }
                        }
                        // Buffering counts as playing, so the icon already shows pause.
                        PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.STATE_BUFFERING -> setPlaying(
                            true
                        )
                        PlaybackStateCompat.STATE_PAUSED, PlaybackStateCompat.STATE_STOPPED, PlaybackStateCompat.STATE_ERROR -> setPlaying(
                            false
                        )
                    }
                }
            }
        }

    /**
     * Texts and artwork are refreshed on every metadata update, while the layout is rebuilt only
     * when the live flag flips.
     */
    fun metadataChanged(metadata: MediaMetadataCompat?) {
        if (metadata != null) {
            val playerPlaybackData = PlayerPlaybackData(metadata)

            tvPlayerTitle.text = playerPlaybackData.title
            if (playerPlaybackData.isLive) {
                setFontSpannedLabel(tvMusicName, playerPlaybackData.track, playerPlaybackData.artist)
                this.tvPlayerSchedule.text = playerPlaybackData.time

            } else {
                // Podcast metadata shows its time text in both lines, each bold up to the first
                // slash.
                setFontSpannedWithDivider(tvMusicName, playerPlaybackData.time)
                setFontSpannedWithDivider(tvPlayerSchedule, playerPlaybackData.time)
            }
            tvPlayerHostName.text = playerPlaybackData.hostName

            Glide.with(ivPlayerImage)
                    .load(playerPlaybackData.image)
                    .placeholder(R.color.black)
                    .into(ivPlayerImage)

            // Cached after the views are filled; null metadata clears it together with the texts,
            // leaving artwork and layout as they were.
            this.playerPlaybackData = playerPlaybackData
            if (playerPlaybackData.isLive != isCurrentStreamingLive) {
                isCurrentStreamingLive = playerPlaybackData.isLive
                setupLayout()
            }
        } else {
            playerPlaybackData = null
            tvPlayerTitle.text = null
            tvMusicName.text = null
            tvPlayerSchedule.text = null
            tvPlayerHostName.text = null
            // No metadata: clear the texts.
        }
    }

    private fun setFontSpannedLabel(textView: TextView, track: CharSequence?, artist: CharSequence?) {
        // Track "song" and artist "Band" give "SONG / Band"; the slash is at index 5, so "SONG "
        // is bold and the artist stays regular.
        val text = "${track.toString().uppercase(Locale.getDefault())} / $artist"
        val spannedString = SpannableString(text)
        val index = spannedString.indexOf("/")
        spannedString.setSpan(FontSpan(ResourcesCompat.getFont(requireContext(), R.font.os_bold)), 0, index, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        textView.text = spannedString
    }

    private fun setFontSpannedWithDivider(textView: TextView, text: CharSequence?) {
        val spannedString = SpannableString(text)
        // The bold span runs from the start to just before the first slash.
        val index: Int = spannedString.indexOf("/")
        spannedString.setSpan(FontSpan(ResourcesCompat.getFont(requireContext(), R.font.os_bold)), 0, index, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        textView.text = spannedString
    }

    @Throws(RemoteException::class)
    private fun connectToSession(token: MediaSessionCompat.Token) {
        // Order matters: controls exist before state and metadata are replayed, so a replayed
        // STATE_NONE can already call play(), and the layout and texts are filled without waiting
        // for a change.
        val mediaController = MediaControllerCompat(
                requireActivity(),
                token
        )
        controller = mediaController
        mediaController.registerCallback(controllerCallback)
        MediaControllerCompat.setMediaController(requireActivity(), mediaController)
        controls = mediaController.transportControls
        controllerCallback.onPlaybackStateChanged(mediaController.playbackState)
        controllerCallback.onMetadataChanged(mediaController.metadata)
        // Sends COMMAND_INIT_PODCAST to the service; any result is ignored.
        mediaController.sendCommand(
                PlayerForegroundService.COMMAND_INIT_PODCAST,
                null,
                object : ResultReceiver(null) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle) {}
                }
        )
    }

    private fun play() {
        // A queued podcast takes precedence over live; each branch sets the flag and layout right
        // away instead of waiting for metadata.
        if (podcastItem != null) {
            play(PlayerPlaybackData("", podcastItem!!))
            isCurrentStreamingLive = false
            setupLayout()
        } else if (playerBackendData != null) {
            play(PlayerPlaybackData("", playerBackendData!!))
            isCurrentStreamingLive = true
            setupLayout()
        }
    }

    fun play(data: PlayerPlaybackData?) {
        // Dropped while disconnected; null data resumes the session, otherwise the URL is played
        // with its metadata in the extras under KEY_METADATA.
        if (controls != null) {
            if (data != null) {
                val extras = Bundle()
                extras.putParcelable(
                    PlayerForegroundService.KEY_METADATA,
                    data.asMetadata()
                )
                controls!!.playFromUri(Uri.parse(data.url), extras)
            } else {
                controls!!.play()
            }
        }
    }

    /**
     * False with no controller or no playback state; buffering counts as playing.
     */
    fun isPlayingOrBuffering(): Boolean {
        var isPlaying = false
        if (controller != null) {
            val state = controller!!.playbackState
            isPlaying = state != null && (state.state == PlaybackStateCompat.STATE_PLAYING
                    || state.state == PlaybackStateCompat.STATE_BUFFERING)
        }
        return isPlaying
    }

    /**
     * mediaBrowser is nulled even when disconnect throws, and clearing the controller is guarded
     * separately so one failure does not skip the other.
     */
    private fun disconnectFromSession() {
        try {
            mediaBrowser?.disconnect()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } finally {
            mediaBrowser = null
        }
        try {
            clearMediaController()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    private fun setPlaying(playing: Boolean) {
        // Skips the image swap when the state has not changed, for example PLAYING followed by
        // BUFFERING.
        if (isCurrentPlaying != playing) {
            isCurrentPlaying = playing
            if (isCurrentPlaying) {
                ivPlayerPlayPause.setImageResource(R.drawable.ic_player_pause)
            } else {
                ivPlayerPlayPause.setImageResource(R.drawable.ic_player_play)
            }
        }
    }

    private fun clearMediaController() {
        // requireActivity throws IllegalStateException when detached, which disconnectFromSession
        // catches; an unregister failure is swallowed.
        if (controller != null) {
            if (controller != null) {
                try {
                    controller!!.unregisterCallback(controllerCallback)
                } catch (e: Exception) {
                }
            }
            controller = null
            controls = null
            MediaControllerCompat.setMediaController(requireActivity(), null)
        }
    }

    override fun onProgressUpdate(milliseconds: Long) {
        // The bar only follows counts within its max; while the live layout holds max at 1, any
        // count above 1 leaves the bar full as the elapsed text keeps counting.
        if (milliseconds <= sliderBarPlayerMusic.max) {
            sliderBarPlayerMusic.progress = milliseconds.toInt()
        }
        tvPlayerProgress.text = milliSecondsToTimer(milliseconds)
    }

    /**
     * Hours appear only when non-zero, minutes are not padded and seconds are padded to two
     * digits: 65000 gives 1:05, and 3725000 gives 1 hour with 125000 ms left, so 2 minutes and 5
     * seconds, 1:2:05.
     */
    fun milliSecondsToTimer(milliseconds: Long): String {
        val hours = (milliseconds / (1000 * 60 * 60)).toInt()
        val minutes = (milliseconds % (1000 * 60 * 60)).toInt() / (1000 * 60)
        val seconds = (milliseconds % (1000 * 60 * 60) % (1000 * 60) / 1000).toInt()
        return (if (hours > 0) "$hours:" else "") + minutes + ":" + if (seconds < 10) "0" + seconds else "" + seconds
    }
}
