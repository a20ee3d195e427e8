/*
 * Builds a Leanback ListRow over the adapter and uses the NewsRow title as its header text.
 */
package com.app.europafm.tv.ui.screens.news.rows.news

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

class NewsRowsList(rowAdapter: ObjectAdapter, newsRowData: NewsRow) : ListRow(HeaderItem(newsRowData.title), rowAdapter)
