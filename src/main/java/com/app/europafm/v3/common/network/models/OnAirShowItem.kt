/*
 * One entry of the on-air reply's show array; Gson fills each property from the JSON key named in
 * its annotation, so property names can differ from the keys.
 */
package com.app.europafm.v3.common.network.models

import com.google.gson.annotations.SerializedName

data class OnAirShowItem(
    @SerializedName("ID") val id: String,
    @SerializedName("emisiune") val showName: String,
    @SerializedName("show_img") val showImageUrl: String,
    @SerializedName("host") val hostName: String,
    @SerializedName("hour") val showHours: String,
    @SerializedName("link") val url: String,
    @SerializedName("description") val description: String,
)
