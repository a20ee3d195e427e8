/*
 * Image and link read from the on-air reply's branding object.
 */
package com.app.europafm.v3.common.network.models

import com.google.gson.annotations.SerializedName

data class PlayerAdData(
    @SerializedName("img") val imageUrl: String,
    @SerializedName("url") val url: String,
)
