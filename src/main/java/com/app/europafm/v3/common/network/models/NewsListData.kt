/*
 * Wraps one news list response parsed by Gson.
 */
package com.app.europafm.v3.common.network.models

import com.google.gson.annotations.SerializedName

/**
 * Slider and news entries share the NewsItem shape.
 */
data class NewsListData (
    @SerializedName("slider")
    val sliderList: List<NewsItem>,

    @SerializedName("news")
    val newsList: List<NewsItem>,
)
