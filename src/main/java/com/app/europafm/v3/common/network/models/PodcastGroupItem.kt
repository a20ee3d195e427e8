/*
 * A podcast group as Gson reads it from JSON, carrying its own nested list of podcast items.
 */
package com.app.europafm.v3.common.network.models

import com.google.gson.annotations.SerializedName

data class PodcastGroupItem(
    @SerializedName("groupname") val groupName: String,
    @SerializedName("host") val hostName: String,
    @SerializedName("show_id") val showId: String,
    @SerializedName("content") val shortDescription: String,
    @SerializedName("schedule_hours") val scheduleHours: String,
    @SerializedName("url") val url: String,
    @SerializedName("podcasts") val podcasts: List<PodcastItem>,
)
