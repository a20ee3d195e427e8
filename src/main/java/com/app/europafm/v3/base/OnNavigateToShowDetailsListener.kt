/*
 * Callback to open show details from a loaded item or id.
 */
package com.app.europafm.v3.base

import com.app.europafm.v3.common.network.models.ShowItem

interface OnNavigateToShowDetailsListener {
    fun showShowDetails(showItem: ShowItem)
    fun showShowDetailsById(showId: String)
}
