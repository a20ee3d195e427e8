/*
 * Launches the TV build through the shared test host and finds the single leanback browse fragment
 * on the TV main activity. It checks the first five page-row headers in order, then waits for the
 * player's slider bar to be shown before capturing the screenshot.
 */
package com.app.europafm

import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.widget.PageRow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** T1: the TV app from its leanback launcher activity (also the TV's start command: it writes target/tv-start.png). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class TvStartTest {

    @Test
    fun leanbackLauncherPreloadsThenShowsTheBrowseScreenWithItsFiveHeaders() {
        TestHost.start()
        val main = TestHost.tvMain()

        // single() fails the test if the activity holds no browse fragment or more than one.
        val browse = main.supportFragmentManager.fragments.filterIsInstance<BrowseSupportFragment>().single()
        val headers = (0 until 5).map { (browse.adapter.get(it) as PageRow).headerItem.name }
        assertEquals(listOf("Now playing", "News", "Podcasts", "Privacy policy", "Contact"), headers)
        // The screenshot is taken only after this wait, so the image includes the player bar.
        TestHost.waitUntil { main.findViewById<android.view.View>(R.id.sliderBarPlayerMusic)?.isShown == true }
        TestHost.screenshot(main, "tv-start")
    }
}
