// Stand-in for Koin 1.0's org.koin.core.instance.InstanceRequest (koin-core), written for
// KoinContext.get, which hands it to the InstanceRegistry.
package org.koin.core.instance

import org.koin.core.parameter.ParameterDefinition
import kotlin.reflect.KClass

/** What is asked for: the type, the definition's name ("" for any name) and the parameters. */
class InstanceRequest(
    val name: String,
    val clazz: KClass<*>,
    val parameters: ParameterDefinition
)
