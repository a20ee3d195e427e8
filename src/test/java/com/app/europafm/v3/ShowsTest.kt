/*
 * Drives the phone UI under Robolectric against StationApiServer, walking from the bottom
 * navigation into podcast groups, the week's schedule and a show's details. The last test instead
 * starts cold from the splash with a show id. Each test moves between screens by clicks and uses
 * TestHost.waitUntil wherever the app loads data or images in the background, before any view is
 * read. Rows are read through rows(fragment, list id, count). The expected texts, ids and dates
 * all come from the data files the server answers with, so editing those files changes what these
 * assertions expect.
 */
package com.app.europafm.v3

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.R
import com.app.europafm.TestHost
import com.app.europafm.TestHost.view
import com.app.europafm.v3.repositories.MiscRepository
import com.app.europafm.v3.ui.MainActivity
import com.app.europafm.v3.ui.schedule.ScheduleFragment
import com.app.europafm.v3.ui.schedule.details.DateFilterPickerDialog
import com.app.europafm.v3.ui.schedule.details.ShowDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.StandAloneContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * P10, P12, P13: podcasts, the schedule and a show's details, from the phone's start. Ids and texts
 * are those of stubs/api/data (program.json: Marți is today; track_info.json: show 21 is on air).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class ShowsTest {

    /**
     * Runs before each test, so every test begins from a freshly started host.
     */
    @Before
    fun setUp() = TestHost.start()

    @Test
    fun podcastGroupsAreListedAndATapOpensTheShow() {
        val main = TestHost.phoneMain()
        main.view<View>(R.id.navigation_podcast_container).performClick()

        // Three groups, in the order the data lists them; the second one's host is checked before
        // that group is tapped.
        val groups = rows(main.top(), R.id.rvPodcastsList, 3)
        assertEquals(listOf("Matinalul de dimineață", "Drumul spre casă", "Topul săptămânii"),
            groups.map { it.text(R.id.tvPodcastGroupTitle) })
        assertEquals("Ioana Marin", groups[1].text(R.id.tvPodcastGroupHostName))

        // Tapping a group's row opens the details of the show it belongs to, which has the group's
        // name.
        groups[1].performClick()
        assertEquals("Drumul spre casă", main.screen<ShowDetailsFragment>(R.id.tvShowName).text(R.id.tvShowName))
    }

    @Test
    fun scheduleSelectsTodayMarksTheShowOnAirAndATapOpensIt() {
        val main = TestHost.phoneMain()
        main.view<View>(R.id.navigation_schedule_container).performClick()
        val schedule = main.top() as ScheduleFragment

        // One tab per day, labelled by the day's initial, so Monday, Tuesday and Wednesday read L,
        // M, M.
        val days = rows(schedule, R.id.rvTabs, 3)
        assertEquals(listOf("L", "M", "M"), days.map { it.text(R.id.tvCustomTabLabel) })
        // Only the middle tab is selected, because the program data makes Tuesday today.
        assertEquals(listOf(false, true, false), days.map { it.findViewById<View>(R.id.tvCustomTabLabel).isSelected })
        val today = rows(schedule, R.id.rvItemsList, 3)
        assertEquals(listOf("Matinalul de dimineață", "Drumul spre casă", "Noaptea live"), today.map { it.text(R.id.tvShowTitle) })
        // Only the first row carries the on-air badge: it is show 21, the one track_info.json
        // reports as playing.
        assertEquals(listOf(true, false, false), today.map { it.findViewById<View>(R.id.tvIsOnAir).isShown })

        days[0].performClick()
        // Choosing Monday reloads the list in the background, so the wait is for Monday's own
        // second row rather than for any change.
        TestHost.waitUntil { rows(schedule, R.id.rvItemsList, 3)[1].text(R.id.tvShowTitle) == "Topul săptămânii" }
        // Another day: no badge, not even on the show that is on air today.
        val monday = rows(schedule, R.id.rvItemsList, 3)
        assertTrue(monday.none { it.findViewById<View>(R.id.tvIsOnAir).isShown })
        // Its state saved on leaving the tab, the schedule keeps the day chosen.
        main.view<View>(R.id.navigation_home_container).performClick()
        main.view<View>(R.id.navigation_schedule_container).performClick()
        // The !== check waits for a new fragment instance rather than the one already held. The
        // selection read next therefore comes from restored state, not from the old views.
        TestHost.waitUntil { (main.top() as? ScheduleFragment)?.let { it !== schedule && it.find(R.id.rvTabs)?.isShown == true } == true }
        // Monday, the first tab, is still the selected one.
        assertEquals(listOf(true, false, false), rows(main.top(), R.id.rvTabs, 3).map { it.findViewById<View>(R.id.tvCustomTabLabel).isSelected })

        rows(main.top(), R.id.rvItemsList, 3)[1].performClick()
        assertEquals("Topul săptămânii", main.screen<ShowDetailsFragment>(R.id.tvShowName).text(R.id.tvShowName))
    }

    @Test
    fun showDetailsShowTheShowItsSlotsAndEpisodesFilterByMonthShareAndPlayAnEpisode() {
        val main = TestHost.phoneMain()
        main.view<View>(R.id.navigation_schedule_container).performClick()
        // The first row of today's schedule is show 21.
        rows(main.top(), R.id.rvItemsList, 3)[0].performClick()
        val details = main.screen<ShowDetailsFragment>(R.id.tvShowName)

        assertEquals("Matinalul de dimineață", details.text(R.id.tvShowName))
        assertEquals("Ana Pop, Mihai Ionescu", details.text(R.id.tvHostName))
        assertEquals("Trezirea cu muzică, știri și trafic.", details.text(R.id.tvShowDescription))
        // The cover is fetched from the server's /files/ path in the background, so its drawable
        // is awaited instead of checked at once.
        TestHost.waitUntil { (details.find(R.id.ivShowCover) as ImageView).drawable != null }
        val slots = rows(details, R.id.rvSchedule, 3)
        // One slot per day the show airs, each as day name and start time, each with a visible
        // reminder switch.
        assertEquals(listOf("Luni / 07:00", "Marți / 07:00", "Miercuri / 07:00"), slots.map { it.text(R.id.tvScheduleDays) })
        assertTrue(slots.all { it.findViewById<SwitchCompat>(R.id.swScheduleReminder).isShown })
        assertEquals(listOf("Invitatul zilei", "Rubrica de trafic", "Cafeaua de luni"),
            rows(details, R.id.rvEpisodes, 3).map { it.text(R.id.tvPodcastItemTitle) })

        details.click(R.id.tvFilterEpisodes)
        // The picker is a child fragment shown in the background; its view must exist before the
        // DatePicker inside it can be found.
        TestHost.waitUntil { details.childFragmentManager.fragments.any { it is DateFilterPickerDialog && it.view != null } }
        // DatePicker counts months from 0, so updateDate(2025, 4, 1) on the next line picks May
        // 2025.
        val picker = details.childFragmentManager.fragments.filterIsInstance<DateFilterPickerDialog>().single()
        (picker.find(R.id.datePicker) as DatePicker).updateDate(2025, 4, 1)
        picker.click(R.id.tvFilter)
        // The server filters podcasts by show_id, year and month of each date in UTC, leaving two
        // of the show's three episodes.
        TestHost.waitUntil { (details.find(R.id.rvEpisodes) as RecyclerView).adapter?.itemCount == 2 }
        assertEquals("May 2025", details.text(R.id.tvFilterEpisodes))
        val may = rows(details, R.id.rvEpisodes, 2)
        // One show's month leaves the podcasts of all shows as they were.
        assertEquals(3, StandAloneContext.koinContext.get(MiscRepository::class).getCachedPodcasts().blockingFirst().body()!!.data!!.size)
        assertEquals(listOf("Invitatul zilei", "Rubrica de trafic"), may.map { it.text(R.id.tvPodcastItemTitle) })

        // started captures the intent the click starts; a chooser carries the actual share intent
        // in EXTRA_INTENT.
        val share = started { details.click(R.id.llShare) }
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The shared text is the show's page link. The server replaces {{base}} in its data with
        // its own URL, so the expected value is built from api.url().
        assertEquals("${TestHost.api.url()}/files/page.html?show=21",
            share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // The episode goes to the mini player, which turns from the live stream to the podcast's progress.
        val podcastProgress = main.view<View>(R.id.cpPodcastProgress)
        // Before any episode is played the mini player follows the live stream, with the podcast
        // progress hidden.
        assertFalse(podcastProgress.isShown)
        may[1].performClick()
        assertTrue(podcastProgress.isShown)
    }

    @Test
    fun aShowOpenedByItsIdOnAColdStartIsLoaded() {
        // The accepted-GDPR timestamp is written before the splash activity is created, so the
        // preference is already stored when this cold start runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
            .edit().putLong("KEY_ACCEPTED_GDPR_TIMESTAMP", Long.MAX_VALUE / 2).commit()
        // The splash is reached by class name, and its launch intent carries the type and id
        // extras, with id 23.
        val splash = TestHost.start(Intent(RuntimeEnvironment.getApplication(), Class.forName(
            "com.app.europafm.v3.ui.splash.SplashActivity")).putExtra("type", "300").putExtra("id", "23"))
        // next gives the activity the splash goes on to, expected to be MainActivity showing show
        // 23.
        val main = TestHost.next(splash) as MainActivity

        val details = main.screen<ShowDetailsFragment>(R.id.tvShowName)
        assertEquals("Topul săptămânii", details.text(R.id.tvShowName))
        // Show 23 has two slots and two episodes in the data; the first of each is checked.
        assertEquals("Luni / 12:00", rows(details, R.id.rvSchedule, 2)[0].text(R.id.tvScheduleDays))
        assertEquals("Topul de mai", rows(details, R.id.rvEpisodes, 2)[0].text(R.id.tvPodcastItemTitle))
    }
}
