/*
 * Classifies a Throwable into an ErrorType and turns it into a message the user can read.
 * getErrorFromThrowable maps HTTP status codes and host lookup failures to types. getErrorMessage
 * then returns a fixed string resource for connection and general errors. For the HTTP types it
 * returns the message parsed from the response's error body.
 */
package com.app.europafm.v3.common

import android.content.Context
import com.app.europafm.R
import com.google.gson.Gson
import java.net.UnknownHostException
import retrofit2.HttpException

data class ErrorResource(val errorType: ErrorType,
                         val throwable: Throwable? = null
) {

    companion object {

        private fun unauthorized(throwable: Throwable): ErrorResource {
            return ErrorResource(ErrorType.UNAUTHORIZED, throwable)
        }

        private fun server(throwable: Throwable): ErrorResource {
            return ErrorResource(ErrorType.SERVER_ERROR, throwable)
        }

        private fun notFound(throwable: Throwable): ErrorResource {
            return ErrorResource(ErrorType.NOT_FOUND, throwable)
        }

        private fun connection(throwable: Throwable): ErrorResource {
            return ErrorResource(ErrorType.CONNECTION_ERROR, throwable)
        }

        private fun general(throwable: Throwable): ErrorResource {
            return ErrorResource(ErrorType.GENERAL_ERROR, throwable)
        }

        /**
         * Only HttpException and UnknownHostException get specific types. Any other throwable,
         * such as a socket timeout, becomes GENERAL_ERROR.
         */
        fun getErrorFromThrowable(throwable: Throwable): ErrorResource {
            return when (throwable) {
                is HttpException -> {
                    // 401 and 403 map to UNAUTHORIZED and 404 maps to NOT_FOUND. Every other code,
                    // for example 400 or 502, maps to SERVER_ERROR.
                    when (throwable.code()) {
                        401, 403 -> unauthorized(throwable)

                        404 -> notFound(throwable)

                        500, 503 -> server(throwable)

                        else -> server(throwable)
                    }

                }

                is UnknownHostException -> connection(throwable)

                else -> general(throwable)

            }
        }
    }

    /**
     * Gets the error message based on the [errorType] of this resource
     */
    fun getErrorMessage(context: Context): String? {
        // Both non-HTTP types share the network error string. The HTTP types return null when the
        // parsed body has no message.
        return when (errorType) {
            ErrorType.CONNECTION_ERROR -> context.getString(R.string.alert_title_network_error)

            ErrorType.GENERAL_ERROR -> context.getString(R.string.alert_title_network_error)
            
            else -> getErrorBody()?.message
        }
    }

    /**
     * Gets an [ErrorResponse] object from the error response body
     */
    fun getErrorBody(): ErrorResponse? {
        // The cast holds for resources built by getErrorFromThrowable, which creates the three
        // HTTP types only from an HttpException. If the body string is null, Gson returns null.
        return if (errorType == ErrorType.CONNECTION_ERROR || errorType == ErrorType.GENERAL_ERROR) null
        else Gson().fromJson(
            (throwable as HttpException).response()?.errorBody()?.string(),
            ErrorResponse::class.java
        )
    }

    enum class ErrorType {
        UNAUTHORIZED,
        NOT_FOUND,
        SERVER_ERROR,
        CONNECTION_ERROR,
        GENERAL_ERROR,
    }
}
