package com.app.europafm.v3

import android.app.Application
import android.content.Context
import com.app.europafm.v1.storage.MainDatabase
import com.app.europafm.v3.alarms.AlarmsManager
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
import com.app.europafm.v3.ui.MainViewModel
import io.reactivex.disposables.CompositeDisposable
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.architecture.ext.viewModel
import org.koin.dsl.module.module
import retrofit2.Retrofit

val networkModule = module {

    // Base URL of the public API, resolved per context
    val baseUrlFun: (Context) -> String = { "https://radio-app.example/mobile-api/" }

    single<HttpLoggingInterceptor> {
        HttpLoggingInterceptor().apply {
            // Request lines are logged only in debug builds, so release builds log no traffic.
            level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BASIC
            else HttpLoggingInterceptor.Level.NONE
        }
    }

    // The qualifier names chain client, Retrofit and ApiService together, so renaming one means
    // updating every get() that uses it.
    single<OkHttpClient>("publicAuthClient") { NetworkProvider.provideOkHttpClient(get()) }

    single<Retrofit>("publicAuthRetrofit") {

        val context: Context = get()
        // The context is passed in, though the function shown returns the same URL for any
        // context.
        val baseUrl = baseUrlFun(context)
        val client: OkHttpClient = get("publicAuthClient")
        NetworkProvider.provideRetrofit(baseUrl, client)
    }

    single<ApiService>("publicAuthApi") {
        val retrofit: Retrofit = get("publicAuthRetrofit")
        NetworkProvider.createApiService(retrofit)
    }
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
        // MainDatabase and AlarmsManager are not defined in these modules, so another loaded
        // module must provide them.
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

val viewModelModule = module {

    viewModel {

        val application: Application = get()
        // CompositeDisposable must also be provided by another module.
        val compositeDisposable: CompositeDisposable = get()
        MainViewModel(application, compositeDisposable)
    }
}
