package com.app.europafm.v3.common

import com.google.gson.annotations.SerializedName

/**
 * Error body the API sends with a failed request.
 */
data class ErrorResponse(
    @SerializedName("message") val message: String?
)
