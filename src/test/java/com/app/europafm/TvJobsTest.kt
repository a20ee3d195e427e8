/*
 * Drives the TV app from its leanback launcher under Robolectric with native graphics at a
 * television configuration. Each test calls TestHost.start first, opens TvMainActivity through
 * tvMain, and moves between the browse screen's pages with page(). Playback is checked through a
 * MediaControllerCompat on the player service's session token, and screen state through view text,
 * focus and centre pixels. Every wait turns the main looper in 100 ms steps. Some tests put an
 * inFront server ahead of the API to fail, delay or rewrite chosen responses.
 */
package com.app.europafm

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import com.app.europafm.TestHost.view
import com.app.europafm.tv.ui.TvMainActivity
import com.app.europafm.tv.ui.screens.contact.TvContactFragmentWrapper
import com.app.europafm.tv.ui.screens.news.TvNewsFragmentWrapper
import com.app.europafm.tv.ui.screens.nowplaying.TvNowPlayingFragmentWrapper
import com.app.europafm.tv.ui.screens.podcasts.TvPodcastsFragmentWrapper
import com.app.europafm.tv.ui.screens.privacy.TvPrivacyPolicyFragmentWrapper
import com.app.europafm.tv.ui.screens.articleDetails.TvArticleDetailsActivity
import com.app.europafm.v3.player.data.PlayerPlaybackData
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/** T2 to T8: the TV app's jobs, run from its leanback launcher (T8 through TvArticleDetailsActivity.start). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class TvJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * mediaDurationMs lives on a shared object, so a test that shortens it, as the autoplay test
     * does, would otherwise leave the shorter length for the tests after it.
     */
    @After
    fun restore() {
        TestHost.mediaDurationMs = 60_000
    }

    // T2
    @Test
    fun liveStreamStartsOnItsOwn() {
        TestHost.start()
        TestHost.tvMain()

        val session = session()
        // Playback starts asynchronously after the main screen is up, so the test waits on the
        // session state instead of checking it once.
        TestHost.waitUntil { session.playbackState?.state == PlaybackStateCompat.STATE_PLAYING }
        assertTrue(PlayerPlaybackData.isLive(session.metadata))
        assertEquals("${TestHost.api.url()}/files/live.wav", session.metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI))
    }

    /**
     * This test has no assertion. It passes if the work left behind by a screen destroyed right
     * after setup throws nothing once the clock moves on.
     */
    @Test
    fun aMainScreenLeftWithinItsFirstSecondBuildsNoHeadersAfterwards() {
        TestHost.start()
        Robolectric.buildActivity(TvMainActivity::class.java).setup().pause().stop().destroy()
        // Moves the looper clock two seconds past the destroy, so anything the activity posted for
        // later runs against a destroyed activity.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
    }

    @Test
    fun liveStartsWhenTheOnAirDataComesAfterThePlayerConnected() {
        TestHost.start()
        // Counts on-air requests: the first gets a 500, and every later one is forwarded but its
        // headers are held back three seconds of real time. Any other path returns null and goes
        // to the API unchanged.
        var onAirAsked = 0
        // The splash's on-air request fails, so the main screen's one is the first answer: a slow one.
        TestHost.inFront { if (it.path == "/track_info.json") { if (onAirAsked++ == 0) MockResponse().setResponseCode(500) else TestHost.forward(it).setHeadersDelay(3, TimeUnit.SECONDS) } else null }
        TestHost.tvMain()

        val session = session()
        TestHost.waitUntil { session.playbackState?.state == PlaybackStateCompat.STATE_PLAYING }
        assertTrue(PlayerPlaybackData.isLive(session.metadata))
    }

    // T3
    @Test
    fun nowPlayingShowsTheLiveShowAndPlaysOrPauses() {
        TestHost.start()
        val main = TestHost.tvMain()

        // The progress text is compared as a string: "0:01" sorts below "0:02" and "0:05" above
        // it, so this waits until at least two seconds show.
        TestHost.waitUntil { main.text(R.id.tvPlayerTitle).isNotEmpty() && main.text(R.id.tvPlayerProgress) >= "0:02" }
        assertEquals("Matinalul de dimineață", main.text(R.id.tvPlayerTitle))
        assertEquals("07:00 - 10:00", main.text(R.id.tvPlayerSchedule))
        assertEquals("Ana Pop, Mihai Ionescu", main.text(R.id.tvPlayerHostName))
        // startsWith because the label may carry more text after the track and artist.
        assertTrue(main.text(R.id.tvMusicName), main.text(R.id.tvMusicName).startsWith("LUMINI DE ORAȘ / Ana și Trupa"))
        assertTrue(main.view<View>(R.id.ivPlayerLiveBadge).isShown)

        val session = session()
        val playPause = main.view<ImageView>(R.id.ivPlayerPlayPause)
        playPause.performClick()
        // Waits on both the session state and the icon, because the icon changes only after the
        // controller reports the new state.
        TestHost.waitUntil { session.playbackState.state == PlaybackStateCompat.STATE_PAUSED && playPause.shows(R.drawable.ic_player_play) }
        playPause.performClick()
        TestHost.waitUntil { session.playbackState.state == PlaybackStateCompat.STATE_PLAYING && playPause.shows(R.drawable.ic_player_pause) }
    }

    @Test
    fun nowPlayingOfAPodcastSkipsSeeksAndMovesFocusWithTheDpad() {
        TestHost.start()
        val main = TestHost.tvMain()
        // Plays the first row's first podcast, then returns to the now-playing page to watch it.
        main.clickPodcastCard(0)
        main.page(0)
        // "1:00" is the 60_000 ms length TestHost gives every media URL.
        TestHost.waitUntil { main.text(R.id.tvPlayerTitle) == "Invitatul zilei" && main.text(R.id.tvPlayerFullLength) == "1:00" }
        assertTrue(main.text(R.id.tvPlayerSchedule), main.text(R.id.tvPlayerSchedule).contains(" / "))
        // The badge is hidden while a podcast, not the live stream, plays.
        assertFalse(main.view<View>(R.id.ivPlayerLiveBadge).isShown)

        val bar = main.view<SeekBar>(R.id.sliderBarPlayerMusic)
        // Progress is in milliseconds, so this waits for two seconds of playback before skipping.
        TestHost.waitUntil { bar.progress >= 2000 }
        val start = bar.progress
        main.view<View>(R.id.ivPlayerForward).performClick()
        // Forward must add at least 15 s; soon() allows ten turns, about one second of clock, for
        // the seek to land.
        soon { bar.progress >= start + 15_000 }
        val later = bar.progress
        main.view<View>(R.id.ivPlayerBackward).performClick()
        // The bound is 14_000 rather than 15_000, which leaves up to a second for playback that
        // goes on while soon() turns the looper.
        soon { bar.progress <= later - 14_000 }

        // D-pad: into the page (the headers hide), then from play/pause to the skip buttons and back, up to the bar, which seeks, and down again.
        val browse = main.supportFragmentManager.fragments.filterIsInstance<BrowseSupportFragment>().single()
        // Hides the headers so that D-pad keys move focus inside the page instead of along the
        // header list.
        browse.startHeadersTransition(false)
        TestHost.waitUntil { !browse.isInHeadersTransition }
        main.view<View>(R.id.ivPlayerPlayPause).requestFocus()
        // Each pair is a key and the view expected to hold focus after it, applied in order from
        // play/pause.
        for ((key, focused) in listOf(KeyEvent.KEYCODE_DPAD_RIGHT to R.id.ivPlayerForward, KeyEvent.KEYCODE_DPAD_LEFT to R.id.ivPlayerPlayPause,
                KeyEvent.KEYCODE_DPAD_LEFT to R.id.ivPlayerBackward, KeyEvent.KEYCODE_DPAD_RIGHT to R.id.ivPlayerPlayPause,
                KeyEvent.KEYCODE_DPAD_UP to R.id.sliderBarPlayerMusic)) {
            main.key(key)
            assertTrue("focus after $key", main.view<View>(focused).isFocused)
        }
        val session = session()
        // Position of playback when the bar takes focus; DPAD_RIGHT on the focused bar must then
        // move the session at least 3000 ms further.
        val onBar = bar.progress
        main.key(KeyEvent.KEYCODE_DPAD_RIGHT)
        soon { session.playbackState.position >= onBar + 3000 }
        // DPAD_DOWN from the bar must hand focus back to play/pause.
        main.key(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(main.view<View>(R.id.ivPlayerPlayPause).isFocused)
    }

    // T4
    @Test
    fun newsShowsCategoriesRecommendedAndTheCategorysNewsAndACardOpensItsLink() {
        TestHost.start()
        val main = TestHost.tvMain()
        // Installed so the card's ACTION_VIEW intent resolves to an activity.
        TestHost.installBrowser()
        val news = main.page(1) as RowsSupportFragment
        // Waits for all three rows and for the third row's first card to be bound, since rows can
        // appear before their cards.
        TestHost.waitUntil { news.adapter.size() == 3 && news.card(2, 0) != null }

        // The first row carries no header name; it holds the categories.
        assertEquals(listOf("", "Recommended", "Actualitate"), (0 until 3).map { (news.adapter.get(it) as ListRow).headerItem.name })
        assertEquals(listOf(4, 2, 5), (0 until 3).map { (news.adapter.get(it) as ListRow).adapter.size() })
        val card = news.card(2, 0)!!
        assertEquals("Traficul din centrul orașului, deviat în weekend", card.findViewById<TextView>(R.id.tvTitle).text.toString())
        card.performClick()
        // The intent the app started for the link, taken from the application shadow.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("${TestHost.api.url()}/files/page.html?article=101", opened.dataString)
    }

    @Test
    fun aNewsCardWithNoBrowserShowsAToast() {
        TestHost.start()
        val main = TestHost.tvMain()
        val news = main.page(1) as RowsSupportFragment
        TestHost.waitUntil { news.card(2, 0) != null }

        news.card(2, 0)!!.performClick()
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(app.getString(R.string.tv_error_message_no_browser_installed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCategoryWhoseNewsFailToLoadKeepsTheCategoriesRow() {
        TestHost.start()
        var failed = 0
        // Every category-news request fails with a 500; failed counts them, so the test knows at
        // least one failure has reached the app.
        TestHost.inFront { if (it.path!!.contains("/posts/category/")) MockResponse().setResponseCode(500).also { failed++ } else null }
        val main = TestHost.tvMain()
        val news = main.page(1) as RowsSupportFragment

        TestHost.waitUntil { failed > 0 }
        var turns = 0
        // Turns the looper 50 more times, 5 s of clock at 100 ms a turn, giving any late update or
        // retry time to change the rows.
        TestHost.waitUntil { turns++ == 50 }
        // Only the categories row may remain after its category's news fails.
        assertEquals(1, news.adapter.size())
        assertTrue(news.card(0, 0)!!.isShown)
    }

    // T5
    @Test
    fun aPodcastCardPlaysItsPodcastAndAgainReturnsToLive() {
        TestHost.start()
        val main = TestHost.tvMain()
        val podcasts = main.page(2) as RowsSupportFragment
        TestHost.waitUntil { podcasts.card(0, 0) != null }
        // Three rows, the first headed by a show's name.
        assertEquals(3, podcasts.adapter.size())
        assertEquals("Matinalul de dimineață", (podcasts.adapter.get(0) as ListRow).headerItem.name)

        val session = session()
        // The first row's second card, whose podcast is id 32, as the URI check below shows.
        val card = podcasts.card(0, 1)!!
        val status = card.findViewById<ImageView>(R.id.ivPlayStatus)
        // Before the click the card's status must show the play art.
        TestHost.waitUntil { status.shows(R.drawable.ic_player_play) }
        card.performClick()
        TestHost.waitUntil { session.playbackState?.state == PlaybackStateCompat.STATE_PLAYING && !PlayerPlaybackData.isLive(session.metadata) && status.shows(R.drawable.ic_player_pause) }
        assertEquals("${TestHost.api.url()}/files/podcast.wav?id=32", session.metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI))

        // A second click on the playing card goes back to live, and the card's status returns to
        // the play art.
        card.performClick()
        TestHost.waitUntil { session.playbackState?.state == PlaybackStateCompat.STATE_PLAYING && PlayerPlaybackData.isLive(session.metadata) && status.shows(R.drawable.ic_player_play) }
    }

    @Test
    fun cardsLoadedWhileAPodcastPlaysMarkItTillAnotherIsClicked() {
        TestHost.start()
        val main = TestHost.tvMain()
        // Plays the second card, id 32, then leaves the page and comes back, so the cards the test
        // checks are the ones loaded while that podcast plays.
        var podcasts = main.clickPodcastCard(1)
        val session = session()
        TestHost.waitUntil { session.metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == "32" }
        main.page(0)
        podcasts = main.page(2) as RowsSupportFragment
        // Nullable because a card may not be bound yet while the page reloads.
        fun status(item: Int) = podcasts.card(0, item)?.findViewById<ImageView>(R.id.ivPlayStatus)
        TestHost.waitUntil { status(1)?.shows(R.drawable.ic_player_pause) == true }

        podcasts.card(0, 0)!!.performClick()
        // Clicking the first card must move the pause mark to it and put the play art back on the
        // second.
        TestHost.waitUntil { status(0)!!.shows(R.drawable.ic_player_pause) && status(1)!!.shows(R.drawable.ic_player_play) }
    }

    @Test
    fun aPodcastThatEndsIsFollowedByTheNextWhenAutoplayIsOn() {
        // A 3000 ms length makes the first podcast end after about thirty looper turns.
        TestHost.mediaDurationMs = 3000
        TestHost.start()
        // Written with commit() before the app starts, so autoplay is already on when the first
        // podcast ends.
        app.getSharedPreferences("APP_PREFERENCES", 0).edit().putBoolean("KEY_AUTOPLAY_ENABLED", true).commit()
        val main = TestHost.tvMain()
        main.clickPodcastCard(0)
        val session = session()
        TestHost.waitUntil { session.metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == "31" }
        // Autoplay must go from podcast 31, the first card, to 32, the second, and keep playing.
        TestHost.waitUntil { session.metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == "32" && session.playbackState.state == PlaybackStateCompat.STATE_PLAYING }
    }

    // T6
    @Test
    fun contactShowsAddressAndPhone() {
        TestHost.start()
        val main = TestHost.tvMain()
        main.page(4)

        // Contact details arrive asynchronously; waits for the address text before comparing both
        // fields.
        TestHost.waitUntil { main.text(R.id.tvOfficeAddress).isNotEmpty() }
        assertEquals("Str. Exemplului 10, București", main.text(R.id.tvOfficeAddress))
        assertEquals("+40 21 000 0000", main.text(R.id.tvContactUs))
    }

    // T7
    @Test
    fun privacyPolicyShowsThePageInTheTvWebView() {
        TestHost.start()
        val main = TestHost.tvMain()
        // A browser is installed on purpose: the page must still load in the app's WebView, and no
        // activity may be started.
        TestHost.installBrowser()
        main.page(3)

        val page = shadowOf(main.view<WebView>(R.id.wvContent)).lastLoadedUrl
        // Only the start of the URL is checked, so anything the app appends after it is allowed.
        assertTrue(page, page.startsWith("https://www.radio.example/privacy-policy/?utm_source=aplicatie"))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    // T8
    @Test
    fun articleScreenShowsHeadlineCategoryDateBodyAndImage() {
        TestHost.start()
        val main = TestHost.tvMain()
        TvArticleDetailsActivity.start(main, "101")
        // TestHost.next waits for the intent that start() made main launch, then builds that
        // activity as the system would.
        val article = TestHost.next(main)

        TestHost.waitUntil { article.text(R.id.tvArticleHeadline).isNotEmpty() && article.view<ImageView>(R.id.ivArticleDetails).drawable != null }
        assertEquals("Traficul din centrul orașului, deviat în weekend", article.text(R.id.tvArticleHeadline))
        assertEquals("/ Actualitate", article.text(R.id.tvArticleFullCategory))
        // The expected text is formatted from the same epoch milliseconds in the JVM's default
        // zone and locale, so it matches wherever the test runs.
        assertEquals(SimpleDateFormat("dd.MM.yyyy / HH:mm").format(Date(1747386000_000L)), article.text(R.id.tvArticleDate))
        val body = shadowOf(article.view<WebView>(R.id.wvArticleContent)).lastLoadData
        // The body reached the WebView through loadData in Base64, so it is decoded before the
        // text is searched.
        assertTrue(String(Base64.decode(body.data, Base64.DEFAULT)).contains("Lucrările de pe bulevard închid două benzi"))
    }

    @Test
    fun anArticleOfNoKnownCategoryLeavesItsCategoryBlank() {
        TestHost.start()
        // Only the article 101 response is rewritten: its categories value "3" becomes "99", a
        // number no category has, while the regex tolerates any whitespace after the colon.
        TestHost.inFront { request ->
            if (!request.path!!.endsWith("/v3/post/101")) null
            else TestHost.forward(request).run { setBody(getBody()!!.readUtf8().replace(Regex("\"categories\":\\s*\"3\""), "\"categories\": \"99\"")) }
        }
        val main = TestHost.tvMain()
        TvArticleDetailsActivity.start(main, "101")
        val article = TestHost.next(main)

        TestHost.waitUntil { article.text(R.id.tvArticleHeadline).isNotEmpty() }
        // An unknown category must leave the field empty, not keep a stale or placeholder value.
        assertEquals("", article.text(R.id.tvArticleFullCategory))
    }

    /** Runs the looper until [done], for at most [turns] turns (100 ms of the clock each), and asserts it. */
    private fun soon(turns: Int = 10, done: () -> Boolean) {
        var turn = 0
        // Stops once done holds or after turns extra turns, whichever comes first; the assertion
        // below checks done again, so running out of turns fails the test.
        TestHost.waitUntil { done() || turn++ == turns }
        assertTrue(done())
    }

    /**
     * Built anew on each call from the token the service holds after TestHost.start; its calls
     * pass through the session record in SystemMediaSessions.
     */
    private fun session() = MediaControllerCompat(app, TestHost.playerService!!.sessionToken!!)

    /** Selects the browse screen's header [index] and returns the page's content once it shows. */
    private fun TvMainActivity.page(index: Int): Fragment {
        val browse = supportFragmentManager.fragments.filterIsInstance<BrowseSupportFragment>().single()
        // Index order follows the browse headers: now playing, news, podcasts, privacy, contact.
        val wrapper = listOf(TvNowPlayingFragmentWrapper::class, TvNewsFragmentWrapper::class, TvPodcastsFragmentWrapper::class,
            TvPrivacyPolicyFragmentWrapper::class, TvContactFragmentWrapper::class)[index]
        browse.setSelectedPosition(index)
        var content: Fragment? = null
        TestHost.waitUntil {
            // Right after a selection the previous page's wrapper may still be the main fragment,
            // so content is taken only from a resumed wrapper of the expected class, and only when
            // it has exactly one child.
            content = browse.mainFragment?.takeIf { wrapper.isInstance(it) && it.isResumed }?.childFragmentManager?.fragments?.singleOrNull()
            content?.view?.isShown == true
        }
        return content!!
    }

    /** The podcasts page, its first row's card [item] clicked once it shows. */
    private fun TvMainActivity.clickPodcastCard(item: Int): RowsSupportFragment {
        val podcasts = page(2) as RowsSupportFragment
        TestHost.waitUntil { podcasts.card(0, item) != null }
        podcasts.card(0, item)!!.performClick()
        return podcasts
    }

    /** The card's own view (the one its presenter made, which takes the clicks). */
    private fun RowsSupportFragment.card(row: Int, item: Int): View? =
        ((getRowViewHolder(row) as ListRowPresenter.ViewHolder?)?.gridView?.findViewHolderForAdapterPosition(item) as ItemBridgeAdapter.ViewHolder?)?.viewHolder?.view

    /**
     * Gives an empty string when the view is missing or has no text, so the waits can test it
     * before the screen is built.
     */
    private fun android.app.Activity.text(id: Int) = findViewById<TextView>(id)?.text?.toString().orEmpty()

    private fun android.app.Activity.key(code: Int) {
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        // Drains the looper so the focus change from the key pair has happened before the caller
        // checks it.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Whether the image shows [art] (the placeholder art are solid shapes of distinct colours: the centres tell them apart). */
    private fun ImageView.shows(art: Int): Boolean {
        // Anything but a bitmap drawable counts as not showing the art.
        val shown = (drawable as? BitmapDrawable)?.bitmap ?: return false
        val expected = BitmapFactory.decodeResource(resources, art)
        // Compares only the centre pixel of the shown bitmap with the centre of the freshly
        // decoded art.
        return shown.getPixel(shown.width / 2, shown.height / 2) == expected.getPixel(expected.width / 2, expected.height / 2)
    }
}
