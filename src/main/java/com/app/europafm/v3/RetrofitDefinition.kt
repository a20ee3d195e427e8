/*
 * Koin factory that assembles Retrofit from the client registered as publicAuthClient, a base URL
 * derived from the Android application, and the container's Gson, with RxJava 2 call adapters.
 */
package com.app.europafm.v3

import android.content.Context
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RetrofitDefinition(private val module: ModuleDefinition, val baseUrlProvider: (Context) -> String) : (ParameterList) -> Retrofit {
    override fun invoke(it: ParameterList): Retrofit {
        val publicAuthClient: OkHttpClient = module.get("publicAuthClient")
        val builder = Retrofit.Builder()
                .client(publicAuthClient)
                .baseUrl(baseUrlProvider(module.androidApplication()))
        val gson: Gson = module.get()
        // Retrofit tries converters in the order they are added, so Scalars reads String and
        // primitive bodies as raw text before Gson, which accepts any type.
        return builder
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }
}
