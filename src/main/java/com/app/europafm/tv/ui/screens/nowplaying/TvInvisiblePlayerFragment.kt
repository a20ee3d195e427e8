/*
 * Headless fragment that drives the shared media session for playback without showing anything. On
 * start it asks the view model for live backend data and connects a media browser; once connected,
 * a controller is built from the session token and its callback is fed the current state. When the
 * session is idle and nothing has been started, play() plays the podcast if one is set, otherwise
 * the live stream; when a podcast ends with auto-play on, the view model's next podcast is played.
 * streamPodcast and streamLive let the host switch content, and stopping disconnects and resets
 * the live flag.
 */
package com.app.europafm.tv.ui.screens.nowplaying

import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.app.europafm.v3.common.network.models.PodcastItem
import com.app.europafm.v3.player.data.PlayerBackendData
import com.app.europafm.v3.player.data.PlayerPlaybackData
import com.app.europafm.v3.player.service.PlayerForegroundService
import com.app.europafm.v3.ui.player.full.PlayerViewModel
import org.koin.android.ext.android.inject
import org.koin.standalone.KoinComponent

class TvInvisiblePlayerFragment : Fragment(), KoinComponent {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning null gives the fragment no view; it exists only for its lifecycle callbacks.
        return null
    }

    private var mediaBrowser: MediaBrowserCompat? = null
    private var controls: MediaControllerCompat.TransportControls? = null
    private var controller: MediaControllerCompat? = null

    private var playerPlaybackData: PlayerPlaybackData? = null
    private var playerBackendData: PlayerBackendData? = null
    private var isCurrentPlaying = false
    /**
     * null means nothing has been started or reported since the last start; true is live, false is
     * a podcast. play() and metadataChanged set it, onStop clears it, and only the null case lets
     * an idle session or fresh backend data start playback.
     */
    var isCurrentStreamingLive: Boolean? = null
    private val viewModel: PlayerViewModel by inject()
    private var podcastItem: PodcastItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed against the activity's lifecycle rather than this fragment's, so the observer
        // lasts as long as the activity.
        observeData()
    }

    override fun onStart() {
        super.onStart()
        // Backend data is requested before connecting; if it comes after the connection, its
        // observer starts the live stream.
        viewModel.loadPlayerData()
        // connect to media browser service
        mediaBrowser = PlayerForegroundService.createMediaBrowser(requireContext(), connectionCallback)
        mediaBrowser!!.connect()
    }

    override fun onStop() {
        // Cleared before disconnecting so that, after the next connection, an idle session or new
        // backend data starts playback again.
        isCurrentStreamingLive = null
        disconnectFromSession()
        super.onStop()
    }

    @Throws(RemoteException::class)
    private fun connectToSession(token: MediaSessionCompat.Token) {
        // controls is set before the state is replayed, because a replayed STATE_NONE calls
        // play(), which does nothing without controls.
        val mediaController = MediaControllerCompat(requireActivity(), token)
        controller = mediaController
        mediaController.registerCallback(controllerCallback)
        MediaControllerCompat.setMediaController(requireActivity(), mediaController)
        controls = mediaController.transportControls
        controllerCallback.onPlaybackStateChanged(mediaController.playbackState)
        controllerCallback.onMetadataChanged(mediaController.metadata)
        val receiver = object : ResultReceiver(null) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle) {

            }
        }
        // Sends the service its COMMAND_INIT_PODCAST command; the receiver ignores any result.
        mediaController.sendCommand(PlayerForegroundService.COMMAND_INIT_PODCAST, null, receiver)
    }

    private val connectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            try {
                connectToSession(mediaBrowser!!.sessionToken)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

        override fun onConnectionSuspended() {
            // Drops the controller and transport controls, so play and pause calls do nothing
            // until the next onConnected.
            clearMediaController()
        }

        override fun onConnectionFailed() { }
    }

    private val controllerCallback = object : MediaControllerCompat.Callback() {


        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            state?.let {
                // Only an idle session starts anything: with nothing started yet play() picks
                // podcast or live; after a podcast with auto-play on, the next podcast loaded by
                // the view model is played, and if it has not arrived nothing happens.
                if (it.state == PlaybackStateCompat.STATE_NONE) {
                    if (isCurrentStreamingLive == null) {
                        play()
                    } else if (isCurrentStreamingLive == false && viewModel.isAutoPlayEnabled()) {
                        viewModel.loadNextPodcastDataEvent.value?.let { item ->
                            podcastItem = item
                            play()
                        }
                    }
                }
            }

        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            metadataChanged(metadata)
        }

        override fun onSessionEvent(event: String, extras: Bundle?) {

        }
    }

    private fun resume() {
        controls?.play()
    }

    fun pause() {
        controls?.pause()
    }

    private fun stop() {
        controls?.stop()
    }

    private fun observeData() {
        viewModel.playerDataRefreshEvent.observe(requireActivity(), object : Observer<PlayerBackendData?> {
            override fun onChanged(value: PlayerBackendData?) {
                playerBackendData = value
                // Covers backend data arriving after the connection: it starts playback only while
                // nothing has been started and controls exist.
                if (isCurrentStreamingLive == null && controls != null) {
                    play()
                }
            }
        })
    }

    fun metadataChanged(metadata: MediaMetadataCompat?) {
        playerPlaybackData = if (metadata != null) {
            val data = PlayerPlaybackData(metadata)


            // For podcast metadata with an id, asks the view model for the next podcast so it is
            // ready when this one ends and STATE_NONE arrives.
            data.id?.let { id ->
                if (!data.isLive) {
                    viewModel.loadNextPodcast(id)
                }
            }

            if (data.isLive != isCurrentStreamingLive) {
                isCurrentStreamingLive = data.isLive
            }

            data
        } else {
            null
        }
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
     * A chosen podcast wins over live; with neither a podcast nor backend data nothing is played
     * and the flag stays as it was.
     */
    private fun play() {
        podcastItem?.let { item ->
            play(PlayerPlaybackData("", item))
            isCurrentStreamingLive = false
        } ?: run {
            playerBackendData?.let { item ->
                play(PlayerPlaybackData("", item))
                isCurrentStreamingLive = true
            }
        }
    }

    fun getStreamingPodcast(): PodcastItem? {
        return podcastItem
    }

    /**
     * Dropped while there are no controls; null data resumes whatever the session holds, otherwise
     * the URL is played with its metadata in the extras under KEY_METADATA.
     */
    fun play(data: PlayerPlaybackData?) {
        controls?.let { transportControls ->
            data?.let {
                val extras = Bundle()
                extras.putParcelable(PlayerForegroundService.KEY_METADATA, it.asMetadata())
                transportControls.playFromUri(Uri.parse(it.url), extras)
            }?: kotlin.run {
                transportControls.play()
            }
        }
    }

    /**
     * False when there is no controller or no playback state.
     */
    fun isPlayingOrBuffering(): Boolean {
        controller?.let {
            it.playbackState?.let { state ->
                return state.state == PlaybackStateCompat.STATE_PLAYING
                        || state.state == PlaybackStateCompat.STATE_BUFFERING
            }
        }
        return false
    }

    /**
     * mediaBrowser is nulled even if disconnect throws, and the controller is then cleared under
     * its own guard.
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

    private fun clearMediaController() {
        // Returns early when already cleared, so a suspended connection followed by onStop does
        // not clear twice.
        if (controller == null) return

        controller?.let {
            try {
                it.unregisterCallback(controllerCallback)
            } catch (e: Exception) {

            }
        }
        controller = null
        controls = null

        MediaControllerCompat.setMediaController(requireActivity(), null)
    }
}
