/*
 * Receives the URL of a tapped contest row from ContestsViewHolder.
 */
package com.app.europafm.v3.ui.contest

interface OnContestClickListener {

  fun onContestClick(contestUrl: String)
}
