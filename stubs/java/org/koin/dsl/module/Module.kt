// Stand-in for Koin 1.0's org.koin.dsl.module.module (koin-core), written from the app's callers
// (v3/AppModule.kt): a module is run against the container when startKoin loads it.
package org.koin.dsl.module

import org.koin.core.KoinContext
import org.koin.dsl.context.ModuleDefinition

/** Declares a module's definitions in the given container. */
typealias Module = (KoinContext) -> ModuleDefinition

fun module(definition: ModuleDefinition.() -> Unit): Module =
    { koinContext -> ModuleDefinition(koinContext).apply(definition) }
