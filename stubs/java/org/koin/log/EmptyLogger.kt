// Stand-in for Koin 1.0's org.koin.log.EmptyLogger (koin-core), written from the app's callers
// (App.kt passes it to startKoin): a logger that drops every message.
package org.koin.log

class EmptyLogger : Logger {
    override fun log(msg: String) {}
}
