/*
 * Exercises the side menu's videos, settings and contact screens and the in-app browser on the
 * phone app. Each test starts the host, opens the phone main activity, navigates through the menu
 * and checks what is shown and which intents or browser loads follow. Database work goes through
 * offMain, which runs a block on the RxJava io scheduler and blocks for its result, keeping those
 * calls off the test's main thread.
 */
package com.app.europafm.v3

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.widget.SwitchCompat
import com.app.europafm.R
import com.app.europafm.TestHost
import com.app.europafm.TestHost.view
import com.app.europafm.tapToolbarButton
import com.app.europafm.v1.model.ContactData
import com.app.europafm.v1.storage.MainDatabase
import com.app.europafm.v1.storage.SettingsManager
import com.app.europafm.v3.ui.contact.ContactFragment
import com.app.europafm.v3.ui.settings.PRIVACY_POLICY_URL
import com.app.europafm.v3.ui.settings.SettingsFragment
import com.app.europafm.v3.ui.video.VideosFragment
import com.app.europafm.v3.ui.webview.WebBrowserFragment
import com.onesignal.OneSignal
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** P21 to P24: the side menu's videos, settings and contact, and the in-app browser, from the phone's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class MenuPagesTest {

    /**
     * The Robolectric application, used to reach the database and the settings store.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The query the app is expected to append to the pages it opens; the URL assertions compare
     * against it.
     */
    private val utm = "utm_source=aplicatie&utm_medium=link&utm_campaign=app_link"

    @Before
    fun setUp() = TestHost.start()

    /** The database outlives a test's application: each test starts without stored contact details. */
    @Before
    @After
    fun forgetContact() = offMain { MainDatabase.getInstance(app).clearAllTables() }

    /**
     * blockingGet waits for the io thread and returns the block's value or rethrows its error, so
     * a failing database call fails the test.
     */
    private fun <T : Any> offMain(block: () -> T): T = Single.fromCallable { block() }.subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun videosAreListedAndATapOpensTheVideoInTheAppsBrowser() {
        val main = TestHost.phoneMain()
        main.openFromMenu(R.id.cl_menu_video)

        val videos = rows(main.screen<VideosFragment>(R.id.rvItemsList), R.id.rvItemsList, 3)
        assertEquals(listOf("Concert acustic în studio", "Culise de la gala premiilor", "Interviu cu antrenorul echipei"),
            videos.map { it.text(R.id.textDescription) })
        videos[1].performClick()
        // Video 62 is the second row; its page opens in the in-app browser with the utm query
        // appended, not through an external intent.
        assertEquals("${TestHost.api.url()}/files/page.html?video=62&$utm", main.browser().loadedUrl)
    }

    @Test
    fun thePushSwitchIsStoredAndPassedOnAndThePrivacyPagesOpenInTheBrowser() {
        val main = TestHost.phoneMain()
        main.openFromMenu(R.id.cl_menu_settings)
        val settings = main.screen<SettingsFragment>(R.id.swPush)
        assertTrue((settings.find(R.id.swPush) as SwitchCompat).isChecked)

        // One tap must turn off both the OneSignal subscription and the stored notification flag.
        settings.click(R.id.swPush)
        assertFalse(OneSignal.getSubscription())
        assertFalse(SettingsManager(app).hasNotificationsEnabled())
        // Back, then settings again: the new screen shows what was stored.
        tapToolbarButton(settings)
        // Waiting for the settings screen to leave the top before reopening makes the menu build a
        // new fragment, so the switch state below comes from storage rather than the old view.
        TestHost.waitUntil { main.top() !is SettingsFragment }
        main.openFromMenu(R.id.cl_menu_settings)
        val again = main.screen<SettingsFragment>(R.id.swPush)
        assertFalse((again.find(R.id.swPush) as SwitchCompat).isChecked)

        again.click(R.id.tvPrivacy)
        assertTrue(main.browser().loadedUrl.startsWith(PRIVACY_POLICY_URL))
        main.onBackPressed()
        // The browser must be gone before the next tap, or browser() could find two instances and
        // its single() call would fail.
        TestHost.waitUntil { main.supportFragmentManager.fragments.none { it is WebBrowserFragment } }
        again.click(R.id.ivGoToInfo)
        // Only the prefix is compared, leaving any query the app appends out of the check.
        assertTrue(main.browser().loadedUrl.startsWith("https://www.radio.example/nota-de-informare-cu-privire-la-prelucrarea-datelor-personale/"))
    }

    @Test
    fun contactShowsTheStoredDetailsAndEachRowOpensItsApp() {
        val main = TestHost.phoneMain()
        // The start loaded the details from the API and stored them ...
        val stored = offMain { MainDatabase.getInstance(app).contactDao().get().blockingGet() }
        assertEquals("Str. Exemplului 10, București", stored.adresa)
        // ... and from then on they are read from the database.
        stored.adresa = "Str. Din Baza de Date 2"
        // Saved on the io thread like every other database call in this class.
        offMain { MainDatabase.getInstance(app).contactDao().save(stored) }

        main.openFromMenu(R.id.cl_menu_contact)
        val contact = main.screen<ContactFragment>(R.id.tvOfficeAddress)
        // The wait covers the screen filling its fields after it opens; the changed address shows
        // only if it was read from storage.
        TestHost.waitUntil { contact.text(R.id.tvOfficeAddress) == "Str. Din Baza de Date 2" }
        assertEquals("+40 21 000 0000", contact.text(R.id.tvContactUs))

        // The map intent carries the stored address as is after q=, spaces included.
        assertEquals("http://maps.google.co.in/maps?q=Str. Din Baza de Date 2", started { contact.click(R.id.ivMap) }.dataString)
        val call = started { contact.click(R.id.tvContactUs) }
        assertEquals(Intent.ACTION_DIAL to "tel:+40 21 000 0000", call.action to call.dataString)
        assertEquals("tel:0000000000", started { contact.click(R.id.ivContactUsLive) }.dataString)
        val mails = listOf(R.id.tvEmailNews, R.id.tvEmailAds, R.id.tvEmailContests, R.id.tvEmailDeveloper, R.id.ivEmailGdpr).map {
            // Each email row starts an intent that wraps the send intent under EXTRA_INTENT, as a
            // chooser does; the checks below read that inner intent.
            started { contact.click(it) }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        }
        assertTrue(mails.all { it.action == Intent.ACTION_SEND && it.type == "message/rfc822" })
        // The expected addresses follow the order in which the ids were tapped.
        assertArrayEquals(arrayOf("news@radio.example", "ads@radio.example", "contests@radio.example", "developer@radio.example",
            "gdpr@radio.example"), mails.map { it.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single() }.toTypedArray())
        val social = listOf(R.id.ivFacebook, R.id.tvInstagram, R.id.ivGoToYoutube, R.id.ivTwitter).map { started { contact.click(it) } }
        // Each social row opens the stub API's page with the network's name as the social
        // parameter.
        assertEquals(listOf("facebook", "instagram", "youtube", "twitter").map { "${TestHost.api.url()}/files/page.html?social=$it" },
            social.map { it.dataString })
        assertTrue(social.all { it.action == Intent.ACTION_VIEW })
    }

    @Test
    fun theBrowserLoadsThePageWithUtmKeepsLinksInsideAndCloseReturns() {
        val main = TestHost.phoneMain()
        main.openFromMenu(R.id.cl_menu_settings)
        main.screen<SettingsFragment>(R.id.tvPrivacy).click(R.id.tvPrivacy)

        val browser = main.browser()
        assertEquals("$PRIVACY_POLICY_URL?$utm", browser.loadedUrl)
        assertEquals("Browser", browser.text(R.id.tvToolbarTitle))
        val webView = browser.find(R.id.wvContent) as WebView
        // The web view stays hidden until a page finishes; Robolectric loads no real page, so the
        // test calls onPageFinished itself to trigger the reveal.
        assertFalse(webView.isShown)
        shadowOf(webView).webViewClient.onPageFinished(webView, browser.loadedUrl)
        assertTrue(webView.isShown)
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://www.radio.example/alta-pagina/")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A false result lets the web view load the link itself, so navigation stays inside the
        // in-app browser instead of starting another app.
        assertFalse(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link))

        browser.click(R.id.ivClose)
        TestHost.waitUntil { main.supportFragmentManager.fragments.none { it is WebBrowserFragment } }
        // Closing the browser also hides the full-screen container, leaving the settings screen
        // visible again beneath it.
        assertFalse(main.view<View>(R.id.cardViewFullScreenFragmentContainer).isShown)
        assertTrue(main.screen<SettingsFragment>(R.id.tvPrivacy).find(R.id.tvPrivacy)!!.isShown)
    }
}
