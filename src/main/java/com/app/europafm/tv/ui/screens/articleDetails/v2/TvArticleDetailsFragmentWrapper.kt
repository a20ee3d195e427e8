/*
 * Shows the article details screen as a page inside a Leanback browse fragment. newInstance stores
 * the article id in the arguments. onViewCreated inflates a container layout and adds a
 * TvArticleDetailsFullCustom child built from that id. getMainFragmentAdapter returns the adapter
 * the browse fragment uses to treat this fragment as its main content.
 */
package com.app.europafm.tv.ui.screens.articleDetails.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.leanback.app.BrowseSupportFragment
import com.app.europafm.R

class TvArticleDetailsFragmentWrapper : Fragment(),
    BrowseSupportFragment.MainFragmentAdapterProvider {

    companion object {
        private const val ARG_ARTICLE_ID = "articleId"

        fun newInstance(articleId: String): TvArticleDetailsFragmentWrapper {
            return TvArticleDetailsFragmentWrapper().apply {
                arguments = Bundle().apply {
                    putString(ARG_ARTICLE_ID, articleId)
                }
            }
        }
    }

    private var tvArticleDetailsFullCustom: TvArticleDetailsFullCustom? = null

    /**
     * Created lazily on first request, so every call to getMainFragmentAdapter returns the same
     * adapter.
     */
    private val _mainFragmentAdapter by lazy {
        BrowseSupportFragment.MainFragmentAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tv_news_wrapper, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a configuration change the child manager restores the existing child, so this
        // check stops a second copy being added; in that case the field stays null.
        if (childFragmentManager.findFragmentById(R.id.frag_container) == null) {
            // A missing id argument becomes an empty string.
            tvArticleDetailsFullCustom = TvArticleDetailsFullCustom.newInstance(arguments?.getString(ARG_ARTICLE_ID, "") ?: "")
            childFragmentManager.beginTransaction()
                .replace(R.id.frag_container, tvArticleDetailsFullCustom!!)
                .commitNow()
        }
    }

    override fun getMainFragmentAdapter() = _mainFragmentAdapter
}
