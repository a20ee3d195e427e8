/*
 * Shows the podcast groups in a vertical list and, when one is tapped, looks up the matching show
 * and hands it to the parent fragment. On view creation it sets up the list, subscribes to the
 * view model's three events and starts loading. Every event stops the loading layout, and a
 * failure also shows its message there. A tap starts loading again until the show lookup answers.
 * The list's scroll state is kept across recreation through the saved bundle.
 */
package com.app.europafm.v3.ui.podcast

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.R
import com.app.europafm.databinding.FragmentPodcastV2Binding
import com.app.europafm.v3.base.BaseFragment
import com.app.europafm.v3.base.OnNavigateToShowDetailsListener
import com.app.europafm.v3.common.FirebaseScreenNamesConstants
import com.app.europafm.v3.common.network.models.PodcastGroupItem
import com.app.europafm.v3.common.network.models.ShowItem
import kotlinx.android.synthetic.main.fragment_podcast_v2.*
import kotlinx.android.synthetic.main.include_toolbar.*

private const val KEY_LIST_STATE = "keyListState"

class PodcastFragment :
    BaseFragment<FragmentPodcastV2Binding, PodcastViewModel>(PodcastViewModel::class) {

    override var bindingLayoutId: Int = R.layout.fragment_podcast_v2

    override fun getScreenName(): String =
        FirebaseScreenNamesConstants.SCREEN_PODCASTS

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before observing and loading, so the layout manager already holds any restored
        // position when the adapter arrives.
        setupRecyclerView(savedInstanceState)
        observeData()
        // Loading stays visible until one of the observers stops it, on success or on failure.
        podcastsLoadingLayout.startLoading()
        viewModel.loadAllPodcasts()
    }

    override fun onResume() {
        super.onResume()
        // This is done on every resume rather than once, so the activity's action bar is set back
        // to this toolbar each time the fragment returns to the front.
        setupToolbar()
    }

    private fun setupToolbar() {
        tvToolbarTitle.setText(R.string.title_podcast)
        (activity as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu_toolbar)
        }
    }

    private fun setupRecyclerView(savedInstanceState: Bundle?) {
        rvPodcastsList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // containsKey covers the first launch and any save made while the list was gone, since no
        // state was stored in those cases.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_LIST_STATE)) {
            // Restore the saved list state.
            val listState = savedInstanceState.getParcelable<Parcelable>(KEY_LIST_STATE)
            // The layout manager keeps this as pending state and applies it on a later layout,
            // once an adapter with items has been set.
            rvPodcastsList!!.layoutManager!!.onRestoreInstanceState(listState)
        }
    }

    private fun observeData() {

        viewModel.loadAllPodcastsSuccessEvent.observe(viewLifecycleOwner, Observer {
            podcastsLoadingLayout.stopLoading()
            // Each success builds a new adapter and replaces the whole list; the anonymous
            // listener sends row taps to onPodcastGroupItemClicked.
            rvPodcastsList.adapter = PodcastsGroupsAdapter(it, object : OnPodcastDetailsClickListener {
                override fun onPodcastClicked(item: PodcastGroupItem) {
                    onPodcastGroupItemClicked(item)
                }
            })
        })

        viewModel.loadScheduleShowSuccessEvent.observe(viewLifecycleOwner, Observer {
            podcastsLoadingLayout.stopLoading()
            showShowDetails(it)
        })

        viewModel.loadFailedEvent.observe(viewLifecycleOwner, Observer {
            podcastsLoadingLayout.stopLoading(it.getErrorMessage(requireContext()))
        })

    }

    private fun onPodcastGroupItemClicked(item: PodcastGroupItem) {
        podcastsLoadingLayout.startLoading()
        viewModel.loadScheduleShowForPodcast(item)
    }

    private fun showShowDetails(showItem: ShowItem) {
        // This fragment must be nested in a parent that implements
        // OnNavigateToShowDetailsListener; otherwise this cast throws.
        val parentListener = parentFragment as OnNavigateToShowDetailsListener
        parentListener.showShowDetails(showItem)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Save the current list state.
        if (rvPodcastsList != null
            && rvPodcastsList.layoutManager != null
        ) {
            outState.putParcelable(KEY_LIST_STATE, rvPodcastsList!!.layoutManager!!.onSaveInstanceState())
        }
        super.onSaveInstanceState(outState)
    }

}
