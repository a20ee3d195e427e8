/*
 * One entry of the on-air reply's songs array, with the short JSON keys img and lnk mapped to
 * longer property names.
 */
package com.app.europafm.v3.common.network.models

import com.google.gson.annotations.SerializedName

data class OnAirSongItem(
    @SerializedName("id") val id: String,
    @SerializedName("img") val imageUrl: String,
    @SerializedName("lnk") val url: String,
    @SerializedName("track") val trackName: String,
    @SerializedName("artist") val artistName: String,
)
