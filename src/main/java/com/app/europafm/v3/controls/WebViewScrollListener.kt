package com.app.europafm.v3.controls

/**
 * Hears how far, in percent of the loaded content height, a web view is scrolled.
 */
interface WebViewScrollListener {
  fun onScroll(scrollYPercentage: Int)
}
