/*
 * Callback contract for reporting whether a scroll has completed.
 */
package com.app.europafm.v3.controls

interface OnScrollCompletedListener {
  fun onScrollCompleted(isCompleted: Boolean)
}
