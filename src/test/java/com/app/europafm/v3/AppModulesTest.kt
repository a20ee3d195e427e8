/*
 * Reads the global Koin context that the application's start-up filled, asks it for each screen
 * view model and the player repository by class, and asserts each returned object is an instance
 * of the class requested. The test stops at the first class in the list that cannot be resolved or
 * built, so the list order decides which failure is reported first. Adding a screen that resolves
 * its view model through Koin means adding its class here to keep the check complete.
 */
package com.app.europafm.v3

import com.app.europafm.v3.common.navigation.host.NavigationHostViewModel
import com.app.europafm.v3.repositories.PlayerRepository
import com.app.europafm.v3.ui.MainViewModel
import com.app.europafm.v3.ui.contact.ContactViewModel
import com.app.europafm.v3.ui.contest.ContestViewModel
import com.app.europafm.v3.ui.gdpr.GdprViewModel
import com.app.europafm.v3.ui.home.HomeViewModel
import com.app.europafm.v3.ui.menu.MenuViewModel
import com.app.europafm.v3.ui.news.NewsViewModel
import com.app.europafm.v3.ui.news.details.ArticleDetailsViewModel
import com.app.europafm.v3.ui.news.timeline.NewsTimelineViewModel
import com.app.europafm.v3.ui.player.full.PlayerViewModel
import com.app.europafm.v3.ui.podcast.PodcastViewModel
import com.app.europafm.v3.ui.schedule.ScheduleViewModel
import com.app.europafm.v3.ui.schedule.details.ShowDetailsViewModel
import com.app.europafm.v3.ui.settings.SettingsViewModel
import com.app.europafm.v3.ui.splash.SplashViewModel
import com.app.europafm.v3.ui.video.VideosViewModel
import com.app.europafm.v3.ui.webview.WebBrowserViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.StandAloneContext
import org.robolectric.RobolectricTestRunner

/** The manifest's App starts Koin; every type the screens and the player service ask for is built. */
@RunWith(RobolectricTestRunner::class)
class AppModulesTest {

    @Test
    fun appModulesBuildEveryViewModelAndThePlayerRepository() {
        // The context is read as it stands, relying on Robolectric having created the manifest's
        // application, which starts Koin before the test method runs.
        val koinContext = StandAloneContext.koinContext
        // isInstance guards against a definition registered under the right class but producing an
        // object of another type.
        listOf(
            MainViewModel::class, NavigationHostViewModel::class, SplashViewModel::class, GdprViewModel::class,
            MenuViewModel::class, NewsTimelineViewModel::class, WebBrowserViewModel::class, HomeViewModel::class,
            NewsViewModel::class, PodcastViewModel::class, ContestViewModel::class, ScheduleViewModel::class,
            ArticleDetailsViewModel::class, ShowDetailsViewModel::class, VideosViewModel::class,
            SettingsViewModel::class, ContactViewModel::class, PlayerViewModel::class, PlayerRepository::class,
        ).forEach { clazz -> assertTrue(clazz.isInstance(koinContext.get(clazz))) }
    }
}
