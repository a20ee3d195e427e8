/*
 * Gathers the home payload's sections from one JSON response: a sponsored post, latest news, three
 * extra categories, active contests and recent podcasts.
 */
package com.app.europafm.v3.common.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every section is nullable, so a key missing from the response leaves that section null.
 */
data class HomeData(
        @SerializedName("sponsoredPost") val sponsoredPost: NewsItem?,
        @SerializedName("latestNews") val latestNews: List<NewsItem>?,
        @SerializedName("extraCategory1") val extraCategory1: ExtraCategoryItem?,
        @SerializedName("extraCategory2") val extraCategory2: ExtraCategoryItem?,
        @SerializedName("extraCategory3") val extraCategory3: ExtraCategoryItem?,
        @SerializedName("activeContests") val activeContests: List<ContestItem>?,
        @SerializedName("recentPodcasts") val recentPodcasts: List<PodcastGroupItem>?
)
