/*
 * Checks the News tab and the article screen. On the tab, it covers the category tabs and each
 * category's list with its slider and ad row. On the article, it covers the fields, body, share
 * and read-all actions, and the related and timeline links, and that the article stays shown when
 * its timeline comes back empty. A Timber tree planted before each test collects every logged
 * message. The test counts the interstitial's not-loaded message to see which article opening asks
 * for an ad. The tree is uprooted after each test, so one test's messages never reach another
 * test's list.
 */
package com.app.europafm

import android.content.Intent
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.app.europafm.v3.common.views.LoadingLayout
import com.app.europafm.v3.ui.MainActivity
import com.app.europafm.v3.ui.news.NewsFragment
import com.app.europafm.v3.ui.news.details.ArticleDetailsFragment
import com.app.europafm.v3.ui.news.timeline.NewsTimelineFragment
import com.app.europafm.v3.ui.webview.WebBrowserFragment
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/** P8 and P9: the News tab with its categories, and an article's details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PhoneNewsTest {

    /** What the app logs (Timber), where the interstitial request shows. */
    private val log = mutableListOf<String>()

    @Before
    fun setUp() {
        TestHost.start()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                log.add(message)
            }
        })
    }

    @After
    fun tearDown() = Timber.uprootAll()

    private fun MainActivity.newsTab(): NewsFragment {
        tab(R.id.navigation_news_container)
        return waitForScreen()
    }

    /** The article on top of the tab once its headline is [headline]. */
    private fun MainActivity.article(headline: String): ArticleDetailsFragment {
        // toString on a null text gives "null", which never equals a headline, so the wait
        // continues until the article has bound its headline.
        TestHost.waitUntil { (screen as? ArticleDetailsFragment)?.view?.findViewById<TextView>(R.id.tvArticleHeadline)?.text.toString() == headline }
        return screen as ArticleDetailsFragment
    }

    /**
     * Scrolls to each position in turn so every row gets bound. A row without a view of that id,
     * such as the slider or the ad row, maps to null.
     */
    private fun RecyclerView.titles(id: Int) = (0 until adapter!!.itemCount).map {
        scrollToPosition(it)
        TestHost.waitUntil { findViewHolderForAdapterPosition(it) != null }
        findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView?>(id)?.text?.toString()
    }

    @Test
    fun newsShowsTheCategoriesAndEachOnesListWithAnAdEveryFourthRowThenOpensTheArticle() {
        val news = TestHost.phoneMain().newsTab()
        val tabs = news.requireView().findViewById<RecyclerView>(R.id.rvTabs)
        val list = news.requireView().findViewById<RecyclerView>(R.id.rvNewsList)
        // Four categories plus a set adapter mean the first category's list is ready.
        TestHost.waitUntil { tabs.adapter?.itemCount == 4 && list.adapter != null }
        assertEquals(listOf("Actualitate", "Muzică", "Showbiz", "Sport"), tabs.titles(R.id.tvCustomTabLabel))

        // Slider, three news, the ad row, the other two news of the category.
        assertTrue(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View?>(R.id.newsWidget) != null)
        // Seven rows: the slider at 0, then three news items, then the ad row at position 4 after
        // them, then the remaining two news items.
        assertEquals(listOf(null, "Traficul din centrul orașului, deviat în weekend", "Festivalul de vară își anunță primele nume",
            "Vreme caldă și ploi scurte în următoarele zile", null, "Gala premiilor muzicale are loc sâmbătă",
            "Maratonul orașului adună zece mii de alergători"), list.titles(R.id.textTitle))

        // The fourth category has two news items, so its list is the slider plus those two rows
        // and has no ad row: three items.
        tabs.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        TestHost.waitUntil { list.adapter?.itemCount == 3 }
        assertEquals(listOf(null, "Echipa locală câștigă derbiul cu 2-1", "Maratonul orașului adună zece mii de alergători"), list.titles(R.id.textTitle))

        news.tapRow(R.id.rvNewsList, 1)
        (news.activity as MainActivity).article("Echipa locală câștigă derbiul cu 2-1")
    }

    @Test
    fun anArticleShowsItsContentReadsOnSharesAndOpensRelatedAndTimelineArticlesAskingForAnAdEveryFifth() {
        val main = TestHost.phoneMain()
        // The message the app logs when it would show the interstitial but none is loaded. Finding
        // it in the log marks an ad request.
        val adAsked = "The interstitial wasn't loaded yet."
        main.newsTab().tapRow(R.id.rvNewsList, 1)
        val article = main.article("Traficul din centrul orașului, deviat în weekend").requireView()
        fun text(id: Int) = article.findViewById<TextView>(id).text.toString()
        assertEquals("Actualitate", text(R.id.tvArticleCategory))
        // The expected date uses the device's default locale and time zone, formatted from the
        // article's value in seconds times 1000.
        assertEquals(SimpleDateFormat("dd.MM.yyyy / HH:mm", Locale.getDefault()).format(1747386000L * 1000), text(R.id.tvArticleDate))
        // The WebView was loaded with Base64-encoded HTML, so the data is decoded before looking
        // for a paragraph.
        val body = shadowOf(article.findViewById<WebView>(R.id.wvArticleContent)).lastLoadData
        assertTrue(String(Base64.decode(body.data, Base64.DEFAULT)).contains("<p>Lucrările de pe bulevard închid două benzi până luni dimineață.</p>"))
        assertTrue(article.findViewById<View>(R.id.ivArticleCover).isShown)
        val timeline = article.findViewById<RecyclerView>(R.id.rvNewsTimeline)
        TestHost.waitUntil { timeline.adapter?.itemCount == 6 }

        val url = "${TestHost.api.url()}/files/page.html?article=101"
        // Share starts a chooser whose wrapped intent carries the article's page URL as its text.
        article.findViewById<View>(R.id.llShare).performClick()
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(url, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // Read all opens the page in the browser overlay, and back closes only the overlay,
        // leaving the article shown.
        article.findViewById<View>(R.id.tvReadAll).performClick()
        TestHost.waitUntil { (main.overlay as? WebBrowserFragment)?.view != null }
        main.onBackPressed()
        TestHost.waitUntil { main.overlay == null }

        // Related articles, the horizontal timeline and the full timeline each open theirs.
        val related = article.findViewById<ViewPager2>(R.id.viewPager).page(0)
        assertEquals("Maratonul orașului adună zece mii de alergători", related.findViewById<TextView>(R.id.tvContest2Title).text.toString())
        related.findViewById<View>(R.id.mcvItem1).performClick()
        val second = main.article("Vreme caldă și ploi scurte în următoarele zile")
        second.tapRow(R.id.rvNewsTimeline, 1)
        val third = main.article("Festivalul de vară își anunță primele nume")
        third.requireView().findViewById<View>(R.id.tvNewsTimeline).performClick()
        TestHost.waitUntil { (main.overlay as? NewsTimelineFragment)?.view != null }
        main.overlay!!.tapRow(R.id.rvLastNewsTimeline, 2)
        // Choosing a timeline row closes the overlay and pushes that article on the tab.
        TestHost.waitUntil { main.overlay == null }
        main.article("Albumul lunii: zece piese noi de ascultat")
        // Four article openings so far: the list item, a related article, a horizontal timeline
        // item and a full timeline item. None of them logged an ad request.
        assertFalse(log.contains(adAsked))
        // Back leads through the articles opened before.
        main.onBackPressed()
        main.article("Festivalul de vară își anunță primele nume")

        // After back, third's view is attached again, so its related pager is used directly.
        third.requireView().findViewById<ViewPager2>(R.id.viewPager).page(0).findViewById<View>(R.id.mcvItem1).performClick()
        main.article("Albumul lunii: zece piese noi de ascultat")
        // This is the fifth article opening, and it logs the ad request exactly once.
        assertEquals(listOf(adAsked), log.filter { it == adAsked })
    }

    @Test
    fun anEmptyTimelineLeavesTheArticleShown() {
        // The station answers the timeline with no news, a second after the article.
        val api = TestHost.inFront {
            // Answers only /latest_news, with an empty list after a one-second delay. Every other
            // path returns null.
            if (it.path!!.endsWith("/latest_news")) MockResponse().setBody("{\"data\": []}").setBodyDelay(1, TimeUnit.SECONDS) else null
        }
        val main = TestHost.phoneMain()
        main.newsTab().tapRow(R.id.rvNewsList, 1)
        val article = main.article("Traficul din centrul orașului, deviat în weekend")
        // Drains the requests recorded so far without blocking, since takeRequest with a zero
        // timeout yields null and ends the sequence. It stops once the timeline request is among
        // them.
        TestHost.waitUntil { generateSequence { api.takeRequest(0, TimeUnit.SECONDS) }.any { it.path!!.endsWith("/latest_news") } }
        // Waits 1.5 s of wall-clock time, which is past the one-second delay, so the empty answer
        // has arrived.
        val answered = System.nanoTime() + 1_500_000_000L
        TestHost.waitUntil { System.nanoTime() > answered }

        // The loading layout's current child must still be the one holding clContent.
        val shown = article.requireView().findViewById<LoadingLayout>(R.id.loadingLayout).currentView
        assertTrue(shown.findViewById<View?>(R.id.clContent) != null)
    }
}
