/*
 * Holds one article that Gson deserializes from the annotated JSON keys, with related posts nested
 * as the same type.
 */
package com.app.europafm.v3.common.network.models

import com.google.gson.annotations.SerializedName

/**
 * newsCategoryItem is the only mutable field and has no key annotation, so callers can set it
 * after parsing.
 */
data class ArticleDetailsData(
        @SerializedName("id") val id: String,
        @SerializedName("title") val title: String,
        @SerializedName("content") val content: String,
        @SerializedName("link") val url: String,
        @SerializedName("image") val imageUrl: String,
        @SerializedName("categories") val categories: String,
        @SerializedName("date") val dateTimestamp: Long,
        @SerializedName("related_posts") val relatedArticles: List<ArticleDetailsData>?,
        var newsCategoryItem: NewsCategoryItem? = null
)
