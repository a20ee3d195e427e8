/*
 * Loads one article by id and renders it on screen. onCreate asks the injected view model to load
 * the article, so the request runs once per fragment instance even when only the view is
 * recreated. onViewCreated observes the success data, and setupUi fills the headline, category,
 * date, HTML body and image.
 */
package com.app.europafm.tv.ui.screens.articleDetails.v2

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.app.europafm.R
import com.app.europafm.v1.util.Utils
import com.app.europafm.v1.view.RoundedImageView
import com.app.europafm.v3.common.changeWebViewContentColor
import com.app.europafm.v3.common.PATTERN_DATE_DAY_HOUR
import com.app.europafm.v3.common.getFormattedDate
import com.app.europafm.v3.common.network.models.ArticleDetailsData
import com.app.europafm.v3.ui.news.details.ArticleDetailsViewModel
import com.bumptech.glide.Glide
import org.koin.android.ext.android.inject
import org.koin.standalone.KoinComponent

class TvArticleDetailsFullCustom : Fragment(), KoinComponent {

    companion object {
        private const val ARG_ARTICLE_ID = "articleId"

        fun newInstance(articleId: String): TvArticleDetailsFullCustom {
            return TvArticleDetailsFullCustom().apply {
                arguments = Bundle().apply {
                    putString(ARG_ARTICLE_ID, articleId)
                }
            }
        }
    }

    /**
     * Resolved from Koin on first access, which happens in onCreate.
     */
    private val viewModel: ArticleDetailsViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadArticleDetails(arguments?.getString(ARG_ARTICLE_ID, "") ?: "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tv_article_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
    }

    private fun observeData() {
        // Bound to the view lifecycle, so the observer goes away with the view; a recreated view
        // subscribes again and receives the value already held.
        viewModel.loadArticleDetailsSuccess.observe(viewLifecycleOwner, Observer { articleDetails ->
            setupUi(articleDetails)
        })
    }

    private fun setupUi(item: ArticleDetailsData) {
        requireView().findViewById<WebView>(R.id.wvArticleContent)
            .settings.run {
                // Set before loadData below, so scripts in the article body can run.
                javaScriptEnabled = true
            }

        requireView().findViewById<AppCompatTextView>(R.id.tvArticleHeadline)
            .text = item.title

        // If newsCategoryItem is null, the label stays blank.
        requireView().findViewById<AppCompatTextView>(R.id.tvArticleFullCategory)
            .text = item.newsCategoryItem?.name?.let { "/ $it" }

        requireView().findViewById<AppCompatTextView>(R.id.tvArticleDate)
            .text = item.dateTimestamp.getFormattedDate(PATTERN_DATE_DAY_HOUR)

        // Links are wrapped first and newlines turned into br tags, then the HTML is recoloured
        // with the text and background hex colours from string resources.
        val articleContent = changeWebViewContentColor(
            Utils.newLine2Br(Utils.wrapLink(item.content)),
            getString(R.string.tv_color_hex_article_details_content_text),
            getString(R.string.tv_color_hex_article_details_content_background)
        )

        // Base64 encoding keeps characters such as '#' or '%' in the HTML from being read as URL
        // syntax by WebView.loadData.
        requireView().findViewById<WebView>(R.id.wvArticleContent).loadData(
            Base64.encodeToString(articleContent.toByteArray(), Base64.NO_PADDING),
            "text/html",
            "base64"
        )

        // Glide ties the request to this fragment's lifecycle, so loading stops when the fragment
        // is destroyed.
        Glide.with(this)
            .load(item.imageUrl)
            .into(requireView().findViewById<RoundedImageView>(R.id.ivArticleDetails))
    }
}
