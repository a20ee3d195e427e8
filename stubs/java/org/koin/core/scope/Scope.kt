// Stand-in for Koin 1.0's org.koin.core.scope.Scope (koin-core), written from the app's callers: the
// app only names the type, always as a null scope of an InstanceRequest, so it holds nothing.
package org.koin.core.scope

/** A scope of instances; the app resolves everything in the root (null) scope. */
class Scope
