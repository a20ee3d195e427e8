package com.app.europafm.tv.ui.screens.news.rows.categories

import com.app.europafm.v3.common.network.models.NewsCategoryItem

/**
 * Both fields default to null, so callers must handle a list not yet set.
 */
data class CategoriesRow(var newsList: List<NewsCategoryItem>? = null)
