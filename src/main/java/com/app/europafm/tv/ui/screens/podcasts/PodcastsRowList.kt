/*
 * Leanback row headed by the PodcastsRow title, with its cards taken from the given adapter.
 */
package com.app.europafm.tv.ui.screens.podcasts

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

class PodcastsRowList(rowAdapter: ObjectAdapter, podcastsRow: PodcastsRow) :
    ListRow(HeaderItem(podcastsRow.title), rowAdapter)
