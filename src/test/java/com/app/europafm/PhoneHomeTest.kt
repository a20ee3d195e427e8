/*
 * Checks the Home feed's row titles and badge on a 360×640dp phone configuration under
 * Robolectric. It also checks where a tap on each kind of row leads: the in-app browser, the
 * article screen, an external ACTION_VIEW intent, the show screen, or another bottom tab. Every
 * step scrolls to its row through homeRow, taps, and waits for the target with TestHost.waitUntil.
 * It then returns with back(home), so the next row is looked up on the Home tab's root screen.
 */
package com.app.europafm

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.app.europafm.v3.ui.MainActivity
import com.app.europafm.v3.ui.contest.ContestFragment
import com.app.europafm.v3.ui.home.HomeFragment
import com.app.europafm.v3.ui.news.NewsFragment
import com.app.europafm.v3.ui.news.details.ArticleDetailsFragment
import com.app.europafm.v3.ui.podcast.PodcastFragment
import com.app.europafm.v3.ui.schedule.details.ShowDetailsFragment
import com.app.europafm.v3.ui.webview.WebBrowserFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** P7: the Home feed and where its taps lead. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PhoneHomeTest {

    @Before
    fun setUp() {
        TestHost.start()
        TestHost.installBrowser()
    }

    /** Row [position] of the Home feed, scrolled to. */
    private fun MainActivity.homeRow(position: Int): View {
        // The adapter is set only after the feed loads, so it is awaited before scrolling. The
        // row's view holder exists only once RecyclerView has laid the row out after
        // scrollToPosition.
        val list = waitForScreen<HomeFragment>().requireView().findViewById<RecyclerView>(R.id.rvHomeData)
        TestHost.waitUntil { list.adapter != null }
        list.scrollToPosition(position)
        TestHost.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Waits for three conditions together: no overlay visible, the host showing tab to, and that
     * tab's own back stack empty. Without all three, the next homeRow could run against a screen
     * that is still leaving.
     */
    private fun MainActivity.back(to: Int) {
        onBackPressed()
        TestHost.waitUntil { overlay == null && host.actionId == to && host.childFragmentManager.backStackEntryCount == 0 }
    }

    private fun View.title() = findViewById<TextView>(R.id.tvWidgetTitle)

    @Test
    fun homeShowsItsSectionsAndEachTapOpensTheArticlePageContestShowOrTab() {
        val main = TestHost.phoneMain()
        val home = R.id.navigation_home_container
        // slider, breaking, latest, sponsored, active contests, podcasts, three extra categories
        val titles = (1..8).map { main.homeRow(it).title().let { t -> if (t.isShown) t.text.toString() else null } }
        assertEquals(listOf(null, "Latest news", "Sponsored", "Active contests", "Recent podcasts", "Muzică", "Showbiz", "Sport"), titles)
        assertEquals("Breaking", main.homeRow(1).findViewById<TextView>(R.id.tvBadge).text.toString())

        main.homeRow(0).findViewById<ViewPager2>(R.id.vpSlider).page(0).performClick()
        TestHost.waitUntil { (main.overlay as? WebBrowserFragment)?.view != null }
        val page = main.overlay!!.requireView().findViewById<WebView>(R.id.wvContent)
        // Only the part before '?' is compared, so a query the app appends to the page does not
        // matter here.
        assertEquals("${TestHost.api.url()}/files/page.html", shadowOf(page).lastLoadedUrl.substringBefore('?'))
        main.back(home)

        main.homeRow(1).findViewById<ViewPager2>(R.id.viewPager).page(0).performClick()
        val article = main.waitForScreen<ArticleDetailsFragment>().requireView().findViewById<TextView>(R.id.tvArticleHeadline)
        TestHost.waitUntil { article.text.toString() == "Traficul din centrul orașului, deviat în weekend" }
        main.back(home)

        main.homeRow(3).findViewById<ViewPager2>(R.id.viewPager).page(0).performClick()
        TestHost.waitUntil { (main.overlay as? WebBrowserFragment)?.view != null }
        main.back(home)

        main.homeRow(4).findViewById<ViewPager2>(R.id.viewPager).page(0).findViewById<View>(R.id.mcvItem1).performClick()
        // The contest card is not opened in the app. It starts an ACTION_VIEW activity, read from
        // Robolectric's record of started activities, and its URL carries utm_source=aplicatie.
        val contest = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, contest.action)
        assertEquals("aplicatie", Uri.parse(contest.dataString).getQueryParameter("utm_source"))
        assertEquals("/files/page.html", contest.data!!.path)

        main.homeRow(5).findViewById<ViewPager2>(R.id.viewPager).page(0).findViewById<View>(R.id.mcvItem1).performClick()
        val show = main.waitForScreen<ShowDetailsFragment>().requireView().findViewById<TextView>(R.id.tvShowName)
        TestHost.waitUntil { show.text.toString() == "Matinalul de dimineață" }
        main.back(home)

        // Row titles act as links: rows 2, 4 and 5 switch to the News, Contest and Podcast tabs.
        // Each case checks the class of the tab's top screen and then goes back to Home.
        for ((row, tab) in listOf(2 to NewsFragment::class.java, 4 to ContestFragment::class.java, 5 to PodcastFragment::class.java)) {
            main.homeRow(row).title().performClick()
            TestHost.waitUntil { main.screen?.javaClass == tab }
            main.back(home)
        }
    }
}
