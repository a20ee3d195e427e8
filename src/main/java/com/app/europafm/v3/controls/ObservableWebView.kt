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
    // Example: t=500 with a height of 2000 gives 25.
    val scrollYPercentage = ((t.toFloat() / loadedContentHeight) * 100).toInt()
    scrollListener?.onScroll(scrollYPercentage)
  }

  fun setScrollListener(listener: WebViewScrollListener) {
    scrollListener = listener
  }
}
