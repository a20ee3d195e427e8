/*
 * Holds one news article parsed by Gson; JSON keys map to properties through their annotations,
 * and the category field can be set after parsing.
 */
package com.app.europafm.v3.common.network.models

import com.google.gson.annotations.SerializedName

/**
 * The date arrives as a Long timestamp and the categories as a single String. The category item
 * has no annotation, so Gson matches it by its field name; as a var it starts null and may be
 * assigned later.
 */
data class NewsItem (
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

    @SerializedName("date")
    val dateTimestamp : Long,

    @SerializedName("isBreaking")
    val isBreaking : Boolean,

    @SerializedName("isSpecial")
    val isSpecial : Boolean,

    @SerializedName("isExclusive")
    val isExclusive : Boolean,

    var newsCategoryItem: NewsCategoryItem? = null,

)
