/*
 * Fills the article details layout from an ArticleDetailsData: headline, category, formatted date
 * and an HTML body shown in a WebView. newInstance inflates the layout, and bind looks up each
 * view again on every call before filling it.
 */
package com.app.europafm.tv.ui.screens.articleDetails

import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatTextView
import androidx.leanback.widget.Presenter
import com.app.europafm.R
import com.app.europafm.v1.util.Utils
import com.app.europafm.v3.common.changeWebViewContentColor
import com.app.europafm.v3.common.PATTERN_DATE_DAY_HOUR
import com.app.europafm.v3.common.getFormattedDate
import com.app.europafm.v3.common.network.models.ArticleDetailsData

class ArticleDetailsViewHolder(private val itemView: View) : Presenter.ViewHolder(itemView) {

    /**
     * Making the root focusable lets D-pad focus land on the details view.
     */
    init {
        itemView.isFocusable = true
        itemView.isFocusableInTouchMode = true
    }

    fun bind(item: ArticleDetailsData) {
        val webView = itemView.findViewById<WebView>(R.id.wvArticleContent)
        webView.settings.javaScriptEnabled = true

        val tvArticleHeadline = itemView.findViewById<AppCompatTextView>(R.id.tvArticleHeadline)
        tvArticleHeadline.text = item.title

        val tvArticleFullCategory = itemView.findViewById<AppCompatTextView>(R.id.tvArticleFullCategory)
        // A null category leaves the label blank.
        tvArticleFullCategory.text = item.newsCategoryItem?.name?.let { "/ $it" }

        val tvArticleDate = itemView.findViewById<AppCompatTextView>(R.id.tvArticleDate)
        tvArticleDate.text = getFormattedDate(item.dateTimestamp, PATTERN_DATE_DAY_HOUR)

        val htmlContent = Utils.newLine2Br(Utils.wrapLink(item.content))

        // The two hex colour strings are read from resources and passed with the HTML to
        // changeWebViewContentColor.
        val articleContent =
            changeWebViewContentColor(
                htmlContent,
                itemView.context.getString(R.string.color_hex_article_details_content_text),
                itemView.context.getString(R.string.color_hex_article_details_content_background)
            )

        // The page goes in as Base64 of its UTF-8 bytes with the base64 encoding flag, so
        // characters such as # or % in the HTML are not read as URL syntax by loadData.
        webView.loadData(
            Base64.encodeToString(articleContent.toByteArray(Charsets.UTF_8), Base64.NO_PADDING),
            "text/html", "base64"
        )
    }

    companion object {
        fun newInstance(parent: ViewGroup): ArticleDetailsViewHolder {
            return ArticleDetailsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.tv_article_details, parent, false))
        }
    }
}
