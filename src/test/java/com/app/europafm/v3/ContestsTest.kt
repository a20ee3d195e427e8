/*
 * Drives the phone main activity to the contests tab and checks the type tabs and the first tab's
 * contest titles. It then switches to the second tab and waits for its list to change. Finally it
 * checks that tapping a contest starts a view intent only once a browser is installed.
 */
package com.app.europafm.v3

import android.content.Intent
import android.view.View
import com.app.europafm.R
import com.app.europafm.TestHost
import com.app.europafm.TestHost.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** P11: the contests tab, from the phone's start (stubs/api/data/contests.json). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class ContestsTest {

    @Before
    fun setUp() = TestHost.start()

    @Test
    fun oneTabPerTypeRadioFirstAndATapOpensTheContestPageInTheBrowser() {
        val main = TestHost.phoneMain()
        main.view<View>(R.id.navigation_contest_container).performClick()
        val contests = main.top()

        // rows waits until the tab list shows at least two rows, so indexes 0 and 1 below refer to
        // real views.
        val types = rows(contests, R.id.rvTabs, 2)
        assertEquals(listOf("Radio", "Online"), types.map { it.text(R.id.tvCustomTabLabel) })
        assertTrue(types[0].findViewById<View>(R.id.tvCustomTabLabel).isSelected)
        assertEquals(listOf("Câștigă bilete la festivalul de vară", "Weekend la munte pentru doi"),
            rows(contests, R.id.rvItemsList, 2).map { it.text(R.id.tvContestTitle) })

        types[1].performClick()
        // The list is refilled after the click, so rows read at once could still hold the first
        // tab's titles.
        TestHost.waitUntil { rows(contests, R.id.rvItemsList, 2)[0].text(R.id.tvContestTitle) == "Fotografia verii" }
        // No browser installed: the tap opens nothing.
        assertNull(startedBy { rows(contests, R.id.rvItemsList, 2)[0].performClick() })

        TestHost.installBrowser()
        // started clears earlier recorded intents first, so the intent returned is the one this
        // tap produced.
        val page = started { rows(contests, R.id.rvItemsList, 2)[0].performClick() }
        assertEquals(Intent.ACTION_VIEW, page.action)
        // Contest 53 is the first online contest; its page address carries the app's utm query
        // after the contest parameter.
        assertEquals("${TestHost.api.url()}/files/page.html?contest=53&utm_source=aplicatie&utm_medium=link&utm_campaign=app_link",
            page.dataString)
    }
}
