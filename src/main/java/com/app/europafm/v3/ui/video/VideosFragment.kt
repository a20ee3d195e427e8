/*
 * Shows the videos screen: a toolbar with back navigation, a vertical list, and a loading overlay
 * while data arrives. onViewCreated sets up the views, registers the observers, starts the overlay
 * and then asks VideosViewModel to load. A success event installs a VideoListAdapter with this
 * fragment as its click listener. A failure event stops the overlay with an error message. A tap
 * opens the link through MainActivity's web browser. The list's scroll state is saved under
 * KEY_LIST_STATE and restored when the view is created again.
 */
package com.app.europafm.v3.ui.video

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.R
import com.app.europafm.databinding.FragmentVideosV2Binding
import com.app.europafm.v3.base.BaseFragment
import com.app.europafm.v3.common.FirebaseScreenNamesConstants
import com.app.europafm.v3.common.views.LoadingLayout
import com.app.europafm.v3.ui.MainActivity

/**
 * Bundle key for the list's layout-manager state, written in onSaveInstanceState and read in
 * setupRecyclerView.
 */
private const val KEY_LIST_STATE = "keyListState"
class VideosFragment : BaseFragment<FragmentVideosV2Binding, VideosViewModel>(VideosViewModel::class), OnVideoClickListener {
    override var bindingLayoutId: Int = R.layout.fragment_videos_v2

    override fun getScreenName(): String {
        return FirebaseScreenNamesConstants.SCREEN_VIDEOS
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecyclerView(savedInstanceState)
        observeData()
        // The overlay starts before the request and stays visible until an observer from
        // observeData stops it.
        requireView().findViewById<LoadingLayout>(R.id.loadingLayout).startLoading()
        viewModel.loadVideosData()
    }

    private fun setupToolbar() {
        requireView().findViewById<AppCompatTextView>(R.id.tvToolbarTitle).setText(R.string.title_video)
        val activity = requireActivity()
        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        activity.supportActionBar?.setDisplayShowTitleEnabled(false)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            // The back action is posted to the main thread with a 100 ms delay instead of running
            // at once.
            Handler(Looper.getMainLooper()).postDelayed({
                activity.onBackPressed()
            }, 100)
        }
    }

    private fun setupRecyclerView(savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.rvItemsList).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        savedInstanceState?.apply {
            if (containsKey(KEY_LIST_STATE)) { // restore the list's scroll state
                // The restored position is held by the layout manager and applied when the list is
                // next laid out, which can happen after the adapter arrives.
                requireView().findViewById<RecyclerView>(R.id.rvItemsList).layoutManager!!.onRestoreInstanceState(savedInstanceState.getParcelable(KEY_LIST_STATE))
            }
        }

    }

    private fun observeData() {
        viewModel.videoLoadedSuccessEvent.observe(viewLifecycleOwner) {
            requireView().findViewById<LoadingLayout>(R.id.loadingLayout).stopLoading()
            // Each success event builds a new adapter, which replaces any list shown before.
            requireView().findViewById<RecyclerView>(R.id.rvItemsList).adapter = VideoListAdapter(it, this)
        }
        viewModel.loadFailedEvent.observe(viewLifecycleOwner) {
            // The ErrorResource turns itself into a displayable message using the context.
            requireView().findViewById<LoadingLayout>(R.id.loadingLayout).stopLoading(it.getErrorMessage(requireContext()))
        }
    }

    companion object {
        fun newInstance(): VideosFragment {
            return VideosFragment()
        }
    }

    /**
     * The cast ties this fragment to MainActivity; any other host would throw here.
     */
    override fun onVideoClick(videoUrl: String) {
        (requireActivity() as MainActivity).showWebBrowser(videoUrl)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The view and its layout manager are checked first because state can be saved after the
        // view is gone. In that case nothing is stored, and a later restore finds no key.
        if(view?.findViewById<RecyclerView>(R.id.rvItemsList) != null && requireView().findViewById<RecyclerView>(R.id.rvItemsList).layoutManager != null){
            outState.putParcelable(KEY_LIST_STATE, requireView().findViewById<RecyclerView>(R.id.rvItemsList).layoutManager!!.onSaveInstanceState());
        }
        super.onSaveInstanceState(outState)
    }
}
