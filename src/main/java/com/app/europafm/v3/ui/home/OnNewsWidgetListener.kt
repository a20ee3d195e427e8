/*
 * Receives taps from the news widget: latest news, an article by id or by URL.
 */
package com.app.europafm.v3.ui.home

interface OnNewsWidgetListener {
    fun onLastNewsClicked()
    fun onArticleClicked(articleId: String)
    fun onArticleUrlClicked(articleUrl: String)
}
