/*
 * Drives the app from its two outside entry points, checking where each one lands. The first is
 * the OneSignal notification-opened handler; the second is SplashActivity started with string
 * extras. Acceptance of the privacy notice is stored before each test, so the splash hands on to
 * MainActivity rather than the notice screen. mainWith starts the splash with the given extras and
 * takes the next started activity as MainActivity. The tests then wait for the browser overlay, or
 * for the tab's detail screen and its loaded text.
 */
package com.app.europafm

import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatTextView
import com.app.europafm.TestHost.view
import com.app.europafm.v3.ui.MainActivity
import com.app.europafm.v3.ui.news.details.ArticleDetailsFragment
import com.app.europafm.v3.ui.schedule.details.ShowDetailsFragment
import com.app.europafm.v3.ui.splash.SplashActivity
import com.app.europafm.v3.ui.webview.WebBrowserFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OSNotificationPayload
import com.onesignal.OneSignal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** P3 and P4: an opened push notification, and the extras a link or notification hands to the app. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PhoneLinksTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestHost.start()
        // A timestamp far above any notice's modified time makes the notice count as accepted.
        // PhoneStartTest shows that an acceptance older than the notice brings the notice back.
        app.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE).edit()
            .putLong("KEY_ACCEPTED_GDPR_TIMESTAMP", Long.MAX_VALUE / 2).commit()
    }

    /**
     * Builds the result the opened-handler receives. A null launchUrl gives a push without a link.
     */
    private fun opened(launchUrl: String?) = OSNotificationOpenResult().apply {
        notification = OSNotification().apply { payload = OSNotificationPayload().apply { launchURL = launchUrl } }
    }

    /** MainActivity as the splash hands it on, for a launch with these extras. */
    private fun mainWith(vararg extras: Pair<String, String>): MainActivity {
        val intent = Intent(app, SplashActivity::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return TestHost.next(TestHost.start(intent)) as MainActivity
    }

    @Test
    fun anOpenedPushStartsTheSplashWhichOpensItsLinkAndCloses() {
        TestHost.installBrowser()
        val url = "${TestHost.api.url()}/files/page.html?push=1"

        // The handler is called directly, as OneSignal would call it on a tap. The activity it
        // starts is taken from the application's started activities and created through
        // TestHost.start.
        OneSignal.getNotificationOpenedHandler().notificationOpened(opened(url))
        val splash = TestHost.start(shadowOf(app).nextStartedActivity)
        assertEquals(SplashActivity::class.java, splash.javaClass)

        // With a launch URL, the splash forwards that URL unchanged in an ACTION_VIEW intent and
        // finishes itself.
        val view = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(url, view.dataString)
        assertTrue(splash.isFinishing)

        // Without a link the push just opens the app.
        OneSignal.getNotificationOpenedHandler().notificationOpened(opened(null))
        assertEquals(MainActivity::class.java, TestHost.next(TestHost.start(shadowOf(app).nextStartedActivity)).javaClass)
    }

    @Test
    fun deepLinkExtrasOpenTheBrowserOrSelectTheirTabAndOpenTheArticleOrShow() {
        val url = "${TestHost.api.url()}/files/page.html"
        val withUrl = mainWith("url" to url)
        TestHost.waitUntil { withUrl.overlay is WebBrowserFragment && withUrl.overlay!!.view != null }
        val page = withUrl.overlay!!.requireView().findViewById<WebView>(R.id.wvContent)
        // The url extra opens the in-app browser overlay with three utm parameters appended to the
        // given URL.
        assertEquals("$url?utm_source=aplicatie&utm_medium=link&utm_campaign=app_link", shadowOf(page).lastLoadedUrl)

        // Type 200 with an id selects the News tab and pushes that article. Type 300 further down
        // selects the Podcast tab and pushes the show.
        val article = mainWith("type" to "200", "id" to "104")
        assertEquals(R.id.navigation_news_container, article.view<BottomNavigationView>(R.id.navView).selectedItemId)
        article.waitForScreen<ArticleDetailsFragment>()
        TestHost.waitUntil { article.screenText(R.id.tvArticleHeadline) == "Vreme caldă și ploi scurte în următoarele zile" }
        // Its state is saved (as on rotation) with the news list, which has no view, under the article.
        Instrumentation().callActivityOnSaveInstanceState(article, Bundle())

        val show = mainWith("type" to "300", "id" to "21")
        assertEquals(R.id.navigation_podcast_container, show.view<BottomNavigationView>(R.id.navView).selectedItemId)
        show.waitForScreen<ShowDetailsFragment>()
        TestHost.waitUntil { show.screenText(R.id.tvShowName) == "Matinalul de dimineață" }
    }

    /**
     * Yields null while there is no screen, view or text view, so it can be polled inside
     * waitUntil without throwing.
     */
    private fun MainActivity.screenText(id: Int) =
        screen?.view?.findViewById<AppCompatTextView>(id)?.text?.toString()
}
