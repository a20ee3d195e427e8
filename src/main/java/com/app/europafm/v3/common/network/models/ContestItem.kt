/*
 * Holds one contest entry as Gson reads it from JSON, keeping contest time, type and status as raw
 * strings.
 */
package com.app.europafm.v3.common.network.models

import com.google.gson.annotations.SerializedName

/**
 * The key imagine fills imageUrl and date fills dateTimestamp, so renaming a property leaves its
 * JSON key unchanged.
 */
data class ContestItem (
        @SerializedName("id") val id: String,
        @SerializedName("shortDescription") val shortDescription: String,
        @SerializedName("headline") val headline: String,
        @SerializedName("imagine") val imageUrl: String,
        @SerializedName("url") val url: String,
        @SerializedName("contest_time") val contestTime: String,
        @SerializedName("contest_type") val contestType: String,
        @SerializedName("contest_status") val contestStatus: String,
        @SerializedName("date") val dateTimestamp: Long
)
