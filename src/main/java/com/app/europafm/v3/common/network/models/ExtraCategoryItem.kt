/*
 * Pairs a news category's group name, url and id with its list of news items, as Gson parses them.
 */
package com.app.europafm.v3.common.network.models

import com.google.gson.annotations.SerializedName

data class ExtraCategoryItem (
        @SerializedName("groupname") val groupName: String,
        @SerializedName("url") val url: String,
        @SerializedName("category_id") val categoryId: String,
        @SerializedName("news") val news: List<NewsItem>
)
