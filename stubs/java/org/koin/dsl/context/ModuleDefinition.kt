// Stand-in for Koin 1.0's org.koin.dsl.context.ModuleDefinition (koin-core), written from the app's
// callers (v3/AppModule.kt, v3/*Definition.kt): the receiver of `module { }`, which declares singles
// and factories and, inside a definition, resolves their dependencies.
package org.koin.dsl.context

import org.koin.core.KoinContext
import org.koin.core.instance.BeanDefinition
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition

/** Builds an instance; `this` is the module, `it` the parameters of the request. */
typealias Definition<T> = ModuleDefinition.(ParameterList) -> T

class ModuleDefinition(val koinContext: KoinContext) {

    /** Declares T, built on the first request and shared afterwards. */
    inline fun <reified T : Any> single(name: String = "", noinline definition: Definition<T>) {
        koinContext.instanceRegistry.declare(BeanDefinition(name, T::class, true, this, definition))
    }

    /** Declares T, built anew at each request. */
    inline fun <reified T : Any> factory(name: String = "", noinline definition: Definition<T>) {
        koinContext.instanceRegistry.declare(BeanDefinition(name, T::class, false, this, definition))
    }

    /** Resolves T (of the given name, if any) from the started container. */
    inline fun <reified T : Any> get(
        name: String = "",
        noinline parameters: ParameterDefinition = emptyParameterDefinition()
    ): T = koinContext.get(name, parameters)
}
