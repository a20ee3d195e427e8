/*
 * Shows one article in a leanback details screen. onCreate asks the injected view model to load
 * the article by the id in the arguments. onViewCreated observes the success data with the view
 * lifecycle, and each emission builds a one-row adapter with a custom overview presenter,
 * schedules the entrance transition and loads the article image with Glide into that row.
 * newInstance is how the id reaches the arguments.
 */
package com.app.europafm.tv.ui.screens.articleDetails

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.leanback.app.DetailsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.DetailsOverviewRow
import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter
import androidx.leanback.widget.RowPresenter
import androidx.lifecycle.Observer
import com.app.europafm.R
import com.app.europafm.v3.common.network.models.ArticleDetailsData
import com.app.europafm.v3.ui.news.details.ArticleDetailsViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.koin.android.ext.android.inject
import org.koin.standalone.KoinComponent

class TvArticleDetailsFragment : DetailsSupportFragment(), KoinComponent {

    private val viewModel: ArticleDetailsViewModel by inject()

    private var rowsAdapter: ArrayObjectAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing arguments bundle or key yields an empty id, which is still passed to the view
        // model.
        val articleId = arguments?.getString(ARG_ARTICLE_ID, "") ?: ""

        viewModel.loadArticleDetails(articleId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeData()
    }

    // No background image is set on this screen.
    private fun initializeBackground() {

    }

    private fun observeData() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed; each new
        // value replaces the whole adapter.
        viewModel.loadArticleDetailsSuccess.observe(viewLifecycleOwner, Observer { articleDetails ->
            setupUi(articleDetails)
        })
    }

    private fun setupUi(articleDetails: ArticleDetailsData) {

        val detailsPresenter = object : FullWidthDetailsOverviewRowPresenter(ArticleDetailsPresenter()) {

            // Hides the actions background and zeroes the details frame's top margin, so the
            // content starts at the top with no action area.
            override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
                val rowViewHolder = super.createRowViewHolder(parent)

                val actionsBackgroundView = rowViewHolder.view.findViewById<View>(R.id.details_overview_actions_background)
                actionsBackgroundView.visibility = View.GONE

                val detailsFrame = rowViewHolder.view.findViewById<View>(R.id.details_frame)
                val layoutParams = detailsFrame.layoutParams as FrameLayout.LayoutParams
                layoutParams.topMargin = 0

                return rowViewHolder
            }
        }

        // ClassPresenterSelector also matches subclasses, so ArticleDetailsRow rows get the custom
        // presenter.
        val rowPresenterSelector = ClassPresenterSelector().apply {
            addClassPresenter(
                DetailsOverviewRow::class.java,
                detailsPresenter
            )
        }
        val detailsOverviewRow = ArticleDetailsRow(articleDetails)

        rowsAdapter = ArrayObjectAdapter(
            rowPresenterSelector
        ).apply {
            add(detailsOverviewRow)
        }

        adapter = rowsAdapter

        // Runs startEntranceTransition 500 ms later on a Handler bound to the current thread's
        // looper.
        Handler().postDelayed({ startEntranceTransition() }, 500)

        initializeBackground()

        Glide.with(this)
            .asBitmap()
            .load(articleDetails.imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The bitmap is set on the row only when Glide delivers it, after the row is
                    // already shown.
                    detailsOverviewRow.setImageBitmap(requireContext(), resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    companion object {

        private const val ARG_ARTICLE_ID: String = "articleId"

        fun newInstance(articleId: String): TvArticleDetailsFragment {
            return TvArticleDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ARTICLE_ID, articleId)
                }
            }
        }
    }
}
