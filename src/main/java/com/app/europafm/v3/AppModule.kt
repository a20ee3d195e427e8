/*
 * Sets up Koin dependency injection for the app in four modules: shared platform objects, network
 * objects, repositories and view models. Network objects are registered under string names, and
 * every repository looks up its ApiService by the name publicAuthApi. View models then take the
 * singleton repositories, the Application and a fresh CompositeDisposable. Lookups cross module
 * boundaries, so all four modules must be loaded together for resolution to succeed.
 */
package com.app.europafm.v3

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import com.app.europafm.v1.storage.MainDatabase
import com.app.europafm.v3.alarms.AlarmsManager
import com.app.europafm.v3.alarms.AlarmsScheduler
import com.app.europafm.v3.common.APP_PREFERENCES
import com.app.europafm.v3.common.navigation.host.NavigationHostViewModel
import com.app.europafm.v3.common.network.ApiService
import com.app.europafm.v3.repositories.ContestRepository
import com.app.europafm.v3.repositories.ContestRepositoryImpl
import com.app.europafm.v3.repositories.GdprRepository
import com.app.europafm.v3.repositories.GdprRepositoryImpl
import com.app.europafm.v3.repositories.HomeRepository
import com.app.europafm.v3.repositories.HomeRepositoryImpl
import com.app.europafm.v3.repositories.MiscRepository
import com.app.europafm.v3.repositories.MiscRepositoryImpl
import com.app.europafm.v3.repositories.NewsRepository
import com.app.europafm.v3.repositories.NewsRepositoryImpl
import com.app.europafm.v3.repositories.PlayerRepository
import com.app.europafm.v3.repositories.PlayerRepositoryImpl
import com.app.europafm.v3.sleep.SleepManager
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
import com.google.gson.GsonBuilder
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module.module

private const val ROOT_URL = "https://station.example/"

private const val API_URL = "https://station.example/mobile-api/"

/**
 * Singletons here are created on first lookup and then shared by every consumer for the life of
 * the Koin context.
 */
val commonModule = module {
    single { AlarmsScheduler(androidApplication()) }

    // Lenient mode makes the shared Gson accept JSON that strict parsing would reject.
    single { GsonBuilder().setLenient().create() }

    // The explicit SharedPreferences type binds this under the interface, so
    // get<SharedPreferences>() resolves it.
    single<SharedPreferences> { androidApplication().getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE) }

    // Koin fills each argument by its constructor parameter type, so each of the three needs a
    // definition in a loaded module or resolution fails when AlarmsManager is first requested.
    single { AlarmsManager(get(), get(), get()) }

    // A no-argument Handler binds to the looper of the thread that first resolves this singleton,
    // and that thread must have a looper.
    single { Handler() }

    // As a factory, each lookup yields a new CompositeDisposable, so clearing one consumer's
    // subscriptions leaves the others untouched.
    factory { CompositeDisposable() }

    single { SleepManager(androidApplication()) }

    single { MainDatabase.getInstance(androidApplication()) }
}

val networkModule = module {
    // it holds the parameters passed at lookup time and is forwarded unchanged to the definition.
    single { LoggingInterceptorDefinition(it) }

    // String qualifiers must match exactly at lookup, for example get("publicAuthApi") in
    // repositoryModule.
    single("publicAuthClient") { OkHttpClientDefinition(this).invoke(it) }

    // The URL is passed as a lambda, so it is read only when the definition invokes it.
    single("publicAuthRetrofit") { RetrofitDefinition(this, { API_URL }).invoke(it) }

    single("publicAuthApi") { ApiServiceDefinition(this).invoke(it) }
}

val repositoryModule = module {

    single<HomeRepository> {

        // The explicit ApiService type lets Koin infer which type to resolve under the
        // publicAuthApi name.
        val apiService: ApiService = get("publicAuthApi")
        HomeRepositoryImpl(apiService)
    }

    single<NewsRepository> {

        val apiService: ApiService = get("publicAuthApi")
        NewsRepositoryImpl(apiService)
    }

    single<ContestRepository> {

        val apiService : ApiService = get("publicAuthApi")
        ContestRepositoryImpl(apiService)
    }

    single<MiscRepository> {

        val apiService: ApiService = get("publicAuthApi")
        // MainDatabase and AlarmsManager come from commonModule.
        val database: MainDatabase = get()
        val alarmsManager: AlarmsManager = get()
        // The repository gets the same singleton database and alarm manager that every other
        // consumer receives.
        MiscRepositoryImpl(apiService, database, alarmsManager)
    }

    single<PlayerRepository> {

        val apiService: ApiService = get("publicAuthApi")
        PlayerRepositoryImpl(apiService)
    }

    single<GdprRepository> {

        val apiService: ApiService = get("publicAuthApi")
        GdprRepositoryImpl(apiService)
    }
}

// Every view model is registered as a factory, so each request builds a new instance
val viewModelModule = module {

    // Because CompositeDisposable is a factory, each MainViewModel owns a separate disposable
    // container.
    factory { MainViewModel(get<Application>(), get<CompositeDisposable>()) }

    // Passing this and it forwards the Koin scope and any lookup parameters to the wrapper that
    // builds the view model.
    factory { NavigationHostViewModelDefinition(this).invoke(it) }

    factory { SplashViewModelDefinition(this).invoke(it) }

    factory { GdprViewModelDefinition(this).invoke(it) }

    factory { MenuViewModelDefinition(this).invoke(it) }

    factory { NewsTimelineViewModelDefinition(this).invoke(it) }

    factory { WebBrowserViewModel(get<Application>()) }

    factory {
        // HomeViewModel and NewsViewModel receive the same singleton NewsRepository instance.
        HomeViewModel(
            get<Application>(),
            get<HomeRepository>(),
            get<NewsRepository>(),
            get<CompositeDisposable>()
        )
    }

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
