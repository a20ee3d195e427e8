/*
 * Holds one video news entry parsed by Gson, with the same text, image and link fields as an
 * article plus a video URL.
 */
package com.app.europafm.v3.common.network.models

import com.google.gson.annotations.SerializedName

/**
 * Unlike NewsItem it has no date, flags or category link, and the key "video" fills videoUrl.
 */
data class NewsVideoItem (
    @SerializedName("id")
    val id : String,

    @SerializedName("shortDescription")
    val shortDescription : String,

    @SerializedName("headline")
    val headline : String,

    @SerializedName("descriere")
    val description: String,

    @SerializedName("imagine")
    val imageUrl : String,

    @SerializedName("url")
    val url : String,

    @SerializedName("categories")
    val categories : String,

    @SerializedName("video")
    val videoUrl : String,
)
