// Stand-in for Koin 1.0's org.koin.core.instance.InstanceRequest (koin-core), written from the app's
// callers (the v3 *ViewModelDefinition classes).
package org.koin.core.instance

import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** What is asked for: the type, the definition's name ("" for any name) and the parameters. */
class InstanceRequest(
    val name: String,
    val clazz: KClass<*>,
    val scope: Scope?,
    val parameters: ParameterDefinition
)
