// Stand-in for Koin 1.0's org.koin.standalone.KoinComponent and StandAloneContext (koin-core), written
// from the app's callers (PlayerForegroundService, the TV fragments, the picker dialogs): the started
// container, and lazy lookups from a class that declares itself a component.
package org.koin.standalone

import org.koin.core.KoinContext

/** Marks a class that takes its dependencies from the started container. */
interface KoinComponent

object StandAloneContext {
    private var context: KoinContext? = null

    /** The container of the last startKoin. */
    var koinContext: KoinContext
        get() = context ?: throw IllegalStateException("Koin is not started: call startKoin first")
        set(value) {
            context = value
        }
}

/** Resolves T (of the given name, if any) on first use. */
inline fun <reified T : Any> KoinComponent.inject(name: String = ""): Lazy<T> =
    lazy { StandAloneContext.koinContext.get<T>(name) }
