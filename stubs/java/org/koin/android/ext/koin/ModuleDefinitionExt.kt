// Stand-in for Koin 1.0's org.koin.android.ext.koin (koin-android), written from the app's callers
// (v3/AppModule.kt, OkHttpClientDefinition, RetrofitDefinition).
package org.koin.android.ext.koin

import android.app.Application
import org.koin.dsl.context.ModuleDefinition

/** The Application that was given to startKoin. */
fun ModuleDefinition.androidApplication(): Application = get()
