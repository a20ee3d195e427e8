package com.app.europafm.v3

import android.app.Application

import com.app.europafm.v3.repositories.HomeRepository
import com.app.europafm.v3.repositories.NewsRepository
import com.app.europafm.v3.common.navigation.host.NavigationHostViewModel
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

import io.reactivex.disposables.CompositeDisposable

import org.koin.dsl.module.module

// Every view model is registered as a factory, so each request builds a new instance
val viewModelModule = module {

    // Each get() is resolved by type every time the factory runs, so a type with no definition in
    // a loaded module fails only when this view model is first requested, not at startup.
    factory { MainViewModel(get<Application>(), get<CompositeDisposable>()) }

    factory { NavigationHostViewModelDefinition(this).invoke(it) }

    factory { SplashViewModelDefinition(this).invoke(it) }

    factory { GdprViewModelDefinition(this).invoke(it) }

    factory { MenuViewModelDefinition(this).invoke(it) }

    factory { NewsTimelineViewModelDefinition(this).invoke(it) }

    factory { WebBrowserViewModel(get<Application>()) }

    factory {
        // Arguments are positional and must follow the constructor order; the explicit type
        // arguments choose which definition fills each slot.
        HomeViewModel(
            get<Application>(),
            get<HomeRepository>(),
            get<NewsRepository>(),
            get<CompositeDisposable>()
        )
    }

    // The CompositeDisposable comes from the container, so its lifetime follows its own definition
    // rather than this factory.
    factory {
        NewsViewModel(
            get<Application>(),
            get<NewsRepository>(),
            get<CompositeDisposable>()
        )
    }

    factory { PodcastViewModelDefinition(this).invoke(it) }

    factory { ContestViewModelDefinition(this).invoke(it) }

    factory { ScheduleViewModelDefinition(this).invoke(it) }

    factory { ArticleDetailsViewModelDefinition(this).invoke(it) }

    factory { ShowDetailsViewModelDefinition(this).invoke(it) }

    factory { VideosViewModelDefinition(this).invoke(it) }

    factory { SettingsViewModelDefinition(this).invoke(it) }

    factory { ContactViewModelDefinition(this).invoke(it) }

    factory { PlayerViewModelDefinition(this).invoke(it) }
}
