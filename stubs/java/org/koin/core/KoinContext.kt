// Stand-in for Koin 1.0's org.koin.core.KoinContext (koin-core), written from the app's callers: the
// started container that resolves instances (ModuleDefinition.koinContext.instanceRegistry).
package org.koin.core

import org.koin.core.instance.InstanceRegistry
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.log.Logger
import kotlin.reflect.KClass

class KoinContext(logger: Logger) {
    val instanceRegistry = InstanceRegistry(logger)

    inline fun <reified T : Any> get(
        name: String = "",
        noinline parameters: ParameterDefinition = emptyParameterDefinition()
    ): T = get(T::class, name, parameters)

    fun <T : Any> get(
        clazz: KClass<T>,
        name: String = "",
        parameters: ParameterDefinition = emptyParameterDefinition()
    ): T = instanceRegistry.resolve(InstanceRequest(name, clazz, parameters))
}
