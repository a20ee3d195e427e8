// Stand-in for Koin 1.0's org.koin.core.parameter (koin-core), written from the app's callers: the
// parameters handed to a definition. The app passes them on and reads none of them.
package org.koin.core.parameter

/** The values a caller hands to a definition when it asks for an instance. */
class ParameterList(vararg val values: Any?)

/** Gives the parameters of a request when it is resolved. */
typealias ParameterDefinition = () -> ParameterList

/** A request that carries no parameters. */
fun emptyParameterDefinition(): ParameterDefinition = { ParameterList() }
