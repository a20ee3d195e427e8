/*
 * Wraps the given object adapter in a Leanback ListRow, so the browse screen can show its items as
 * one row.
 */
package com.app.europafm.tv.ui.screens.news.rows.categories

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

class CategoriesRowsList(rowAdapter: ObjectAdapter, categoriesRowData: CategoriesRow) :
    ListRow(
        HeaderItem(""),
        rowAdapter
    )
