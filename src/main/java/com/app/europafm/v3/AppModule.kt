package com.app.europafm.v3

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import com.app.europafm.v1.storage.MainDatabase
import com.app.europafm.v3.alarms.AlarmsManager
import com.app.europafm.v3.alarms.AlarmsScheduler
import com.app.europafm.v3.common.APP_PREFERENCES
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
import com.google.gson.GsonBuilder
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module.module

private const val ROOT_URL = "https://station.example/"

private const val API_URL = "https://station.example/mobile-api/"

val commonModule = module {
    single { AlarmsScheduler(androidApplication()) }

    single { GsonBuilder().setLenient().create() }

    single<SharedPreferences> { androidApplication().getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE) }

    single { AlarmsManager(get(), get(), get()) }

    // Handler() binds to the Looper of the thread that first resolves this single and throws if
    // that thread has none. Every later injection shares that Looper.
    single { Handler() }

    // factory gives each consumer its own CompositeDisposable, so clearing one never cancels
    // another's subscriptions.
    factory { CompositeDisposable() }

    single { SleepManager(androidApplication()) }

    single { MainDatabase.getInstance(androidApplication()) }
}

val networkModule = module {
    single { LoggingInterceptorDefinition(it) }

    // The name lets RetrofitDefinition look up this exact client.
    single("publicAuthClient") { OkHttpClientDefinition(this).invoke(it) }

    // Retrofit requires the base URL to end with "/".
    single("publicAuthRetrofit") { RetrofitDefinition(this, { API_URL }).invoke(it) }

    single("publicAuthApi") { ApiServiceDefinition(this).invoke(it) }
}

val repositoryModule = module {

    single<HomeRepository> {

        // Every repository resolves the API by the "publicAuthApi" qualifier, so they all share
        // one client instance.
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
