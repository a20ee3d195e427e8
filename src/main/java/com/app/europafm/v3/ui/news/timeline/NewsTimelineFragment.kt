/*
 * Shows the news timeline screen, which has a vertical list with a scroll progress bar, a toolbar
 * title and a close button. When the view is created, it sets up the views, subscribes to the view
 * model's success and failure events, and then asks the view model to load the timeline. A success
 * sets a new adapter and stops the loading layout, and a failure stops it with an error message.
 * Tapping a row opens that article's details through MainActivity.
 */
package com.app.europafm.v3.ui.news.timeline

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.R
import com.app.europafm.databinding.FragmentNewsTimelineBinding
import com.app.europafm.v3.base.BaseFragment
import com.app.europafm.v3.common.FirebaseScreenNamesConstants
import com.app.europafm.v3.common.views.LoadingLayout
import com.app.europafm.v3.controls.ScrollProgressBar
import com.app.europafm.v3.ui.MainActivity
import com.app.europafm.v3.ui.home.OnNewsWidgetListener

class NewsTimelineFragment : BaseFragment<FragmentNewsTimelineBinding, NewsTimelineViewModel>(NewsTimelineViewModel::class) {

    companion object {
        @JvmStatic
        fun newInstance() = NewsTimelineFragment()
    }

    override var bindingLayoutId: Int = R.layout.fragment_news_timeline
    override fun getScreenName(): String = FirebaseScreenNamesConstants.SCREEN_TIMELINE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setActions()
        setupNewsTimelineList()
        observeData()
        // Loading starts only after the observers are registered, so the list and the loading
        // layout are ready when the result arrives.
        viewModel.loadTimeline()
    }

    private fun setupToolbar() {
        requireView().findViewById<AppCompatTextView>(R.id.tvToolbarTitle).setText(R.string.title_news)
        (activity as AppCompatActivity).apply {
            setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
            // The built-in title is hidden because the toolbar's own text view shows the title.
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
    }

    private fun setActions() {
        requireView().findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener {
            // Closing acts like the back action on the host activity.
            requireActivity().onBackPressed()
        }
    }

    private fun setupNewsTimelineList() {
        requireView().findViewById<RecyclerView>(R.id.rvLastNewsTimeline).layoutManager = LinearLayoutManager(requireContext())
        // The progress bar follows the same RecyclerView that was just given a layout manager.
        requireView().findViewById<ScrollProgressBar>(R.id.scrollProgressBar)
            .attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rvLastNewsTimeline))
    }

    private fun observeData() {
        viewModel.loadNewsTimelineSuccessEvent.observe(viewLifecycleOwner) {
            requireView().findViewById<LoadingLayout>(R.id.loadingLayout).stopLoading()
            // Each success event creates a new adapter from the delivered list, with isVertical
            // set to true to match the vertical layout manager.
            requireView().findViewById<RecyclerView>(R.id.rvLastNewsTimeline).adapter = NewsTimelineAdapter(it, object : OnNewsWidgetListener {
                // The cast requires the host to be MainActivity, and any other host throws
                // ClassCastException on a tap.
                override fun onArticleClicked(articleId: String) {
                    (requireActivity() as MainActivity).onArticleDetailsClicked(articleId)
                }

                override fun onArticleUrlClicked(articleUrl: String) {
                    // Not handled in the timeline
                }

                override fun onLastNewsClicked() {
                    // Not handled in the timeline
                }

            }, true)
        }

        viewModel.loadFailedEvent.observe(viewLifecycleOwner) {
            val msg = it.getErrorMessage(requireContext())
            requireView().findViewById<LoadingLayout>(R.id.loadingLayout).stopLoading(msg)
        }
    }
}
