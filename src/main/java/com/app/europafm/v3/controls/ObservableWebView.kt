package com.app.europafm.v3.controls

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

class ObservableWebView
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

  private var scrollListener: WebViewScrollListener? = null
  private var loadedContentHeight: Int = 0

  init {
    // Setting another WebViewClient replaces this one and stops the height from being updated.
    webViewClient = object : WebViewClient(){
      override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        loadedContentHeight = view?.contentHeight ?:0
      }
    }
  }

  override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    super.onScrollChanged(l, t, oldl, oldt)
    // contentHeight is in CSS pixels: scaled to device pixels, less the view's own height, it is
    // the scroll range (0 until the page has loaded).
    val scrollRange = loadedContentHeight * resources.displayMetrics.density - height
    val scrollYPercentage = if (scrollRange > 0) ((t / scrollRange) * 100).toInt() else 0
    scrollListener?.onScroll(scrollYPercentage)
  }

  fun setScrollListener(listener: WebViewScrollListener) {
    scrollListener = listener
  }
}
