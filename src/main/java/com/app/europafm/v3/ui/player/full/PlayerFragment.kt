/*
 * Drives the full-screen player. In onStart it connects to the playback service through a
 * MediaBrowserCompat, builds a MediaControllerCompat once connected, and sends play, pause, seek
 * and play-from-URI commands through its transport controls. Session callbacks flow back into the
 * view: metadata decides whether the content is live or a podcast and switches the layout, while
 * playback state updates the play button, the seek slider and a MediaProgressCounter that ticks
 * the elapsed time. PlayerViewModel supplies show, podcast, on-air and sleep-timer data as
 * LiveData, and the observers redraw only the sections that match the current mode. Everything
 * tied to the session is torn down in onStop and rebuilt on the next onStart.
 */
package com.app.europafm.v3.ui.player.full

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.europafm.R
import com.app.europafm.databinding.FragmentPlayerV2Binding
import com.app.europafm.v3.base.BaseFragment
import com.app.europafm.v3.common.FirebaseScreenNamesConstants
import com.app.europafm.v3.common.FontSpan
import com.app.europafm.v3.common.PATTERN_DATE_DAY_NAME_DATE
import com.app.europafm.v3.common.getFormattedDate
import com.app.europafm.v3.common.network.models.OnAirResponseData
import com.app.europafm.v3.common.network.models.PodcastGroupItem
import com.app.europafm.v3.common.network.models.PodcastItem
import com.app.europafm.v3.common.network.models.ShowItem
import com.app.europafm.v3.player.data.PlayerBackendData
import com.app.europafm.v3.player.data.PlayerPlaybackData
import com.app.europafm.v3.player.service.PlayerForegroundService
import com.app.europafm.v3.ui.player.MediaProgressCounter
import com.app.europafm.v3.ui.player.OnOtherPodcastClickListener
import com.app.europafm.v3.ui.player.OnProgressUpdateListener
import com.app.europafm.v3.ui.player.OtherPodcastsAdapter
import com.app.europafm.v3.ui.player.OtherShowsAdapter
import com.bumptech.glide.Glide
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.Slider

import kotlinx.android.synthetic.main.fragment_player_v2.*
import kotlinx.android.synthetic.main.include_toolbar_close.*

import java.util.Locale

/**
 * Argument key that extractDataAndPlay only checks for and removes; ARG_STREAM_PODCAST instead
 * carries a serialized PodcastItem to start.
 */
private const val ARG_STREAM_LIVE = "argStreamLive"
private const val ARG_STREAM_PODCAST = "argStreamPodcast"
/**
 * Skip step in milliseconds for the forward and backward buttons; slider values are milliseconds
 * because valueTo is set to the track duration.
 */
private const val SECONDS_15 = 15000

class PlayerFragment : BaseFragment<FragmentPlayerV2Binding, PlayerViewModel>(PlayerViewModel::class),
    OnProgressUpdateListener {
    /**
     * Three-state mode: true for live, false for podcast, and null before the first metadata or
     * play() call and again after onStop. While it is null, setupLayout and the data observers do
     * nothing.
     */
    var isCurrentStreamingLive: Boolean? = null
    var onPlayerListener: OnPlayerListener? = null
    /**
     * Created on the first tap of the sleep label and reused for later taps.
     */
    var sleepTimePickerDialog: SleepTimePickerDialog? = null

    private var isCurrentPlaying = false
    /**
     * Content to start on the next play() call, which prefers podcastItem over playerBackendData;
     * onStop clears both.
     */
    private var podcastItem: PodcastItem? = null
    private var playerBackendData: PlayerBackendData? = null
    private var playerPlaybackData: PlayerPlaybackData? = null

    /**
     * mediaBrowser exists between onStart and onStop. controller and controls are non-null only
     * while connected to the session, so every transport call goes through a null check.
     */
    private var mediaBrowser: MediaBrowserCompat? = null
    private var controller: MediaControllerCompat? = null
    private var controls: MediaControllerCompat.TransportControls? = null

    override var bindingLayoutId = R.layout.fragment_player_v2
    override fun getScreenName(): String {
        return FirebaseScreenNamesConstants.SCREEN_PLAYER
    }

    //<editor-fold desc="Fragment Lifecycle">
    companion object {
        /**
         * Creates the fragment without arguments, so extractDataAndPlay takes its fallback branch.
         */
        fun newInstanceDisplayCurrentStreaming(): PlayerFragment {
            return PlayerFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host becomes the listener only if it implements OnPlayerListener; otherwise every
        // onPlayerListener?. call is a no-op.
        if (context is OnPlayerListener) {
            onPlayerListener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setActions()
        // Observers are registered here, before onStart begins loading, so the first values reach
        // the view.
        observeData()

        loadingLayout.stopLoading()
        // A TextView must be selected before a marquee ellipsize can scroll it.
        tvMusicName.isSelected = true

        // The cached on-air data feeds the trackInfoDataEvent observer, which shows the ad banner.
        viewModel.loadCachedTrackInfoData()
    }

    override fun onStart() {
        super.onStart()

        // Attached on every start so that sleep countdown ticks and the sleep event reach the view
        // model.
        viewModel.attachListenerToSleepManager()
        viewModel.loadPlayerData()
        viewModel.loadShowsDataForToday()
        viewModel.loadPodcastsData()

        // A new browser is built on each start because onStop discards the old one; the connection
        // result arrives in connectionCallback.
        mediaBrowser = PlayerForegroundService.createMediaBrowser(
            requireContext(),
            connectionCallback
        )
        mediaBrowser!!.connect()
    }

    override fun onStop() {
        // Resetting the mode to null makes the next metadata or play() call rebuild the layout
        // from scratch.
        isCurrentStreamingLive = null
        podcastItem = null
        playerBackendData = null
        playerPlaybackData = null

        // The counter is stopped before disconnecting so no further ticks move the slider.
        mediaProgressCounter.stop()
        disconnectFromSession()

        super.onStop()
    }
    //</editor-fold>

    //<editor-fold desc="Initialization">
    private fun setActions() {
        ivClose.setOnClickListener { requireActivity().onBackPressed() }

        ivPlayerPlayPause.setOnClickListener {
            // Chooses between pause and resume from the session's reported state, not from
            // isCurrentPlaying.
            if (isPlayingOrBuffering()) {
                pause()
            } else {
                resume()
            }
        }
        // Seeks relative to the slider position; for example, at 40000 ms the backward button
        // requests 25000 and the forward button requests 55000.
        ivPlayerBackward.setOnClickListener { seekTo(sliderBarPlayerMusic.value.toLong() - SECONDS_15) }
        ivPlayerForward.setOnClickListener { seekTo(sliderBarPlayerMusic.value.toLong() + SECONDS_15) }

        // Persists the switch state. setupNextPodcast reads it back, and it is checked on
        // STATE_NONE to decide on auto-play.
        swAutoPlay.setOnClickListener { viewModel.setAutoPlayEnabled(swAutoPlay.isChecked) }
        tvOthersSectionTitle.setOnClickListener {
            // Opens the schedule in live mode and the podcast list in podcast mode; does nothing
            // while the mode is null.
            if (isCurrentStreamingLive == true) {
                onPlayerListener?.onScheduleClicked()
            } else if (isCurrentStreamingLive == false) {
                onPlayerListener?.onPodcastClicked()
            }
        }
        ivPlayerMore.setOnClickListener { onPlayerListener?.onPlayerOptionsClicked() }
        // Initial handler; each layout later installs its own handler on this icon.
        ivIconPlaylist.setOnClickListener { onPlayerListener?.onPlayerPlaylistClicked() }
        tvPlayerSetSleep.setOnClickListener {
            // The picker's listener forwards both choices to the view model, which drives
            // SleepManager.
            if (sleepTimePickerDialog == null) {
                sleepTimePickerDialog = SleepTimePickerDialog()
                sleepTimePickerDialog!!.onSleepTimeSelectedListener = object :
                    OnSleepTimeSelectedListener {
                    override fun onSleepTimeSelected(millisecondToSleep: Long) {
                        viewModel.onSleepInSelected(millisecondToSleep)
                    }

                    override fun onStopSleepTimer() {
                        viewModel.stopSleepCountDown()
                    }
                }
            }
            sleepTimePickerDialog!!.show(childFragmentManager, null)
        }
    }
    //</editor-fold>

    //<editor-fold desc="Layout Setup">
    private fun setupLayout() {
        // A null mode leaves the layout untouched.
        if (isCurrentStreamingLive == true) {
            onLiveStreamingLayout()
        } else if (isCurrentStreamingLive == false) {
            onPodcastStreamingLayout()
        }
    }

    /**
     * Live layout: no seeking, an alarm label and a live badge, and the "others" and "next"
     * sections filled with shows.
     */
    private fun onLiveStreamingLayout() {
        swAutoPlay.visibility = View.INVISIBLE
        tvPlayerSetAlarm.visibility = View.VISIBLE
        ivPlayerLiveBadge.visibility = View.VISIBLE
        tvPlayerFullLength.visibility = View.GONE

        ivPlayerBackward.isEnabled = false
        ivPlayerForward.isEnabled = false

        // The slider becomes a non-interactive full bar: the podcast seek listeners are removed,
        // valueTo and value are both 1, and the thumb is transparent and zero-sized.
        sliderBarPlayerMusic.clearOnSliderTouchListeners()
        sliderBarPlayerMusic.setLabelFormatter(null)
        sliderBarPlayerMusic.isEnabled = false
        sliderBarPlayerMusic.valueTo = 1.0f
        sliderBarPlayerMusic.value = 1.0f
        sliderBarPlayerMusic.thumbTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        sliderBarPlayerMusic.thumbElevation = 0.0f
        sliderBarPlayerMusic.thumbRadius = 0

        tvOthersSectionTitle.setText(R.string.label_player_others_shows)
        ivIconMusic.setImageResource(R.drawable.ic_player_music)
        ivIconPlaylist.setImageResource(R.drawable.ic_player_playlist_btn)
        // Replaces the podcast-list handler that the podcast layout installs.
        ivIconPlaylist.setOnClickListener { onPlayerListener?.onPlayerPlaylistClicked() }

        setupLiveAlarm()
        setupNextShow()
        setupOtherShows()
    }

    private fun setupLiveAlarm() {
        tvPlayerSetAlarm.visibility = View.VISIBLE

        // Without backend data or a show id, the label stays visible and keeps its previous text
        // and icon.
        if (playerBackendData == null) return
        val showId = playerBackendData!!.showId ?: return

        val drawableAlarm: Drawable?
        if (viewModel.hasCurrentShowAnAlarmSet(showId)) {
            tvPlayerSetAlarm.text = playerBackendData?.schedule
            drawableAlarm = ContextCompat.getDrawable(requireContext(), R.drawable.ic_player_alarm_red)
        } else {
            tvPlayerSetAlarm.text = "00:00"
            drawableAlarm = ContextCompat.getDrawable(requireContext(), R.drawable.ic_player_alarm)
        }

        tvPlayerSetAlarm.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableAlarm, null)
    }

    private fun setupNextShow() {
        tvWhatsNextSectionTitle.setText(R.string.label_player_next_show)

        // Reads the current LiveData value. If nothing is loaded yet, the loadNextShowDataEvent
        // observer calls this method again later.
        val nextShow = viewModel.loadNextShowDataEvent.value ?: return
        Glide.with(ivWhatsNext).load(nextShow.imageUrl).into(ivWhatsNext)
        tvWhatsNextTitle.text = nextShow.headline
        tvWhatsNextSubtitle.text = nextShow.hosts
        // Prefers podcastScheduleHours and falls back to schedule when it is null.
        tvWhatsNextHours.text = nextShow.podcastScheduleHours ?: nextShow.schedule
    }

    private fun setupOtherShows() {
        tvOthersSectionTitle.setText(R.string.label_player_others_shows)
        // The layout manager is set before the early return, so the list has one even while its
        // data is absent.
        rvOthers.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        val todayShows = viewModel.loadTodayShowsDataEvent.value ?: return
        rvOthers.adapter = OtherShowsAdapter(todayShows)
    }

    /**
     * Podcast layout: seeking enabled, the auto-play switch and full length shown, and the
     * sections filled with podcasts.
     */
    private fun onPodcastStreamingLayout() {
        swAutoPlay.visibility = View.VISIBLE
        tvPlayerSetAlarm.visibility = View.INVISIBLE
        tvPlayerFullLength.visibility = View.VISIBLE
        ivPlayerLiveBadge.visibility = View.GONE

        ivPlayerBackward.isEnabled = true
        ivPlayerForward.isEnabled = true
        // While dragging, the thumb label shows the position in milliseconds as timer text.
        sliderBarPlayerMusic.setLabelFormatter(object : LabelFormatter {
            override fun getFormattedValue(value: Float): String {
                return milliSecondsToTimer(value.toLong()) ?: ""
            }
        })
        // Seeks only when the finger is lifted, not on every drag step. The live layout clears
        // this listener again.
        sliderBarPlayerMusic.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {}
            override fun onStopTrackingTouch(slider: Slider) {
                seekTo(slider.value.toLong())
            }
        })

        tvOthersSectionTitle.setText(R.string.label_player_others_podcast)
        ivIconMusic.setImageResource(R.drawable.ic_player_microphone)
        ivIconPlaylist.setImageResource(R.drawable.ic_player_podcasts_btn)
        ivIconPlaylist.setOnClickListener { onPlayerListener?.onPodcastClicked() }

        setupPodcastAlarm()
        setupNextPodcast()
        setupOtherPodcasts()
    }

    private fun setupPodcastAlarm() {
        // GONE overrides the INVISIBLE set earlier in onPodcastStreamingLayout, so the alarm label
        // takes no space.
        tvPlayerSetAlarm.visibility = View.GONE
    }

    private fun setupNextPodcast() {
        swAutoPlay.isChecked = viewModel.isAutoPlayEnabled()

        tvWhatsNextSectionTitle.setText(R.string.label_player_next_podcast)

        val nextPodcast = viewModel.loadNextPodcastDataEvent.value
        if (nextPodcast != null) {
            Glide.with(ivWhatsNext).load(nextPodcast.imageUrl).into(ivWhatsNext)
            tvWhatsNextTitle.text = nextPodcast.name
            tvWhatsNextSubtitle.text =
                nextPodcast.dateTimestamp.getFormattedDate(PATTERN_DATE_DAY_NAME_DATE)
            tvWhatsNextHours.text = nextPodcast.duration
        }

        // Plays whatever next podcast is loaded at click time, not at layout time.
        clWhatsNext.setOnClickListener {
            podcastItem = viewModel.loadNextPodcastDataEvent.value
            play()
        }
    }

    private fun setupOtherPodcasts() {
        tvOthersSectionTitle.setText(R.string.label_player_others_podcast)
        rvOthers.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        val podcastGroups = viewModel.loadPodcastsDataEvent.value ?: return
        rvOthers.adapter = OtherPodcastsAdapter(podcastGroups, object : OnOtherPodcastClickListener {
            override fun onPodcastGroupClicked(podcastGroupItem: PodcastGroupItem) {
                // A group tap plays the first episode in that group.
                podcastItem = podcastGroupItem.podcasts.firstOrNull()
                play()
            }
        })
    }

    //</editor-fold>

    //<editor-fold desc="Player Playback">
    private fun resume() {
        // These wrappers are no-ops while disconnected, because controls is null then.
        controls?.play()
    }

    private fun pause() {
        controls?.pause()
    }

    private fun stop() {
        controls?.stop()
    }

    private fun seekTo(seekValue: Long) {
        controls?.seekTo(seekValue)
    }
    //</editor-fold>

    //<editor-fold desc="Data Observers">
    private fun observeData() {
        viewModel.trackInfoDataEvent.observe(
            viewLifecycleOwner,
            Observer { onAirResponseData: OnAirResponseData? ->
                if (onAirResponseData != null) {
                    // While ad data is present, the ad banner replaces the music block until its
                    // close button restores it.
                    val playerAdData = onAirResponseData.playerAdData
                    if (playerAdData != null) {
                        flPlayerAd.visibility = View.VISIBLE
                        llPlayerMusic.visibility = View.INVISIBLE

                        Glide.with(ivPlayerAd).load(playerAdData.imageUrl).into(ivPlayerAd)
                        ivPlayerAd.setOnClickListener { onPlayerListener?.onUrlClicked(playerAdData.url) }
                        ivPlayerAdClose.setOnClickListener {
                            flPlayerAd.visibility = View.GONE
                            llPlayerMusic.visibility = View.VISIBLE
                        }
                    }
                }
            })

        viewModel.playerDataRefreshEvent.observe(
            viewLifecycleOwner,
            Observer { playerBackendData: PlayerBackendData? ->
                this.playerBackendData = playerBackendData
            })

        viewModel.loadTodayShowsDataEvent.observe(
            viewLifecycleOwner,
            Observer { adapterData: List<ShowItem?>? -> if (isCurrentStreamingLive == true) setupOtherShows() })
        viewModel.loadNextShowDataEvent.observe(
            viewLifecycleOwner,
            Observer { adapterData: ShowItem? -> if (isCurrentStreamingLive == true) setupNextShow() })

        viewModel.loadPodcastsDataEvent.observe(viewLifecycleOwner, Observer { adapterData: List<PodcastGroupItem?>? ->
            if (isCurrentStreamingLive == false) setupOtherPodcasts()
        })
        viewModel.loadNextPodcastDataEvent.observe(
            viewLifecycleOwner,
            Observer { adapterData: PodcastItem? -> if (isCurrentStreamingLive == false) setupNextPodcast() })

        viewModel.sleepCountDownEvent.observe(
            viewLifecycleOwner,
            Observer { countDown -> tvPlayerSetSleep.text = milliSecondsToTimer(countDown) })
        viewModel.stopPlayerEvent.observe(
            viewLifecycleOwner,
            Observer { unused -> pause() })
    }
    //</editor-fold>

    //<editor-fold desc="Callbacks">
    private val connectionCallback: MediaBrowserCompat.ConnectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        // The session token is only available once the browser is connected, so the controller is
        // built here.
        override fun onConnected() {
            try {
                connectToSession(mediaBrowser!!.sessionToken)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

        override fun onConnectionSuspended() {
            // Drops the controller and its callback; the browser itself is released only in
            // onStop.
            clearMediaController()
        }

        override fun onConnectionFailed() {}
    }

    /**
     * The counter reports ticks back through onProgressUpdate.
     */
    private val mediaProgressCounter: MediaProgressCounter =
        MediaProgressCounter(this)
    private val controllerCallback: MediaControllerCompat.Callback =
        object : MediaControllerCompat.Callback() {
            override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
                metadataChanged(metadata)
            }

            override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
                if (state != null) {
                    val duration = PlayerForegroundService.getDuration(state)
                    // Only a positive duration resets the slider range and length label; otherwise
                    // the range the layout set stays in place.
                    if (duration > 0) {
                        sliderBarPlayerMusic.valueFrom = 0f

                        val playerPosition = state.position.toFloat()

                        // The position is applied only while it is inside the range. For example,
                        // with a duration of 180000 a reported position of 180000 is skipped and
                        // the slider keeps its old value.
                        if (playerPosition.toLong() < duration) {
                            sliderBarPlayerMusic.value = playerPosition
                        }

                        sliderBarPlayerMusic.valueTo = duration.toFloat()
                        tvPlayerFullLength.text = milliSecondsToTimer(duration)
                    }
                    // Playing restarts counting from the reported position, paused freezes the
                    // count, and any other state stops it.
                    when (state.state) {
                        PlaybackStateCompat.STATE_PLAYING -> mediaProgressCounter.start(state.position)
                        PlaybackStateCompat.STATE_PAUSED -> mediaProgressCounter.pause()
                        else -> mediaProgressCounter.stop()
                    }

                    // Sets the button icon; buffering counts as playing.
                    when (state.state) {
                        PlaybackStateCompat.STATE_NONE,
                        PlaybackStateCompat.STATE_STOPPED,
                        PlaybackStateCompat.STATE_PAUSED,
                        PlaybackStateCompat.STATE_ERROR,
                        -> {
                            setPlaying(false)

                            // Auto-play: if the session ends with STATE_NONE in podcast mode and
                            // the switch is on, the loaded next podcast starts. The counter and
                            // slider are reset first, so the old position does not carry over.
                            if (state.state == PlaybackStateCompat.STATE_NONE
                                && isCurrentStreamingLive == false
                                && swAutoPlay.isChecked
                            ) {
                                val nextPodcastItem = viewModel.loadNextPodcastDataEvent.value

                                if (nextPodcastItem != null) {
                                    podcastItem = nextPodcastItem

                                    mediaProgressCounter.stop()

                                    sliderBarPlayerMusic.value = 0f
                                    play()
                                }
                            }
                        }
                        PlaybackStateCompat.STATE_PLAYING,
                        PlaybackStateCompat.STATE_BUFFERING,
                        -> setPlaying(true)
                        else -> {
                        }
                    }
                }
            }

            override fun onSessionEvent(event: String, extras: Bundle?) {}
        }

    /**
     * Builds a PlayerPlaybackData from the session metadata and fills the title, track, schedule,
     * host and image. It then asks the view model for the item after this one, by id, and switches
     * the layout when the live flag differs from the current mode. Null metadata clears the labels
     * but keeps the mode and layout.
     */
    fun metadataChanged(metadata: MediaMetadataCompat?) {
        val stringBuilder: StringBuilder = StringBuilder()
        stringBuilder.append("PlayerFragment.metadataChanged: ")
        if (metadata != null) {
            val playbackData = PlayerPlaybackData(metadata)
            stringBuilder.append(playbackData)

            tvPlayerTitle.text = playbackData.title
            // Live items show "TRACK / artist" with the time as the schedule; podcast items show
            // the time in both views.
            if (playbackData.isLive) {
                setFontSpannedLabel(tvMusicName, playbackData.track, playbackData.artist)
                tvPlayerSchedule.text = playbackData.time
            } else {
                setFontSpannedWithDivider(tvMusicName, playbackData.time)
                setFontSpannedWithDivider(tvPlayerSchedule, playbackData.time)
            }
            tvPlayerHostName.text = playbackData.hostName
            Glide.with(ivPlayerImage)
                .load(playbackData.image)
                .placeholder(R.color.black)
                .into(ivPlayerImage)

            playerPlaybackData = playbackData

            // The next item arrives later through loadNextShowDataEvent or
            // loadNextPodcastDataEvent and its observer.
            val itemId = playbackData.id
            if (itemId != null) {
                if (playbackData.isLive) {
                    viewModel.loadNextShow(itemId)
                } else {
                    viewModel.loadNextPodcast(itemId)
                }
            }

            // This compares Boolean with Boolean?, so a null mode always counts as a change and
            // triggers the first layout setup.
            if (playbackData.isLive != isCurrentStreamingLive) {
                isCurrentStreamingLive = playbackData.isLive
                setupLayout()
            }
        } else {
            stringBuilder.append("null")
            playerPlaybackData = null
            tvPlayerTitle.text = null
            tvMusicName.text = null
            tvPlayerSchedule.text = null
            tvPlayerHostName.text = null
        }
    }

    private fun setFontSpannedLabel(
        textView: TextView,
        title: CharSequence?,
        hostName: CharSequence?,
    ) {
        // The text is the upper-cased title, two spaces, a slash, three spaces and the artist. The
        // bold span ends before the slash (the end index is exclusive), so for "SONG  /   Artist"
        // only "SONG  " is bold.
        val spannedString = SpannableString(
            "${title.toString().uppercase(Locale.getDefault())}  /   $hostName"
        )
        val index = spannedString.indexOf("/")

        val font = ResourcesCompat.getFont(requireContext(), R.font.os_bold)
        spannedString.setSpan(FontSpan(font), 0, index, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        textView.text = spannedString
    }

    private fun setFontSpannedWithDivider(textView: TextView, title: CharSequence?) {
        val spannedString = SpannableString(title)
        // Bolds the text before the first slash.
        val index = spannedString.indexOf("/")

        val font = ResourcesCompat.getFont(requireContext(), R.font.os_bold)
        spannedString.setSpan(FontSpan(font), 0, index, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        textView.text = spannedString
    }

    /**
     * Creates a controller for the session, registers the callback, and installs the controller on
     * the activity so that MediaControllerCompat.getMediaController returns it. It then renders
     * the current state, sends the init-podcast command, and only after controls is set runs
     * extractDataAndPlay, because play(data) does nothing without controls.
     */
    @Throws(RemoteException::class)
    private fun connectToSession(token: MediaSessionCompat.Token) {
        val mediaActivity: FragmentActivity = requireActivity()
        controller = MediaControllerCompat(
            mediaActivity,
            token
        )
        controller!!.registerCallback(controllerCallback)
        MediaControllerCompat.setMediaController(
            mediaActivity,
            controller
        )
        controls = controller!!.transportControls
        // Replays the session's current state and metadata right away, so the screen does not wait
        // for the next change.
        controllerCallback.onPlaybackStateChanged(controller!!.playbackState)
        controllerCallback.onMetadataChanged(controller!!.metadata)

        // The command's result is ignored.
        controller!!.sendCommand(
            PlayerForegroundService.COMMAND_INIT_PODCAST,
            null,
            object :
                ResultReceiver(null) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                    //no-op
                }
            })

        extractDataAndPlay()
    }
    //</editor-fold>

    //<editor-fold desc="Private Logic">
    private fun extractDataAndPlay() {
        // Each key is removed after use. Every onStart reconnects and runs this method again, so a
        // later pass takes another branch instead of replaying the same request.
        if (arguments != null && requireArguments().containsKey(ARG_STREAM_LIVE)) {
            requireArguments().remove(ARG_STREAM_LIVE)
        } else if (arguments != null && requireArguments().containsKey(ARG_STREAM_PODCAST)) {
            podcastItem = requireArguments().getSerializable(ARG_STREAM_PODCAST) as PodcastItem?
            requireArguments().remove(ARG_STREAM_PODCAST)
        } else {
            // With neither key present, the backend data is cleared, so the play() below starts
            // something only if podcastItem is already set.
            playerBackendData = null
        }

        play()
    }

    private fun play() {
        // A podcast takes priority over live data. The mode is set before setupLayout so the
        // matching layout is built.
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
     * Null data resumes the current item. Otherwise the service receives the stream URL together
     * with the item's metadata under KEY_METADATA. Nothing happens while disconnected.
     */
    fun play(data: PlayerPlaybackData?) {
        if (controls != null) {
            if (data != null) {
                val extras = Bundle()
                extras.putParcelable(PlayerForegroundService.KEY_METADATA, data.asMetadata())
                controls!!.playFromUri(Uri.parse(data.url), extras)
            } else {
                controls!!.play()
            }
        }
    }

    /**
     * True only while connected and the session reports playing or buffering.
     */
    fun isPlayingOrBuffering(): Boolean {
        if (controller != null) {
            val playbackState = controller!!.playbackState
            return playbackState != null && (
                    playbackState.state == PlaybackStateCompat.STATE_PLAYING ||
                            playbackState.state == PlaybackStateCompat.STATE_BUFFERING)
        }
        return false
    }

    private fun disconnectFromSession() {
        // Two separate try blocks let a failing disconnect still clear the controller; finally
        // always drops the browser.
        try {
            mediaBrowser?.disconnect()
        } catch (exception: IllegalStateException) {
            exception.printStackTrace()
        } finally {
            mediaBrowser = null
        }
        try {
            clearMediaController()
        } catch (exception: IllegalStateException) {
            exception.printStackTrace()
        }
    }

    private fun setPlaying(playing: Boolean) {
        // Only the icon and the flag change here; playback itself is untouched.
        isCurrentPlaying = playing

        if (isCurrentPlaying) {
            ivPlayerPlayPause.setImageResource(R.drawable.ic_player_pause)
        } else {
            ivPlayerPlayPause.setImageResource(R.drawable.ic_player_play)
        }
    }

    private fun clearMediaController() {
        if (controller != null) {
            // Errors while unregistering are swallowed. The fields are nulled so that later
            // transport calls become no-ops.
            try {
                controller!!.unregisterCallback(controllerCallback)
            } catch (ignored: Exception) {
            }
            controller = null
            controls = null
            MediaControllerCompat.setMediaController(requireActivity(), null)
        }
    }
    //</editor-fold>

    //<editor-fold desc="Progress Handling">
    override fun onProgressUpdate(milliseconds: Long) {
        // Ticks past the range are dropped from the slider, but the progress text still updates.
        if (milliseconds.toFloat() <= sliderBarPlayerMusic.valueTo) {
            sliderBarPlayerMusic.value = milliseconds.toFloat()
        }
        tvPlayerProgress.text = milliSecondsToTimer(milliseconds)
    }

    /**
     * Formats milliseconds as [h:]m:ss, with the hour shown only when nonzero and minutes not
     * padded. For example, 65000 gives "1:05" and 3725000 gives 1 h, 2 min, 5 s, which is
     * "1:2:05".
     */
    fun milliSecondsToTimer(milliseconds: Long): String? {
        var finalTimerString = ""
        var secondsString = ""

        // Convert total duration into time
        val hours = (milliseconds / (1000 * 60 * 60)).toInt()
        val minutes = (milliseconds % (1000 * 60 * 60)).toInt() / (1000 * 60)
        val seconds = (milliseconds % (1000 * 60 * 60) % (1000 * 60) / 1000).toInt()

        // Add hours if there
        if (hours > 0) {
            finalTimerString = "$hours:"
        }

        // Prepending 0 to seconds if it is one digit
        if (seconds < 10) {
            secondsString = "0$seconds"
        } else {
            secondsString = "" + seconds
        }

        finalTimerString = "$finalTimerString$minutes:$secondsString"

        return finalTimerString
    }
    //</editor-fold>
}
