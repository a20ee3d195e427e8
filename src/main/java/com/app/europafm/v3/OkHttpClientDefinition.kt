package com.app.europafm.v3

import com.app.europafm.v1.network.interceptor.NetworkConnectionInterceptor
import com.facebook.stetho.okhttp3.StethoInterceptor
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import java.util.concurrent.TimeUnit

class OkHttpClientDefinition(private val module: ModuleDefinition) : (ParameterList) -> OkHttpClient {
    override fun invoke(it: ParameterList): OkHttpClient {
        // This is the single HttpLoggingInterceptor from networkModule.
        val loggingInterceptor: HttpLoggingInterceptor = module.get()
        // Interceptors run in the order added: logging, then the connection check, then Stetho.
        return OkHttpClient.Builder()
                // First of all, the API host setting: when the system property europafm.api.host (e.g.
                // http://127.0.0.1:8080) is set, every request goes to its scheme, host and port, same path
                // and query; unset, the code's own URLs stand.
                .addInterceptor { chain ->
                    val host = System.getProperty("europafm.api.host")?.let { HttpUrl.get(it) }
                    val request = chain.request()
                    chain.proceed(if (host == null) request else request.newBuilder()
                            .url(request.url().newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build()).build())
                }
                .addInterceptor(loggingInterceptor)

                .addInterceptor(NetworkConnectionInterceptor(module.androidApplication()))

                .addInterceptor(StethoInterceptor())

                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)

                .build()
    }
}
