// Stand-in for Koin 1.0's org.koin.android.ext.android (koin-android), written from the app's callers
// (App.kt starts the container; the TV fragments inject from it).
package org.koin.android.ext.android

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import org.koin.core.KoinContext
import org.koin.dsl.module.Module
import org.koin.dsl.module.module
import org.koin.log.EmptyLogger
import org.koin.log.Logger
import org.koin.standalone.StandAloneContext

/**
 * Starts a new container holding the Application (as Application and as Context) and the
 * definitions of the given modules. A later call replaces it, singles included.
 */
fun ComponentCallbacks.startKoin(
    application: Application,
    modules: List<Module>,
    logger: Logger = EmptyLogger()
): KoinContext {
    val koinContext = KoinContext(logger)
    module {
        single { application }
        single<Context> { application }
    }(koinContext)
    modules.forEach { it(koinContext) }
    StandAloneContext.koinContext = koinContext
    return koinContext
}

/** Resolves T (of the given name, if any) on first use. */
inline fun <reified T : Any> ComponentCallbacks.inject(name: String = ""): Lazy<T> =
    lazy { StandAloneContext.koinContext.get<T>(name) }
