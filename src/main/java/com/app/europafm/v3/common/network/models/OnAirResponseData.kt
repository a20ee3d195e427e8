/*
 * Top-level on-air reply that Gson builds from JSON, mapping each SerializedName key onto the
 * nested song, show, stream and branding models.
 */
package com.app.europafm.v3.common.network.models

import com.google.gson.annotations.SerializedName

data class OnAirResponseData(
    @SerializedName("songs") val lastSongsPlayed: List<OnAirSongItem>,
    @SerializedName("show") val currentShow: List<OnAirShowItem>,
    @SerializedName("stream") val streamData: OnAirStreamData,
    @SerializedName("branding") val playerAdData: PlayerAdData,
)
