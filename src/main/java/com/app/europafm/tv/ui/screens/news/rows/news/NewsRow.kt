/*
 * Holds a news row's optional title and news list. Both default to null.
 */
package com.app.europafm.tv.ui.screens.news.rows.news

import com.app.europafm.v3.common.network.models.NewsItem

data class NewsRow(var title: String? = null, var newsList: List<NewsItem>? = null)
