/*
 * Exercises the player from the phone's start under Robolectric. It covers live playback starting
 * on its own, the mini and full players, podcasts with seeking and autoplay, the sleep timer, the
 * options and playlist screens, the media notification, track polling, and audio focus. Playback
 * is read through a new MediaControllerCompat on the running PlayerForegroundService's session
 * token. isPlaying requires both the PLAYING state and the given media URI in the metadata.
 * Notification actions and startForegroundService intents are handed to the service by calling
 * onStartCommand directly. tearDown restores the media duration and removes any computation
 * scheduler hook a test installed.
 */
package com.app.europafm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.v3.player.service.PlayerForegroundService
import com.app.europafm.v3.ui.MainActivity
import com.app.europafm.v3.ui.player.full.PlayerFragment
import com.app.europafm.v3.ui.player.full.SleepTimePickerDialog
import com.app.europafm.v3.ui.player.options.PlayerOptionsFragment
import com.app.europafm.v3.ui.player.options.PlayerPlaylistFragment
import com.app.europafm.v3.ui.schedule.details.ShowDetailsFragment
import com.app.europafm.v3.ui.webview.WebBrowserFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.slider.Slider
import io.reactivex.Scheduler
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** P15 to P20: the player, from the phone's start, against the station API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PlayerTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The media URIs the session metadata carries for live playback and for a podcast episode with
     * the given id.
     */
    private val live = "${TestHost.api.url()}/files/live.wav"
    private fun podcast(id: Int) = "${TestHost.api.url()}/files/podcast.wav?id=$id"

    @Before
    fun setUp() = TestHost.start()

    @After
    fun tearDown() {
        // Tests that set a longer or shorter duration depend on this reset, so the next test runs
        // with 60_000 ms again.
        TestHost.mediaDurationMs = 60_000
        // A null handler removes the PeriodicOn hook, so later tests get the real computation
        // scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(null)
    }

    @Test
    fun liveStartsOnItsOwnAndTheMiniPlayerPausesResumesAndOpensTheFullPlayer() {
        val main = TestHost.phoneMain()
        // Live playback starts without any tap once Home is up.
        TestHost.waitUntil { isPlaying(live) }
        assertEquals("MATINALUL DE DIMINEAȚĂ / Ana Pop, Mihai Ionescu", main.view<TextView>(R.id.tvPlayerSmallTitle).text.toString())
        assertEquals("07:00 - 10:00", main.view<TextView>(R.id.tvPlayerSmallSubtitle).text.toString())
        val playPause = main.view<ImageView>(R.id.ivPlayerSmallPlayPause)
        // createdFromResId gives the drawable resource the icon came from: pause while playing,
        // play once paused.
        assertEquals(R.drawable.ic_player_small_pause, shadowOf(playPause.drawable).createdFromResId)

        playPause.performClick()
        TestHost.waitUntil { state() == PlaybackStateCompat.STATE_PAUSED }
        assertEquals(R.drawable.ic_player_small_play, shadowOf(playPause.drawable).createdFromResId)
        playPause.performClick()
        TestHost.waitUntil { isPlaying(live) }

        main.view<View>(R.id.fragmentSmallPlayer).performClick()
        // fragment searches every fragment manager, nested ones included, so the player is found
        // wherever it is added.
        TestHost.waitUntil { main.fragment<PlayerFragment>()?.isVisible == true }
    }

    @Test
    fun fullPlayerShowsLiveWithTrackScheduleNextShowAndTodaysShowsAndItsSponsorOpensItsPage() {
        val main = openFullPlayer()
        // The other-shows list and the next-show title are awaited before any field is read.
        TestHost.waitUntil { main.view<RecyclerView>(R.id.rvOthers).childCount > 0 && main.view<TextView>(R.id.tvWhatsNextTitle).text.isNotEmpty() }
        assertEquals("Matinalul de dimineață", main.view<TextView>(R.id.tvPlayerTitle).text.toString())
        assertEquals("LUMINI DE ORAȘ  /   Ana și Trupa", main.view<TextView>(R.id.tvMusicName).text.toString())
        assertEquals("07:00 - 10:00", main.view<TextView>(R.id.tvPlayerSchedule).text.toString())
        assertTrue(main.view<View>(R.id.ivPlayerLiveBadge).isShown)
        assertEquals("Drumul spre casă", main.view<TextView>(R.id.tvWhatsNextTitle).text.toString())
        assertEquals(3, main.view<RecyclerView>(R.id.rvOthers).adapter!!.itemCount)

        val playPause = main.view<View>(R.id.ivPlayerPlayPause)
        playPause.performClick()
        TestHost.waitUntil { state() == PlaybackStateCompat.STATE_PAUSED }
        playPause.performClick()
        TestHost.waitUntil { isPlaying(live) }

        // The sponsor banner shows only once it has loaded, so it is awaited before the tap.
        TestHost.waitUntil { main.view<View>(R.id.flPlayerAd).isShown }
        main.view<View>(R.id.ivPlayerAd).performClick()
        TestHost.waitUntil { main.fragment<WebBrowserFragment>()?.isVisible == true }
        // The browser fragment's arguments, as text, must contain the sponsor's page.
        assertTrue(main.fragment<WebBrowserFragment>()!!.requireArguments().toString().contains("/files/page.html?sponsor=1"))
    }

    @Test
    fun aPodcastShowsItsProgressSeeksBy15sAndWithAutoplayOnTheNextOneFollowsWhenItEnds() {
        // A 40 s episode, so the progress indicator's max is 40_000 ms.
        TestHost.mediaDurationMs = 40_000
        val main = TestHost.phoneMain()
        playFirstPodcast(main)
        val progress = main.view<CircularProgressIndicator>(R.id.cpPodcastProgress)
        assertTrue(progress.isShown)
        assertEquals(40_000, progress.max)
        // Waits for at least 2 s of playback before opening the full player.
        TestHost.waitUntil { progress.progress >= 2_000 }

        main.view<View>(R.id.fragmentSmallPlayer).performClick()
        TestHost.waitUntil { main.fragment<PlayerFragment>()?.isVisible == true }
        assertEquals("Invitatul zilei", main.view<TextView>(R.id.tvPlayerTitle).text.toString())
        TestHost.waitUntil { main.view<TextView>(R.id.tvWhatsNextTitle).text.toString() == "Rubrica de trafic" }
        TestHost.waitUntil { main.view<RecyclerView>(R.id.rvOthers).childCount > 0 }
        val slider = main.view<Slider>(R.id.sliderBarPlayerMusic)
        val before = slider.value
        main.view<View>(R.id.ivPlayerForward).performClick()
        // Forward moves 15 s, so the slider reaches at least before + 15_000, and the position
        // must lie within 2 s above that. Backward then brings it below before + 3_000.
        TestHost.waitUntil { slider.value >= before + 15_000 }
        assertTrue(position() in (before + 15_000).toLong()..(before + 17_000).toLong())
        main.view<View>(R.id.ivPlayerBackward).performClick()
        TestHost.waitUntil { position() < before + 3_000 }
        assertEquals("Invitatul zilei, ediția din 20.05.2025.", session().metadata.getText(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION))

        val autoplay = main.view<SwitchCompat>(R.id.swAutoPlay)
        assertTrue(autoplay.isShown)
        autoplay.performClick()
        // With autoplay on, the end of episode 31 starts episode 32. The 1_000 ms step lets the
        // wait cover the rest of the 40 s episode.
        TestHost.waitUntil(stepMs = 1_000) { isPlaying(podcast(32)) }
        assertEquals("Rubrica de trafic", main.view<TextView>(R.id.tvPlayerTitle).text.toString())
    }

    @Test
    fun sleepTimerCountsDownAndPausesPlaybackAtZero() {
        // 600 s of media, so the stream cannot end before the timer does.
        TestHost.mediaDurationMs = 600_000
        val main = openFullPlayer()
        val picker = openSleepTimer(main)
        picker.view<TimePicker>(R.id.timePicker).minute = 1
        picker.view<View>(R.id.tvTimerStart).performClick()
        // From one minute, the label counting down to 0:58 shows that the timer runs while
        // playback continues.
        TestHost.waitUntil(stepMs = 1_000) { main.view<TextView>(R.id.tvPlayerSetSleep).text == "0:58" }
        assertTrue(isPlaying(live))
        // The timer outlives the player screen: closed, it pauses through the service.
        main.onBackPressed()
        // The pause comes as an intent started for the service, so every poll hands pending
        // intents to it before checking the state.
        TestHost.waitUntil(stepMs = 5_000) { deliverServiceIntents(); state() == PlaybackStateCompat.STATE_PAUSED }
    }

    @Test
    fun optionsShowTheLastSongsWithTheLiveOneFirstShareTheShowAndOpenItsDetails() {
        val main = openFullPlayer()
        main.view<View>(R.id.ivPlayerMore).performClick()
        TestHost.waitUntil { main.fragment<PlayerOptionsFragment>()?.isVisible == true }
        main.view<View>(R.id.tvLastSongs).performClick()
        TestHost.waitUntil { main.fragment<PlayerPlaylistFragment>()?.view?.findViewById<RecyclerView>(R.id.rvPlayerPlaylist)?.childCount == 4 }
        val rows = main.fragment<PlayerPlaylistFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rvPlayerPlaylist)
        assertEquals("NOW LIVE / Matinalul de dimineață", rows.getChildAt(0).findViewById<TextView>(R.id.tvNowLive).text.toString())
        assertEquals("Lumini de oraș", rows.getChildAt(0).findViewById<TextView>(R.id.tvSongTrackName).text.toString())
        assertEquals("Vară fără sfârșit", rows.getChildAt(2).findViewById<TextView>(R.id.tvSongTrackName).text.toString())
        main.onBackPressed()

        TestHost.waitUntil { main.fragment<PlayerPlaylistFragment>() == null }
        main.view<View>(R.id.tvShareShow).performClick()
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/files/page.html?show=21"))

        main.view<View>(R.id.tvShowDetails).performClick()
        TestHost.waitUntil { main.fragment<ShowDetailsFragment>()?.isVisible == true }
        assertEquals(null, main.fragment<PlayerFragment>())
        TestHost.waitUntil { main.view<TextView>(R.id.tvShowName).text.toString() == "Matinalul de dimineață" }
    }

    @Test
    fun mediaNotificationShowsTheTitleAndItsPlayPauseActs() {
        TestHost.phoneMain()
        TestHost.waitUntil { isPlaying(live) }
        var notification = notification()
        assertEquals("Matinalul de dimineață", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Lumini de oraș", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // actions[0] is play/pause. After the pause, the rebuilt notification's first action is
        // titled Play, and after resuming it is titled Pause.
        deliver(notification.actions[0])
        TestHost.waitUntil { state() == PlaybackStateCompat.STATE_PAUSED }
        notification = notification()
        assertEquals(app.getString(R.string.label_play), notification.actions[0].title)
        deliver(notification.actions[0])
        TestHost.waitUntil { isPlaying(live) }
        assertEquals(app.getString(R.string.label_pause), notification().actions[0].title)
    }

    // Rules, branches and error paths the jobs rest on.

    @Test
    fun sleepTimerLeftAtZeroPausesAtOnceAndStopEndsTheCountDown() {
        TestHost.mediaDurationMs = 600_000
        val main = openFullPlayer()
        openSleepTimer(main).view<View>(R.id.tvTimerStart).performClick()
        // With the picker left at zero, Start pauses playback at once through the service.
        TestHost.waitUntil(stepMs = 1_000) { deliverServiceIntents(); state() == PlaybackStateCompat.STATE_PAUSED }

        main.view<View>(R.id.ivPlayerPlayPause).performClick()
        TestHost.waitUntil { isPlaying(live) }
        val picker = openSleepTimer(main)
        picker.view<TimePicker>(R.id.timePicker).minute = 1
        picker.view<View>(R.id.tvTimerStart).performClick()
        TestHost.waitUntil(stepMs = 1_000) { main.view<TextView>(R.id.tvPlayerSetSleep).text == "0:59" }
        // Stop resets the label to 0:00. Two minutes of looper time and any delivered service
        // intents later, live playback is still running.
        openSleepTimer(main).view<View>(R.id.tvTimerStop).performClick()
        TestHost.waitUntil { main.view<TextView>(R.id.tvPlayerSetSleep).text == "0:00" }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(2))
        deliverServiceIntents()
        assertTrue(isPlaying(live))
    }

    @Test
    fun liveTrackFollowsTrackInfoEvery10sAlsoAfterAFailedPoll() {
        val clock = TestScheduler()
        // Only tasks submitted through schedulePeriodicallyDirect move with clock. All other
        // computation work runs on the real scheduler.
        RxJavaPlugins.setComputationSchedulerHandler { real -> PeriodicOn(clock, real) }
        val trackInfo = TrackInfoServer()
        TestHost.phoneMain()
        TestHost.waitUntil { isPlaying(live) }

        trackInfo.failing = true
        // The first 10 s tick polls and gets a 500. The next tick polls again after recovery, and
        // the new track title reaches the session metadata.
        clock.advanceTimeBy(10, TimeUnit.SECONDS)
        TestHost.waitUntil { trackInfo.failed > 0 }
        trackInfo.failing = false
        trackInfo.edit = { it.replace("Lumini de oraș", "Cântec nou") }
        clock.advanceTimeBy(10, TimeUnit.SECONDS)
        TestHost.waitUntil { session().metadata?.getText(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE)?.toString() == "Cântec nou" }
    }

    @Test
    fun lastSongsShowWhenNoShowIsOnAir() {
        val trackInfo = TrackInfoServer()
        // Empties the show array in track_info.json, so no show is on air.
        trackInfo.edit = { it.replace(Regex("\"show\": \\[[^\\]]*]"), "\"show\": []") }
        val main = openFullPlayer()
        // The playlist icon still leads to the four last songs.
        main.view<View>(R.id.ivIconPlaylist).performClick()
        TestHost.waitUntil { main.fragment<PlayerPlaylistFragment>()?.view?.findViewById<RecyclerView>(R.id.rvPlayerPlaylist)?.childCount == 4 }
    }

    @Test
    fun aTransientFocusLossPausesTillFocusReturnsUnlessTheUserPausedMeanwhile() {
        TestHost.phoneMain()
        TestHost.waitUntil { isPlaying(live) }
        // The listener from the last audio focus request, which receives the focus changes below.
        val focus = shadowOf(app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).lastAudioFocusRequest.listener
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        TestHost.waitUntil { state() == PlaybackStateCompat.STATE_PAUSED }
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        TestHost.waitUntil { isPlaying(live) }
        // Reads the service's private playbackManager and its wifiLock by reflection. The lock is
        // held while live is playing.
        val manager = PlayerForegroundService::class.java.getDeclaredField("playbackManager").apply { isAccessible = true }.get(TestHost.playerService)
        assertTrue((manager.javaClass.getDeclaredField("wifiLock").apply { isAccessible = true }.get(manager) as WifiManager.WifiLock).isHeld)
        // Headphones unplugged: the stream pauses.
        app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        // The noisy broadcast reaches the service as a started intent, so intents are delivered on
        // each poll.
        TestHost.waitUntil { deliverServiceIntents(); state() == PlaybackStateCompat.STATE_PAUSED }

        session().transportControls.play()
        TestHost.waitUntil { isPlaying(live) }
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        TestHost.waitUntil { state() == PlaybackStateCompat.STATE_PAUSED }
        session().transportControls.pause()
        // A user pause during the transient loss wins: regaining focus and two more seconds of
        // looper time leave playback paused.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state())
        // A controller's command without a result receiver.
        session().sendCommand(PlayerForegroundService.COMMAND_INIT_PODCAST, null, null)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun openFullPlayer(): MainActivity {
        val main = TestHost.phoneMain()
        TestHost.waitUntil { isPlaying(live) }
        main.view<View>(R.id.fragmentSmallPlayer).performClick()
        // The live badge shows that the full player has bound the live stream.
        TestHost.waitUntil { main.fragment<PlayerFragment>()?.isVisible == true && main.view<View>(R.id.ivPlayerLiveBadge).isShown }
        return main
    }

    private fun openSleepTimer(main: MainActivity): View {
        main.view<View>(R.id.tvPlayerSetSleep).performClick()
        val player = main.fragment<PlayerFragment>()!!
        TestHost.waitUntil { player.childFragmentManager.fragments.any { it is SleepTimePickerDialog && it.view != null } }
        // The picker is a dialog in the player's child fragment manager. single() fails unless
        // exactly one is open.
        return player.childFragmentManager.fragments.filterIsInstance<SleepTimePickerDialog>().single().requireView()
    }

    /** Podcasts tab, the first show's page, its first episode. */
    private fun playFirstPodcast(main: MainActivity) {
        // Sets the bottom navigation's selection directly instead of tapping. The first show's
        // first episode is the one with id 31.
        main.view<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_podcast_container
        TestHost.waitUntil { main.findViewById<RecyclerView>(R.id.rvPodcastsList)?.let { it.isShown && it.childCount > 0 } == true }
        main.view<RecyclerView>(R.id.rvPodcastsList).getChildAt(0).performClick()
        TestHost.waitUntil { main.findViewById<RecyclerView>(R.id.rvEpisodes)?.let { it.isShown && it.childCount > 0 } == true }
        main.view<RecyclerView>(R.id.rvEpisodes).getChildAt(0).performClick()
        TestHost.waitUntil { isPlaying(podcast(31)) }
    }

    private inline fun <reified T> MainActivity.fragment(): T? = all(supportFragmentManager).filterIsInstance<T>().firstOrNull()

    /**
     * Depth-first list of every fragment, including all nested child fragment managers.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Fails with the missing view's resource name instead of returning null.
     */
    private fun <T : View> View.view(id: Int): T = findViewById<T>(id) ?: error("no ${resources.getResourceEntryName(id)}")

    private fun <T : View> MainActivity.view(id: Int): T = window.decorView.view(id)

    /**
     * A new controller on every call. It throws while the service or its session token is absent.
     */
    private fun session() = MediaControllerCompat(app, TestHost.playerService!!.sessionToken!!)

    private fun state() = session().playbackState?.state

    private fun position() = session().playbackState!!.position

    private fun isPlaying(url: String) = state() == PlaybackStateCompat.STATE_PLAYING &&
        session().metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) == url

    /**
     * Exactly one notification must be posted, or single() fails.
     */
    private fun notification(): Notification =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()

    /** A notification action's service intent, handed to the service as the system does. */
    private fun deliver(action: Notification.Action) {
        // savedIntent is the intent the PendingIntent wraps. It is passed with flags 0 and startId
        // 1.
        TestHost.playerService!!.onStartCommand(shadowOf(action.actionIntent).savedIntent, 0, 1)
    }

    /** The intents started for the player service (startForegroundService), handed to it as the system does. */
    private fun deliverServiceIntents() {
        while (true) {
            // Drains every started service intent. Intents for other services are dropped.
            val intent = shadowOf(app).nextStartedService ?: return
            if (intent.component?.className == PlayerForegroundService::class.java.name) {
                TestHost.playerService!!.onStartCommand(intent, 0, 1)
            }
        }
    }

    /** Computation work as usual, but periodic tasks (the live polling) move with [clock]. */
    private class PeriodicOn(private val clock: Scheduler, private val real: Scheduler) : Scheduler() {
        /**
         * Workers come from the real scheduler, so delayed and immediate tasks keep real timing.
         */
        override fun createWorker() = real.createWorker()
        override fun schedulePeriodicallyDirect(run: Runnable, initialDelay: Long, period: Long, unit: TimeUnit) =
            clock.schedulePeriodicallyDirect(run, initialDelay, period, unit)
    }

    /** The API stand-in behind a server of the test's, whose track_info.json can be changed or fail. */
    private class TrackInfoServer {
        /**
         * Volatile, because the server's threads read these fields while the test thread sets
         * them.
         */
        @Volatile var edit: (String) -> String = { it }
        @Volatile var failing = false
        @Volatile var failed = 0

        init {
            TestHost.inFront {
                when {
                    // Other paths return null. While failing, the poll answers 500 and is counted.
                    // Otherwise the response is forwarded with its body passed through edit.
                    it.path != "/track_info.json" -> null
                    failing -> MockResponse().setResponseCode(500).also { failed++ }
                    else -> TestHost.forward(it).run { setBody(edit(getBody()!!.readUtf8())) }
                }
            }
        }
    }
}
