/*
 * Holds one news category as Gson reads it from JSON, each property bound to the key named in its
 * annotation.
 */
package com.app.europafm.v3.common.network.models

import com.google.gson.annotations.SerializedName

/**
 * The post count stays a String, so nothing here parses it as a number.
 */
data class NewsCategoryItem (
    @SerializedName("id")
    val id : String,

    @SerializedName("name")
    val name : String,

    @SerializedName("descriere")
    val description: String,

    @SerializedName("url")
    val url : String,

    @SerializedName("num_posts")
    val numPosts : String,

    @SerializedName("slug")
    val slug : String,
)
