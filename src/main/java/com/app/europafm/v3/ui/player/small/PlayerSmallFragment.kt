/*
 * Compact player bar that controls the playback service through a media session, connecting on
 * start and disconnecting on stop. onStart connects a MediaBrowserCompat, and once it is connected
 * connectToSession builds a MediaControllerCompat whose callback drives the UI. Playback state
 * sets the play/pause icon and starts or stops MediaProgressCounter, which reports back through
 * onProgressUpdate to fill the circular progress bar. Metadata updates the labels and switches
 * between the live and podcast layouts. Play and pause requests go through the session's transport
 * controls, so they only take effect between connection and onStop.
 */
package com.app.europafm.v3.ui.player.small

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
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.app.europafm.R
import com.app.europafm.databinding.FragmentPlayerSmallV2Binding
import com.app.europafm.v3.base.BaseFragment
import com.app.europafm.v3.common.FontSpan
import com.app.europafm.v3.common.network.models.PodcastItem
import com.app.europafm.v3.player.data.PlayerBackendData
import com.app.europafm.v3.player.data.PlayerPlaybackData
import com.app.europafm.v3.player.service.PlayerForegroundService
import com.app.europafm.v3.ui.MainActivity
import com.app.europafm.v3.ui.player.MediaProgressCounter
import com.app.europafm.v3.ui.player.OnProgressUpdateListener
import com.app.europafm.v3.ui.player.full.PlayerViewModel
import com.google.android.material.progressindicator.CircularProgressIndicator
import java.util.Locale

class PlayerSmallFragment : BaseFragment<FragmentPlayerSmallV2Binding, PlayerViewModel>(
    PlayerViewModel::class
), OnProgressUpdateListener {

    /**
     * Layout resource id handed to the base fragment through this override.
     */
    override var bindingLayoutId: Int = R.layout.fragment_player_small_v2

    /**
     * When non-null, play() streams this podcast; when null it falls back to the live stream built
     * from playerBackendData.
     */
    private var podcastItem: PodcastItem? = null
    /**
     * Latest value from the view model's playerDataRefreshEvent; the source for live playback in
     * play().
     */
    private var playerBackendData: PlayerBackendData? = null
    /**
     * Built from the last non-null metadata and cleared when the session reports null metadata.
     */
    private var playerPlaybackData: PlayerPlaybackData? = null
    /**
     * Last state shown by the play/pause icon, so setPlaying only swaps the drawable on a real
     * change.
     */
    private var isCurrentPlaying = false

    /**
     * This fragment is the counter's listener, so ticks come back through onProgressUpdate.
     */
    private val mediaProgressCounter = MediaProgressCounter(this)

    /**
     * Three states: true is live, false is podcast, and null means not known yet. Null makes the
     * next metadata re-apply the layout and lets STATE_NONE trigger play().
     */
    var isCurrentStreamingLive: Boolean? = null

    /**
     * Set in connectToSession and cleared in clearMediaController; while null, play and pause
     * requests are silently dropped.
     */
    private var controls: MediaControllerCompat.TransportControls? = null
    private var controller: MediaControllerCompat? = null
    private var mediaBrowser: MediaBrowserCompat? = null

    /**
     * Setup
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setActions()
        observeData()

        val tvPlayerSmallTitle: AppCompatTextView = requireView().findViewById(R.id.tvPlayerSmallTitle)
        // TextView marquee scrolling only runs while the view is selected.
        tvPlayerSmallTitle.isSelected = true
    }

    override fun onStart() {
        super.onStart()

        // The result arrives later through playerDataRefreshEvent, observed in observeData.
        viewModel.loadPlayerData()

        // A new browser is built on every start; connectionCallback.onConnected then creates the
        // controller from its session token.
        mediaBrowser = PlayerForegroundService.createMediaBrowser(requireContext(), connectionCallback)
        mediaBrowser!!.connect()
    }

    override fun onStop() {
        // Resetting to null makes the first metadata after the next start count as a change, so
        // setupLayout runs again.
        isCurrentStreamingLive = null

        mediaProgressCounter.stop()

        disconnectFromSession()
        super.onStop()
    }

    /**
     * View setup
     */

    private fun setActions() {
        requireView().findViewById<ConstraintLayout>(R.id.clSmallPlayer).setOnClickListener {
            (activity as MainActivity).showFullPlayer()
        }

        requireView().findViewById<AppCompatImageView>(R.id.ivPlayerSmallPlayPause).setOnClickListener {
            // Reads the controller's live state rather than isCurrentPlaying, so a tap while
            // buffering pauses.
            if (isPlayingOrBuffering()) {
                pause()
            } else {
                resume()
            }
        }
    }

    private fun setupLayout() {
        // A null value leaves the current layout untouched.
        if (isCurrentStreamingLive == true) {
            onLiveStreamingLayout()
        } else if (isCurrentStreamingLive == false) {
            onPodcastStreamingLayout()
        }
    }

    private fun onLiveStreamingLayout() {
        requireView().findViewById<CircularProgressIndicator>(R.id.cpPodcastProgress).visibility = View.GONE

        val liveBadge = ContextCompat.getDrawable(requireContext(), R.drawable.ic_live_red_badge)
        // Puts the live badge at the start of the subtitle, sized to the drawable's intrinsic
        // bounds.
        requireView().findViewById<AppCompatTextView>(R.id.tvPlayerSmallSubtitle).setCompoundDrawablesWithIntrinsicBounds(liveBadge, null, null, null)
    }

    private fun onPodcastStreamingLayout() {
        requireView().findViewById<CircularProgressIndicator>(R.id.cpPodcastProgress).visibility = View.VISIBLE

        // Removes the live badge again when switching to podcast playback.
        requireView().findViewById<AppCompatTextView>(R.id.tvPlayerSmallSubtitle).setCompoundDrawables(null, null, null, null)
    }

    /**
     * Player events
     */

    private fun resume() {
        controls?.play()
    }

    fun pause() {
        controls?.pause()
    }

    @Suppress("unused")
    private fun stop() {
        controls?.stop()
    }

    /**
     * Observer
     */

    private fun observeData() {
        viewModel.playerDataRefreshEvent.observe(viewLifecycleOwner, object : Observer<PlayerBackendData?> {
            override fun onChanged(backendData: PlayerBackendData?) {
                playerBackendData = backendData
            }
        })
    }

    /**
     * Data
     */

    fun metadataChanged(metadata: MediaMetadataCompat?) {
        if (metadata != null) {
            val playbackData = PlayerPlaybackData(metadata)

            setFontSpannedLabel(requireView().findViewById(R.id.tvPlayerSmallTitle), playbackData.title, playbackData.hostName)

            requireView().findViewById<AppCompatTextView>(R.id.tvPlayerSmallSubtitle).text = playbackData.time
            playerPlaybackData = playbackData

            val currentPodcastId = playbackData.id
            // Only non-live items with an id prefetch the following podcast. STATE_NONE later
            // reads it from loadNextPodcastDataEvent for autoplay.
            if (currentPodcastId != null && !playbackData.isLive) {
                viewModel.loadNextPodcast(currentPodcastId)
            }

            val isNewItemLive = playbackData.isLive
            // The layout changes only on a switch. Podcast after podcast keeps the layout; podcast
            // after live flips the flag to false and shows the progress ring.
            if (isNewItemLive != isCurrentStreamingLive) {
                isCurrentStreamingLive = isNewItemLive
                setupLayout()
            }
        } else {
            playerPlaybackData = null

            requireView().findViewById<AppCompatTextView>(R.id.tvPlayerSmallTitle).text = null
            requireView().findViewById<AppCompatTextView>(R.id.tvPlayerSmallSubtitle).text = null
        }
    }

    private fun setFontSpannedLabel(textView: TextView, title: CharSequence?, hostName: CharSequence?) {
        // Title "Morning show" with host "Host" gives "MORNING SHOW / Host". The slash is at index
        // 13, so the bold span covers indices 0 to 12, including the trailing space.
        val label: CharSequence = "${title.toString().uppercase(Locale.getDefault())} / $hostName"

        // Title part (before the slash) is shown in bold
        val spannable = SpannableString(label)
        val slashIndex = spannable.indexOf("/")
        val fontSpan = FontSpan(ResourcesCompat.getFont(requireContext(), R.font.os_bold))
        spannable.setSpan(fontSpan, 0, slashIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        textView.text = spannable
    }

    /**
     * Media session callbacks
     */

    private val connectionCallback: MediaBrowserCompat.ConnectionCallback = object : MediaBrowserCompat.ConnectionCallback() {

        override fun onConnected() {
            try {
                // The session token is only available after the browser has connected, which is
                // why the controller is built here and not in onStart.
                connectToSession(mediaBrowser!!.sessionToken)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

        override fun onConnectionSuspended() {
            // Without the controller, controls become null, so UI taps do nothing until a new
            // connection.
            clearMediaController()
        }

        override fun onConnectionFailed() {

        }
    }

    private val controllerCallback: MediaControllerCompat.Callback = object : MediaControllerCompat.Callback() {

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            if (state == null) {
                return
            }

            // Update max progress
            val maxProgress: Long = PlayerForegroundService.getDuration(state)
            // A positive duration sets the ring's maximum and drives the counter. A non-positive
            // one stops the counter and keeps the previous maximum.
            if (maxProgress > 0) {
                requireView().findViewById<CircularProgressIndicator>(R.id.cpPodcastProgress).max = maxProgress.toInt()

                // Play/pause timer as necessary
                when (state.state) {
                    // Restarts counting from the session's reported position, so the ring resyncs
                    // after seeks or reconnects.
                    PlaybackStateCompat.STATE_PLAYING -> mediaProgressCounter.start(state.position)
                    PlaybackStateCompat.STATE_PAUSED -> mediaProgressCounter.pause()
                    else -> mediaProgressCounter.stop()
                }
            } else {
                mediaProgressCounter.stop()
            }

            when (state.state) {
                PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.STATE_BUFFERING -> setPlaying(true)
                PlaybackStateCompat.STATE_PAUSED, PlaybackStateCompat.STATE_STOPPED -> setPlaying(false)
                PlaybackStateCompat.STATE_ERROR -> setPlaying(false)
                PlaybackStateCompat.STATE_NONE -> {
                    // Null means nothing has been played or described since start, so play() picks
                    // the pending podcast or the live stream, if either is known.
                    if (isCurrentStreamingLive == null) {
                        play()
                        return
                    }

                    // play next podcast
                    if (isCurrentStreamingLive == false && viewModel.isAutoPlayEnabled()) {
                        // If the next podcast has not loaded yet, nothing is played.
                        val nextPodcast = viewModel.loadNextPodcastDataEvent.value ?: return
                        podcastItem = nextPodcast

                        val cpPodcastProgress = requireView().findViewById<CircularProgressIndicator>(R.id.cpPodcastProgress)
                        // Clears the ring before the next podcast starts counting from its own
                        // position.
                        cpPodcastProgress.progress = 0

                        play()
                    }
                }
                PlaybackStateCompat.STATE_FAST_FORWARDING, PlaybackStateCompat.STATE_REWINDING -> {
                }
                PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS, PlaybackStateCompat.STATE_SKIPPING_TO_NEXT, PlaybackStateCompat.STATE_SKIPPING_TO_QUEUE_ITEM -> {
                }
                PlaybackStateCompat.STATE_CONNECTING -> {
                }
                else -> {
                }
            }
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            this@PlayerSmallFragment.metadataChanged(metadata)
        }

        override fun onSessionEvent(event: String, extras: Bundle?) {}
    }

    @Throws(RemoteException::class)
    private fun connectToSession(token: MediaSessionCompat.Token) {
        controller = MediaControllerCompat(requireActivity(), token)
        // Registration comes first so later state changes reach the callback. The current state
        // and metadata are then pushed in by hand, so the UI matches the session at connect time.
        controller!!.registerCallback(controllerCallback)
        // Publishing the controller on the activity lets other code obtain it through
        // MediaControllerCompat.getMediaController.
        MediaControllerCompat.setMediaController(requireActivity(), controller)
        controls = controller!!.transportControls
        controllerCallback.onPlaybackStateChanged(controller!!.playbackState)
        controllerCallback.onMetadataChanged(controller!!.metadata)

        val resultReceiver: ResultReceiver = object : ResultReceiver(null) {

            override fun onReceiveResult(resultCode: Int, resultData: Bundle) {

            }
        }
        // Sends the service its init command after the controller is ready. The receiver has no
        // handler and ignores any reply.
        controller!!.sendCommand(PlayerForegroundService.COMMAND_INIT_PODCAST, null, resultReceiver)
    }

    fun streamPodcast(podcastItem: PodcastItem) {
        this.podcastItem = podcastItem
        play()
    }

    fun streamLive() {
        podcastItem = null
        play()
    }

    /**
     * A pending podcast wins over live, and live requires backend data; with neither, nothing
     * happens. The flag and layout switch at once, before the session sends new metadata.
     */
    private fun play() {
        if (podcastItem != null) {
            play(PlayerPlaybackData(getString(R.string.title_player_podcast), podcastItem!!))

            isCurrentStreamingLive = false
            setupLayout()
        } else if (playerBackendData != null) {
            play(PlayerPlaybackData(getString(R.string.title_player_live), playerBackendData!!))

            isCurrentStreamingLive = true
            setupLayout()
        }
    }

    /**
     * With data, the stream URL goes to playFromUri and the metadata is attached under
     * KEY_METADATA. With null, the current item is resumed. Without controls, the request is
     * dropped.
     */
    fun play(playbackData: PlayerPlaybackData?) {
        if (controls != null) {
            if (playbackData != null) {
                val extras = Bundle()
                extras.putParcelable(PlayerForegroundService.KEY_METADATA, playbackData.asMetadata())
                controls!!.playFromUri(Uri.parse(playbackData.url), extras)
            } else {
                controls!!.play()
            }
        }
    }

    /**
     * Buffering counts as playing, matching the icon logic in onPlaybackStateChanged.
     */
    fun isPlayingOrBuffering(): Boolean {
        if (controller != null) {
            val playbackState = controller!!.playbackState
            if (playbackState != null) {
                return playbackState.state == PlaybackStateCompat.STATE_PLAYING
                    || playbackState.state == PlaybackStateCompat.STATE_BUFFERING
            }
        }
        return false
    }

    private fun disconnectFromSession() {
        // Each step has its own guard, so a failed disconnect still clears the controller; the
        // browser reference is dropped in every case.
        try {
            if (mediaBrowser != null) {
                mediaBrowser!!.disconnect()
            }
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
        if (isCurrentPlaying != playing) {
            isCurrentPlaying = playing

            if (playing) {
                requireView().findViewById<AppCompatImageView>(R.id.ivPlayerSmallPlayPause)
                    .setImageResource(R.drawable.ic_player_small_pause)
            } else {
                requireView().findViewById<AppCompatImageView>(R.id.ivPlayerSmallPlayPause)
                    .setImageResource(R.drawable.ic_player_small_play)
            }
        }
    }

    /**
     * Errors from unregistering are ignored so the references are always cleared. The activity's
     * controller is reset as well, so the stale controller is no longer published there.
     */
    private fun clearMediaController() {
        if (controller != null) {
            if (controller != null) {
                try {
                    controller!!.unregisterCallback(controllerCallback)
                } catch (ex: Exception) {
                    // ignore
                }
            }
            controller = null
            controls = null
            MediaControllerCompat.setMediaController(requireActivity(), null)
        }
    }

    override fun onProgressUpdate(milliseconds: Long) {
        val cpPodcastProgress = requireView().findViewById<CircularProgressIndicator>(R.id.cpPodcastProgress)
        // Ticks beyond the maximum are ignored. With a max of 60000, a tick of 60500 leaves the
        // ring at its last value.
        if (milliseconds <= cpPodcastProgress.max) {
            cpPodcastProgress.progress = milliseconds.toInt()
        }
    }

    /**
     * Model
     */

    override fun getScreenName(): String? {
        return null
    }
}
