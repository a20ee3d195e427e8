package com.app.europafm.v3

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import com.app.europafm.v1.storage.MainDatabase
import com.app.europafm.v3.alarms.AlarmsManager
import com.app.europafm.v3.alarms.AlarmsScheduler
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

    single<SharedPreferences> { androidApplication().getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE) }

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

    single { ApiServiceDefinition(this).invoke(it) }
}

val repositoryModule = module {}

val viewModelModule = module {}
