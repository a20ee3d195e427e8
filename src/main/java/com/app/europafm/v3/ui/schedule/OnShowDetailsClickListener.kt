/*
 * Callback that schedule rows use to report which show was tapped.
 */
package com.app.europafm.v3.ui.schedule

import com.app.europafm.v3.common.network.models.ShowItem

interface OnShowDetailsClickListener {
    fun onShowClicked(item: ShowItem)
}
