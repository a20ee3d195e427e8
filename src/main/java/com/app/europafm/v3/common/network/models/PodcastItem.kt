/*
 * A Gson-parsed podcast episode record whose JSON keys map onto the Kotlin property names, with
 * description and host left mutable after parsing.
 */
package com.app.europafm.v3.common.network.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable; the date comes in as a Long, while duration stays a raw string and the host may be
 * null.
 */
data class PodcastItem (
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("imagine")
    val imageUrl: String,
    @SerializedName("content")
    var shortDescription: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("date")
    val dateTimestamp: Long,
    @SerializedName("duration")
    val duration: String,
    @SerializedName("host")
    var hostName: String?): Serializable
