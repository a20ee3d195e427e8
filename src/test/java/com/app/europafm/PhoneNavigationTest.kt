/*
 * Defines navigation helpers shared by the phone tests and uses them to check the bottom tabs and
 * the side menu. MainActivity holds a NavigationHostFragment whose child fragment manager stacks
 * the shown tab's screens in fragmentContainer. Full-screen overlays such as the menu, browser or
 * player sit in the activity's fullScreenFragmentContainer. Every helper polls with
 * TestHost.waitUntil for the state it needs, because a tap alone does not mean the fragment and
 * its view are there yet.
 */
package com.app.europafm

import android.os.Looper
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.app.europafm.v3.common.navigation.host.NavigationHostFragment
import com.app.europafm.v3.ui.MainActivity
import com.app.europafm.v3.ui.contact.ContactFragment
import com.app.europafm.v3.ui.contest.ContestFragment
import com.app.europafm.v3.ui.home.HomeFragment
import com.app.europafm.v3.ui.menu.MenuFragment
import com.app.europafm.v3.ui.news.NewsFragment
import com.app.europafm.v3.ui.news.details.ArticleDetailsFragment
import com.app.europafm.v3.ui.player.full.PlayerFragment
import com.app.europafm.v3.ui.podcast.PodcastFragment
import com.app.europafm.v3.ui.schedule.ScheduleFragment
import com.app.europafm.v3.ui.settings.SettingsFragment
import com.app.europafm.v3.ui.video.VideosFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * An unchecked cast: it throws if the container holds any other fragment, and the test then fails.
 */
internal val MainActivity.host: NavigationHostFragment
    get() = supportFragmentManager.findFragmentById(R.id.navigationHostFragmentContainer) as NavigationHostFragment

/** The screen on top of the shown tab's stack. */
internal val MainActivity.screen: Fragment?
    get() = host.childFragmentManager.findFragmentById(R.id.fragmentContainer)

/** The overlay (menu, timeline, browser, player) while it shows. */
internal val MainActivity.overlay: Fragment?
    get() = supportFragmentManager.findFragmentById(R.id.fullScreenFragmentContainer)?.takeIf { it.isVisible }

/**
 * Waits until the top screen is a T and has created its view, so callers can use requireView on
 * the result at once. The reified T is what lets the is-check run at run time.
 */
internal inline fun <reified T : Fragment> MainActivity.waitForScreen(): T {
    TestHost.waitUntil { screen.let { it is T && it.view != null } }
    return screen as T
}

/** Taps a bottom tab and waits for its host. */
internal fun MainActivity.tab(id: Int) {
    findViewById<View>(id).performClick()
    // The host's actionId changes once the tab switch has been handled, which the click by itself
    // does not ensure.
    TestHost.waitUntil { host.actionId == id }
}

/** Waits for [id]'s list to show rows and taps the one at [position]. */
internal fun Fragment.tapRow(id: Int, position: Int) {
    val list = requireView().findViewById<RecyclerView>(id)
    // isShown excludes a list inside a hidden fragment. The holder at position exists only after
    // that row has been laid out.
    TestHost.waitUntil { list.isShown && list.findViewHolderForAdapterPosition(position) != null }
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** The view of page [index] of a pager once it is there. */
internal fun ViewPager2.page(index: Int): View {
    // ViewPager2 keeps its pages in an inner RecyclerView as its first child, so pages are reached
    // as that list's view holders.
    val pages = getChildAt(0) as RecyclerView
    TestHost.waitUntil { pages.findViewHolderForAdapterPosition(index) != null }
    return pages.findViewHolderForAdapterPosition(index)!!.itemView
}

/**
 * Taps the navigation button of the toolbar of [fragment] (menu, back or close) a moment after it
 * shows: the action bar takes taps once it has drawn its menu.
 */
internal fun tapToolbarButton(fragment: Fragment) {
    // Advances the main looper's clock by 300 ms before tapping. The button is taken to be the
    // toolbar's first ImageButton child.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    val toolbar = fragment.requireView().findViewById<Toolbar>(R.id.toolbar)
    (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
}

/** P5 and P6: the bottom tabs with their own back stacks, and the side menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PhoneNavigationTest {

    @Before
    fun setUp() {
        TestHost.start()
    }

    @Test
    fun eachTabKeepsItsOwnStackReselectPopsToItsRootAndBackWalksTheTabsThenLeavesFromHome() {
        val main = TestHost.phoneMain()
        assertTrue(main.screen is HomeFragment)

        main.tab(R.id.navigation_news_container)
        main.waitForScreen<NewsFragment>().tapRow(R.id.rvNewsList, 1)
        main.waitForScreen<ArticleDetailsFragment>()
        main.tab(R.id.navigation_podcast_container)
        main.waitForScreen<PodcastFragment>()
        // Back from Podcast returns to News with its pushed article still on top, which shows that
        // each tab keeps its own stack.
        main.onBackPressed()
        assertEquals(R.id.navigation_news_container, main.host.actionId)
        main.waitForScreen<ArticleDetailsFragment>()
        // Reselecting the tab that is already shown pops its stack to the root list.
        main.tab(R.id.navigation_news_container)
        main.waitForScreen<NewsFragment>()

        main.tab(R.id.navigation_contest_container)
        main.waitForScreen<ContestFragment>()
        main.tab(R.id.navigation_schedule_container)
        main.waitForScreen<ScheduleFragment>()
        // Back walks the tabs in reverse order of visits: Schedule, Contest, News, Home. Podcast
        // is skipped because the earlier back already left it.
        for (tab in listOf(R.id.navigation_contest_container, R.id.navigation_news_container, R.id.navigation_home_container)) {
            main.onBackPressed()
            TestHost.waitUntil { main.host.actionId == tab && main.screen?.view != null }
        }
        assertFalse(main.isFinishing)
        // Only with Home's root shown and no tab left to walk does back finish the activity.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theSideMenuShowsTheLatestOfEachAndEachRowOpensItsTabOrScreen() {
        val main = TestHost.phoneMain()
        fun openMenu(): MenuFragment {
            // The menu opens from the navigation button of the current screen's toolbar and shows
            // as a visible overlay.
            tapToolbarButton(main.screen!!)
            TestHost.waitUntil { main.overlay is MenuFragment && main.overlay!!.view != null }
            return main.overlay as MenuFragment
        }

        val menu = openMenu()
        fun text(id: Int) = menu.requireView().findViewById<AppCompatTextView>(id).text.toString()
        // Waits for these two headlines to fill before comparing all the headlines.
        TestHost.waitUntil { text(R.id.tv_menu_contact_headline).isNotEmpty() && text(R.id.tv_menu_playlist_headline).isNotEmpty() }
        assertEquals("Traficul din centrul orașului, deviat în weekend", text(R.id.tv_menu_news_headline))
        assertEquals("Invitatul zilei", text(R.id.tv_menu_podcast_headline))
        assertEquals("Câștigă bilete la festivalul de vară", text(R.id.tv_menu_contest_headline))
        assertEquals("Concert acustic în studio", text(R.id.tv_menu_video_headline))
        assertEquals("Ana și Trupa - Lumini de oraș", text(R.id.tv_menu_playlist_headline))
        assertEquals("Matinalul de dimineață", text(R.id.tv_menu_schedule_headline))
        assertEquals("+40 21 000 0000", text(R.id.tv_menu_contact_date))
        assertEquals("Str. Exemplului 10, București", text(R.id.tv_menu_contact_headline))
        // The menu button closes it again.
        tapToolbarButton(menu)
        TestHost.waitUntil { main.overlay == null }

        val rows = listOf(
            R.id.cl_menu_news to NewsFragment::class.java,
            R.id.cl_menu_podcast to PodcastFragment::class.java,
            R.id.cl_menu_contest to ContestFragment::class.java,
            R.id.cl_menu_schedule to ScheduleFragment::class.java,
            R.id.cl_menu_set_alarm to ScheduleFragment::class.java,
            R.id.cl_menu_video to VideosFragment::class.java,
            R.id.cl_menu_settings to SettingsFragment::class.java,
            R.id.cl_menu_contact to ContactFragment::class.java,
        )
        for ((row, screen) in rows) {
            // The menu is opened afresh for each row, because each tap closes it and shows the
            // row's screen.
            openMenu().requireView().findViewById<View>(row).performClick()
            TestHost.waitUntil { main.overlay == null && main.screen?.javaClass == screen && main.screen?.view != null }
            // A screen pushed on the tab goes back to the tab's root.
            if (main.host.childFragmentManager.backStackEntryCount > 0) {
                main.onBackPressed()
                TestHost.waitUntil { main.host.childFragmentManager.backStackEntryCount == 0 }
            }
        }

        // The playlist row opens the player overlay rather than a tab screen.
        openMenu().requireView().findViewById<View>(R.id.cl_menu_playlist).performClick()
        TestHost.waitUntil { main.overlay is PlayerFragment }
    }
}
