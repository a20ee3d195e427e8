package com.app.europafm.tv.ui.screens.news.rows.categories

import com.app.europafm.v3.common.network.models.NewsCategoryItem

/**
 * The list defaults to null, so callers must handle a list not yet set.
 */
data class CategoriesRow(var categoriesList: List<NewsCategoryItem>? = null)
