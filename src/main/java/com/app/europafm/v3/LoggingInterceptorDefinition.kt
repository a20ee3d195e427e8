/*
 * Koin factory for an HTTP logging interceptor whose logger drops every message, so logging is
 * wired in but writes nothing anywhere.
 */
package com.app.europafm.v3

import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParameterList

object LoggingInterceptorDefinition : (ParameterList) -> HttpLoggingInterceptor {
    override fun invoke(it: ParameterList): HttpLoggingInterceptor {
        return HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                // Log output is discarded
            }
        }).apply {
            level = HttpLoggingInterceptor.Level.HEADERS
            // This replaces the HEADERS level set just above, so BODY is the level that applies.
            level = HttpLoggingInterceptor.Level.BODY
        }
    }


}
