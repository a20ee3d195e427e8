/*
 * Shows one news article whose id comes from the fragment arguments, plus a horizontal news
 * timeline and a list of related articles. onViewCreated wires the toolbar, list, click actions
 * and LiveData observers, then asks the view model to load the article and the timeline. The
 * loadArticleDetailsSuccess LiveData renders the article and also holds the current article that
 * the share and read-more clicks read later, so those clicks do nothing until a load has
 * succeeded. Article clicks in both lists go to the parent fragment, which must implement
 * OnNavigateToArticleDetailsListener.
 */
package com.app.europafm.v3.ui.news.details

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.R
import com.app.europafm.databinding.FragmentArticleDetailsV2Binding
import com.app.europafm.v1.util.Utils
import com.app.europafm.v3.base.BaseFragment
import com.app.europafm.v3.base.OnNavigateToArticleDetailsListener
import com.app.europafm.v3.common.FirebaseScreenNamesConstants
import com.app.europafm.v3.common.changeWebViewContentColor
import com.app.europafm.v3.common.PATTERN_DATE_DAY_HOUR
import com.app.europafm.v3.common.getFormattedDate
import com.app.europafm.v3.common.network.models.ArticleDetailsData
import com.app.europafm.v3.common.views.LoadingLayout
import com.app.europafm.v3.ui.MainActivity
import com.app.europafm.v3.ui.home.OnNewsWidgetListener
import com.app.europafm.v3.ui.news.details.widget.ArticleDetailsOtherNewsWidget
import com.app.europafm.v3.ui.news.timeline.NewsTimelineAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class ArticleDetailsFragment : BaseFragment<FragmentArticleDetailsV2Binding, ArticleDetailsViewModel>(
    ArticleDetailsViewModel::class
) {
    companion object {
        /**
         * Bundle key written by newInstance and read back in onViewCreated.
         */
        private const val ARG_ARTICLE_ID = "articleId"

        /**
         * Keeping the id in the arguments Bundle lets the framework restore it when it recreates
         * the fragment.
         */
        fun newInstance(articleId: String): ArticleDetailsFragment {
            val fragment = ArticleDetailsFragment()
            val args = Bundle()
            args.putString(ARG_ARTICLE_ID, articleId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getScreenName(): String {
        return FirebaseScreenNamesConstants.SCREEN_NEWS_DETAILS
    }

    override var bindingLayoutId: Int = R.layout.fragment_article_details_v2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not on each view recreation, so one article opening
        // asks for at most one interstitial, and only under MainActivity.
        if (activity is MainActivity) {
            (activity as MainActivity).showInterstitialAd()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // JavaScript is switched on here, before any article HTML reaches the WebView in
        // onArticleDetailsReceived.
        requireView().findViewById<WebView>(R.id.wvArticleContent).settings.javaScriptEnabled = true

        // All setup runs before the load calls below, so views and observers are ready when
        // results arrive.
        setupToolbar()
        setupNewsTimelineList()
        setActions()
        observeData()

        // With no id argument, no article is requested and the loading indicator never starts, but
        // the timeline below still loads.
        arguments?.getString(ARG_ARTICLE_ID)?.let { articleId ->
            requireView().findViewById<LoadingLayout>(R.id.loadingLayout).startLoading()
            viewModel.loadArticleDetails(articleId)
        }

        viewModel.loadTimeline()
    }

    private fun setupToolbar() {
        requireView().findViewById<AppCompatTextView>(R.id.tvToolbarTitle).setText(R.string.title_news)
        (requireActivity() as AppCompatActivity).apply {
            // Makes this layout's toolbar the activity's action bar; its title is hidden because
            // tvToolbarTitle shows the title text instead.
            setSupportActionBar(requireView().findViewById(R.id.toolbar))
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
            requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
                // Back navigation is posted on the main looper with a 100 ms delay rather than run
                // inside the click.
                Handler(Looper.getMainLooper()).postDelayed({
                    onBackPressed()
                }, 100)
            }
        }
    }

    private fun setActions() {
        // The read-all text and the cover image both open the article URL, and the share icon and
        // its container both share it.
        requireView().findViewById<AppCompatTextView>(R.id.tvReadAll).setOnClickListener {
            onClickMore()
        }

        requireView().findViewById<AppCompatImageView>(R.id.ivArticleCover).setOnClickListener {
            onClickMore()
        }

        requireView().findViewById<AppCompatImageView>(R.id.ivShare).setOnClickListener {
            onClickShare()
        }

        requireView().findViewById<LinearLayout>(R.id.llShare).setOnClickListener {
            onClickShare()
        }

        // Opens the timeline overlay through the MainActivity host.
        requireView().findViewById<AppCompatTextView>(R.id.tvNewsTimeline).setOnClickListener {
            (activity as MainActivity).showNewsTimelineOverlay()
        }
    }

    private fun setupNewsTimelineList() {
        // Only the horizontal layout manager is set here, and the adapter is attached once the
        // timeline event arrives.
        requireView().findViewById<RecyclerView>(R.id.rvNewsTimeline).layoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
    }

    private fun onClickShare() {
        // A missing article or a null URL makes this a no-op, but an empty URL is still passed to
        // Utils.share, unlike onClickMore.
        viewModel.loadArticleDetailsSuccess.value?.let { article ->
            article.url?.let { url ->
                Utils.share(context, url)
            }
        }
    }

    /**
     * Opens the in-app browser only for a non-null, non-empty URL.
     */
    private fun onClickMore() {
        viewModel.loadArticleDetailsSuccess.value?.let { article ->
            article.url?.let { url ->
                if (url.isNotEmpty()) {
                    (activity as MainActivity).showWebBrowser(url)
                }
            }
        }
    }

    private fun observeData() {
        // A successful load stops the loading layout without a message before the views are
        // filled.
        viewModel.loadArticleDetailsSuccess.observe(viewLifecycleOwner) {
            requireView().findViewById<LoadingLayout>(R.id.loadingLayout).stopLoading()
            onArticleDetailsReceived(it)
        }

        viewModel.loadNewsTimelineSuccessEvent.observe(viewLifecycleOwner) {
            // Each timeline event builds a new adapter that replaces the previous one.
            requireView().findViewById<RecyclerView>(R.id.rvNewsTimeline).adapter =
                NewsTimelineAdapter(it, object : OnNewsWidgetListener {
                    // Routes a timeline article to the parent fragment, which opens its details.
                    override fun onArticleClicked(articleId: String) {
                        (parentFragment as OnNavigateToArticleDetailsListener).showArticleDetails(
                            articleId
                        )
                    }

                    // URL clicks and last-news clicks from the timeline are ignored here.
                    override fun onArticleUrlClicked(articleUrl: String) {
                    }

                    override fun onLastNewsClicked() {
                    }
                }, false)
        }

        viewModel.loadFailedEvent.observe(viewLifecycleOwner) {
            // On failure, the loading layout stops and shows the error's message, resolved with
            // the current context.
            requireView().findViewById<LoadingLayout>(R.id.loadingLayout).stopLoading(
                it.getErrorMessage(
                    requireContext()
                )
            )
        }
    }

    private fun onArticleDetailsReceived(articleData: ArticleDetailsData) {
        requireView().findViewById<AppCompatTextView>(R.id.tvArticleHeadline).text =
            articleData.title

        // Both category views show the same name, or empty text when the article has no category.
        requireView().findViewById<AppCompatTextView>(R.id.tvArticleCategory).text =
            articleData.newsCategoryItem?.name ?: ""

        requireView().findViewById<AppCompatTextView>(R.id.tvArticleFullCategory).text =
            articleData.newsCategoryItem?.name ?: ""

        requireView().findViewById<AppCompatTextView>(R.id.tvArticleDate).apply {
            // The same timestamp, formatted with PATTERN_DATE_DAY_HOUR, fills both date views.
            text = articleData.dateTimestamp.getFormattedDate(PATTERN_DATE_DAY_HOUR)
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvArticleSecondDate).apply {
            text = articleData.dateTimestamp.getFormattedDate(PATTERN_DATE_DAY_HOUR)
        }

        // The raw content goes through Utils.wrapLink first, and that result then goes through
        // Utils.newLine2Br before the colors from resources are applied.
        val newContent: String = Utils.newLine2Br(Utils.wrapLink(articleData.content))
        val contentTextColor: String = getString(R.string.color_hex_article_details_content_text)
        val contentBackgroundColor: String =
            getString(R.string.color_hex_article_details_content_background)
        val finalContent = changeWebViewContentColor(
            newContent, contentTextColor,
            contentBackgroundColor
        )

        // The HTML is turned into UTF-8 bytes and then into base64, with "base64" as the encoding,
        // so characters such as # or % in it are not read as URL syntax by loadData.
        requireView().findViewById<WebView>(R.id.wvArticleContent).loadData(
            Base64.encodeToString(
                finalContent.toByteArray(
                    charset("utf-8")
                ), Base64.NO_PADDING
            ), "text/html", "base64"
        )

        // TextUtils.isEmpty is true for both null and "", so either case hides the cover instead
        // of asking Glide to load it.
        if (TextUtils.isEmpty(articleData.imageUrl)) {
            requireView().findViewById<AppCompatImageView>(R.id.ivArticleCover).visibility =
                View.GONE
        } else Glide.with(requireView().findViewById<AppCompatImageView>(R.id.ivArticleCover))
            .load(articleData.imageUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(requireView().findViewById<AppCompatImageView>(R.id.ivArticleCover))

        // The other-news widget is made visible and filled only for a non-null, non-empty list.
        // Otherwise it keeps the visibility it already had.
        articleData.relatedArticles?.let { relatedArticles ->
            if (relatedArticles.isNotEmpty()) {
                with(requireView().findViewById<ArticleDetailsOtherNewsWidget>(R.id.otherNewsWidget)) {
                    visibility = View.VISIBLE
                }
                with(requireView().findViewById<ArticleDetailsOtherNewsWidget>(R.id.otherNewsWidget)) {
                    setData(
                        relatedArticles,
                        object : OnNewsWidgetListener {
                            // Related-article clicks use the same parent-fragment routing as the
                            // timeline, and their other callbacks are ignored.
                            override fun onArticleClicked(articleId: String) {
                                (parentFragment as OnNavigateToArticleDetailsListener).showArticleDetails(
                                    articleId
                                )
                            }

                            override fun onArticleUrlClicked(articleUrl: String) {

                            }

                            override fun onLastNewsClicked() {

                            }
                        })
                }
            }
        }
    }
}
