/*
 * Callback for a tap on an article, which is identified by its id.
 */
package com.app.europafm.v3.ui.news

interface OnArticleClickListener {

    fun onArticleClicked(articleId: String)
}
