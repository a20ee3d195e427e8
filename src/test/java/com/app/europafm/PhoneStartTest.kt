/*
 * Checks the launch path from the launcher. The splash goes to MainActivity when the stored
 * acceptance time is at least the privacy notice's modified time. It goes to GdprActivity when
 * that time is older or missing. On the notice screen, Agree stores the acceptance in seconds and
 * passes the launch extras on to MainActivity, and close finishes the screen. Two helpers for the
 * notice text are checked directly. The first test also saves a screenshot of Home once its list
 * has rows.
 */
package com.app.europafm

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.TestHost.view
import com.app.europafm.v1.util.Utils
import com.app.europafm.v3.controls.ScrollProgressBar
import com.app.europafm.v3.ui.MainActivity
import com.app.europafm.v3.ui.gdpr.GdprActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * P1 and P2: the phone app from its launcher activity, through the privacy notice. The first test is
 * also the phone's start command: it writes target/phone-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PhoneStartTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)

    /** The privacy notice's `modified` in the API stand-in's data (seconds). */
    private val noticeModified = 1746057600L

    @Before
    fun setUp() = TestHost.start()

    @Test
    fun launcherPreloadsThenOpensHomeWhenTheNoticeWasAccepted() {
        // An acceptance equal to the notice's time counts as accepted. One second less, as in the
        // third test, shows the notice again.
        prefs.edit().putLong("KEY_ACCEPTED_GDPR_TIMESTAMP", noticeModified).commit()
        val splash = TestHost.launch(Intent.CATEGORY_LAUNCHER)

        val main = TestHost.next(splash)
        assertEquals(MainActivity::class.java, main.javaClass)
        assertTrue(splash.isFinishing)
        assertEquals(R.id.navigation_home_container, main.view<BottomNavigationView>(R.id.navView).selectedItemId)
        // Home counts as loaded once its list is shown with at least one child, and only then is
        // the screenshot taken.
        TestHost.waitUntil { main.findViewById<RecyclerView>(R.id.rvHomeData)?.let { it.isShown && it.childCount > 0 } == true }
        TestHost.screenshot(main, "phone-start")
    }

    @Test
    fun noticeTextIsTrimmedAndItsLineBrokenLinksAreWrapped() {
        // HTML made of line-break tags alone trims to an empty text.
        assertEquals("", Utils.fromHtmlTrimmed("<br><br>").toString())
        // A URL after a CRLF is wrapped in an anchor, and the anchor text keeps the CRLF before
        // the URL. The backslash before $ is only Kotlin string escaping.
        assertEquals("Detalii:<a href=\"https://www.radio.example/a\$b\">\r\nhttps://www.radio.example/a\$b</a>",
            Utils.wrapLink("Detalii:\r\nhttps://www.radio.example/a\$b"))
    }

    @Test
    fun aNoticeNewerThanTheAcceptanceShowsItAgain() {
        prefs.edit().putLong("KEY_ACCEPTED_GDPR_TIMESTAMP", noticeModified - 1).commit()

        assertEquals(GdprActivity::class.java, TestHost.next(TestHost.launch(Intent.CATEGORY_LAUNCHER)).javaClass)
    }

    @Test
    fun privacyNoticeAgreePassesTheNotificationExtrasToMainAndCloseLeaves() {
        // No acceptance is stored in this test, so the splash goes to the notice and carries the
        // type and id extras there.
        val splash = TestHost.start(Intent(RuntimeEnvironment.getApplication(), Class.forName(
            "com.app.europafm.v3.ui.splash.SplashActivity")).putExtra("type", "200").putExtra("id", "101"))
        val gdpr = TestHost.next(splash)
        assertEquals(GdprActivity::class.java, gdpr.javaClass)
        TestHost.waitUntil { gdpr.view<TextView>(R.id.tvGdprContent).text.startsWith("Nota de informare") }
        assertTrue(gdpr.view<ScrollProgressBar>(R.id.scrollProgressBar).isShown)

        gdpr.view<View>(R.id.btnAgree).performClick()
        val main = shadowOf(gdpr).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals("200", main.getStringExtra("type"))
        assertEquals("101", main.getStringExtra("id"))
        // Stored in the notice's unit (seconds), so a later notice is newer than it.
        val accepted = prefs.getLong("KEY_ACCEPTED_GDPR_TIMESTAMP", -1)
        // The stored value lies between the notice's time and now, both in seconds. A value in
        // milliseconds would be far above the upper bound.
        assertTrue(accepted in noticeModified..System.currentTimeMillis() / 1000)
        assertTrue(gdpr.isFinishing)

        val again = TestHost.next(TestHost.launch(Intent.CATEGORY_LAUNCHER))
        assertEquals(MainActivity::class.java, again.javaClass)
        // Removing the key brings the notice back on the next launch, where close is tried.
        prefs.edit().remove("KEY_ACCEPTED_GDPR_TIMESTAMP").commit()
        val closing = TestHost.next(TestHost.launch(Intent.CATEGORY_LAUNCHER))
        closing.view<View>(R.id.ivClose).performClick()
        assertTrue(closing.isFinishing)
    }
}
