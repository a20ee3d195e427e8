/*
 * Stream addresses keyed in JSON by MIME type, one per audio format.
 */
package com.app.europafm.v3.common.network.models

import com.google.gson.annotations.SerializedName

data class OnAirStreamData(
    @SerializedName("audio/mpeg") val audioMpeg: String,
    @SerializedName("audio/aacp") val audioAacp: String,
)
