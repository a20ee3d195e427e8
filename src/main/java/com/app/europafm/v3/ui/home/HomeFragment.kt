/*
 * Shows the home screen as a vertical list whose adapter is rebuilt from the triple that
 * HomeViewModel emits on success, and sends widget clicks to MainActivity tabs, the parent
 * fragment's navigation or a URL opener. onViewCreated sets up the list first, restoring any saved
 * scroll state, then subscribes to the events, starts the LoadingLayout spinner and only then asks
 * for data. The spinner stops on success, on a home-data failure with its error message, or when a
 * podcast schedule show arrives. A podcast group click restarts the spinner and asks
 * PodcastViewModel for the show, whose result opens show details through the parent fragment. The
 * list position is written in onSaveInstanceState under KEY_LIST_STATE and read back on the next
 * onViewCreated.
 */
package com.app.europafm.v3.ui.home

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.R
import com.app.europafm.databinding.FragmentHomeV2Binding
import com.app.europafm.v1.util.Utils
import com.app.europafm.v3.base.BaseFragment
import com.app.europafm.v3.base.OnNavigateToArticleDetailsListener
import com.app.europafm.v3.base.OnNavigateToShowDetailsListener
import com.app.europafm.v3.common.FirebaseScreenNamesConstants
import com.app.europafm.v3.common.network.models.ContestItem
import com.app.europafm.v3.common.network.models.PodcastGroupItem
import com.app.europafm.v3.common.network.models.ShowItem
import com.app.europafm.v3.common.views.LoadingLayout
import com.app.europafm.v3.ui.MainActivity
import com.app.europafm.v3.ui.podcast.PodcastViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModelByClass

/**
 * Bundle key for the RecyclerView layout manager's saved state, written in onSaveInstanceState and
 * read in setupRecyclerView.
 */
private const val KEY_LIST_STATE = "keyListState"

class HomeFragment : BaseFragment<FragmentHomeV2Binding, HomeViewModel>(
    HomeViewModel::class
), OnNewsWidgetListener, OnContestWidgetListener, OnPodcastWidgetListener {

    override var bindingLayoutId: Int = R.layout.fragment_home_v2

    /**
     * Resolved through Koin on first access, which happens in observeData during onViewCreated.
     */
    private val podcastViewModel by lazy {
        getViewModelByClass(PodcastViewModel::class)
    }

    override fun getScreenName(): String =
        FirebaseScreenNamesConstants.SCREEN_HOME

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView(savedInstanceState)
        observeData()
        // The spinner starts before the load, so a result that arrives early (cached data) is not
        // hidden behind it again.
        requireView().findViewById<LoadingLayout?>(R.id.loadingLayout)?.startLoading()
        viewModel.loadHomeData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the activity's support action bar is bound again to this
        // fragment's toolbar whenever the fragment comes back to the front.
        setupToolbar()
    }

    private fun setupToolbar() {
        (activity as AppCompatActivity).apply {
            // Requires the host activity to be an AppCompatActivity, otherwise the cast throws.
            setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu_toolbar)
        }
    }

    private fun setupRecyclerView(savedInstanceState: Bundle?) {
        // The layout manager must exist before the restore below, which applies the saved state to
        // this new manager even though the adapter is only set later when data arrives.
        requireView().findViewById<RecyclerView>(R.id.rvHomeData).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        savedInstanceState?.let {
            if (it.containsKey(KEY_LIST_STATE)) {
                requireView().findViewById<RecyclerView>(R.id.rvHomeData)
                    .layoutManager!!.onRestoreInstanceState(
                        it.getParcelable(KEY_LIST_STATE)
                    )
            }
        }
    }

    private fun observeData() {
        // Each success replaces the whole adapter with a new HomeDataAdapter built from the three
        // parts of the event, with this fragment as news, contest and podcast listener.
        viewModel.loadHomeDataSuccessEvent.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<RecyclerView>(R.id.rvHomeData).adapter =
                HomeDataAdapter(
                    it.first,
                    it.second,
                    it.third,
                    this@HomeFragment,
                    this@HomeFragment,
                    this@HomeFragment
                )
            requireView().findViewById<LoadingLayout?>(R.id.loadingLayout)?.stopLoading()
        })

        // Reached after onPodcastGroupClicked, and it stops the spinner that method started.
        podcastViewModel.loadScheduleShowSuccessEvent.observe(viewLifecycleOwner) {
            showShowDetails(it)
            requireView().findViewById<LoadingLayout?>(R.id.loadingLayout)?.stopLoading()
        }

        // The spinner layout stays, now showing the failure's error message instead of the list.
        viewModel.loadFailedEvent.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<LoadingLayout?>(R.id.loadingLayout)
                ?.stopLoading(it.getErrorMessage(requireContext()))
        })
    }

    override fun onLastNewsClicked() {
        (activity as MainActivity).switchToNewsTab(true)
    }

    /**
     * The parent fragment must implement OnNavigateToArticleDetailsListener, or this cast throws.
     */
    override fun onArticleClicked(articleId: String) {
        (parentFragment as OnNavigateToArticleDetailsListener)
            .showArticleDetails(articleId)
    }

    override fun onArticleUrlClicked(articleUrl: String) {
        (activity as MainActivity).showWebBrowser(articleUrl)
    }

    override fun onAllContestsClicked() {
        (activity as MainActivity).switchToContestsTab(true)
    }

    override fun onContestClicked(contestItem: ContestItem) {
        // The contest URL is passed through Utils.setParametersToUrl before it is opened.
        Utils.openUrl(requireContext(), Utils.setParametersToUrl(contestItem.url))
    }

    override fun onAllPodcastsClicked() {
        (activity as MainActivity).switchToPodcastsTab(true)
    }

    override fun onPodcastGroupClicked(podcastGroupItem: PodcastGroupItem) {
        // Covers the screen while the schedule show loads, and the loadScheduleShowSuccessEvent
        // observer hides it again.
        requireView().findViewById<LoadingLayout?>(R.id.loadingLayout)?.startLoading()
        podcastViewModel.loadScheduleShowForPodcast(podcastGroupItem)
    }

    private fun showShowDetails(showItem: ShowItem) {
        (parentFragment as OnNavigateToShowDetailsListener).showShowDetails(showItem)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The view can already be gone when state is saved, so both the RecyclerView and its
        // layout manager are checked before the state is written.
        if (view?.findViewById<RecyclerView?>(R.id.rvHomeData) != null) {
            if (requireView().findViewById<RecyclerView>(R.id.rvHomeData).layoutManager != null) {
                outState.putParcelable(
                    KEY_LIST_STATE,
                    requireView().findViewById<RecyclerView>(R.id.rvHomeData).layoutManager!!
                        .onSaveInstanceState()
                )
            }
        }
        // The list state is put into outState before the superclass call.
        super.onSaveInstanceState(outState)
    }
}
