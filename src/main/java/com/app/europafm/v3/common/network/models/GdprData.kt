/*
 * Holds GDPR text content and its modified value, which Gson reads from JSON.
 */
package com.app.europafm.v3.common.network.models

import com.google.gson.annotations.SerializedName

data class GdprData(
        @SerializedName("content") val content: String,
        @SerializedName("modified") val modified: Long
)
