/*
 * A show entry parsed with Gson, where several JSON keys differ from the property names, such as
 * "descriere" for description.
 */
package com.app.europafm.v3.common.network.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The last two properties have no annotation, so Gson matches them by their own names. It is
 * Serializable only because its PodcastItem list is Serializable too.
 */
data class ShowItem (
    @SerializedName("id")
    val id: String,
    @SerializedName("schedule")
    val schedule: String,
    @SerializedName("shortDescription")
    var shortDescription: String,
    @SerializedName("headline")
    val headline: String,
    @SerializedName("descriere")
    var description: String,
    @SerializedName("imagine")
    val imageUrl: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("hosts")
    var hosts: String?,
    var podcastScheduleHours: String?,
    var podcasts: List<PodcastItem>?
): Serializable
