/*
 * Receives taps from the contest widget: the all-contests action or one contest.
 */
package com.app.europafm.v3.ui.home

import com.app.europafm.v3.common.network.models.ContestItem

interface OnContestWidgetListener {
    fun onAllContestsClicked()
    fun onContestClicked(contestItem: ContestItem)
}
