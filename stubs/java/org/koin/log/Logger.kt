// Stand-in for Koin 1.0's org.koin.log.Logger (koin-core), written from the app's callers: where the
// container reports the instances it creates.
package org.koin.log

interface Logger {
    fun log(msg: String)
}
