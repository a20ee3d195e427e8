/*
 * Callback a host implements to open an article's details by id.
 */
package com.app.europafm.v3.base

interface OnNavigateToArticleDetailsListener {
    fun showArticleDetails(articleId: String)
}
