/*
 * Shows one radio show's details: cover, name, description, hosts, its broadcast schedule with
 * per-slot alarms, and its podcast episodes with a month filter. The show comes from fragment
 * arguments, either as a serialized ShowItem or as an id resolved through ShowDetailsViewModel.
 * Once a show is known, setupShowItem binds it and starts the schedule and podcast loads. Results
 * come back through view model events observed in observeData and fill the two lists.
 */
package com.app.europafm.v3.ui.schedule.details

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.europafm.R
import com.app.europafm.databinding.FragmentShowDetailsV2Binding
import com.app.europafm.v1.util.Utils
import com.app.europafm.v3.base.BaseFragment
import com.app.europafm.v3.common.ErrorResource
import com.app.europafm.v3.common.FirebaseScreenNamesConstants
import com.app.europafm.v3.common.network.models.PodcastItem
import com.app.europafm.v3.common.network.models.ShowItem
import com.app.europafm.v3.common.network.models.ShowItemScheduleData
import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.fragment_show_details_v2.*
import kotlinx.android.synthetic.main.include_toolbar.*

private const val ARG_SHOW_ITEM: String = "argShowItem"
/**
 * Holds the show id that the string overload of newInstance stores; onViewCreated reads it back
 * with getString.
 */
private const val ARG_SHOW_ID: String = "argShowId"

/**
 * Also receives episode taps from PodcastsItemsAdapter and alarm toggles from ScheduleAdapter,
 * since each adapter is given this fragment as its listener.
 */
class ShowDetailsFragment : BaseFragment<FragmentShowDetailsV2Binding, ShowDetailsViewModel>(ShowDetailsViewModel::class),
    OnEpisodeClickListener, OnScheduleAlarmListener {
    /**
     * Stays null until the arguments or loadShowSuccessEvent supply a show, so every use is
     * null-guarded.
     */
    private var showItem: ShowItem? = null
    /**
     * Created on the first filter tap and then reused, so its callback is set only once.
     */
    private var dateFilterPickerDialog: DateFilterPickerDialog? = null

    override var bindingLayoutId: Int = R.layout.fragment_show_details_v2

    override fun getScreenName(): String {
        return FirebaseScreenNamesConstants.SCREEN_SCHEDULE_DETAILS
    }

    /**
     * Lists and observers are set up before the show is resolved, so the loads started by
     * setupShowItem have views and observers ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupPodcastsList()
        setupScheduleList()
        setActions()
        observeData()

        if (arguments?.getSerializable(ARG_SHOW_ITEM) != null) {
            showItem = arguments?.getSerializable(ARG_SHOW_ITEM) as ShowItem
            setupShowItem()
        } else {
            // If the arguments are missing or hold no id, nothing is bound and the screen keeps
            // its loading state.
            if (arguments != null) {
                val showId: String? = arguments?.getString(ARG_SHOW_ID)
                if (showId != null) {
                    showItem = viewModel.getShowForId(showId)
                    // Only the schedule fills that cache, so on a cold start the show is loaded
                    // with it and set up when it arrives.
                    if (showItem == null) viewModel.loadShowForId(showId)
                    // When the cache lookup returns null, this call does nothing, and the observer
                    // on loadShowSuccessEvent runs it again later.
                    setupShowItem()
                }
            }
        }
    }

    /**
     * Reruns each time loadShowSuccessEvent fires, restarting the schedule load and, when needed,
     * the podcast load.
     */
    private fun setupShowItem() {
        showItem?.let { showItem: ShowItem ->
            viewModel.setCurrentShow(showItem)
            onShowDetails(showItem)
            loadingLayout.stopLoading()
            viewModel.loadBuiltSchedule(showItem.id)
            val podcasts: List<PodcastItem>? = showItem.podcasts
            // A show that arrives without podcasts, or with an empty list, has them fetched by id.
            // The result arrives through loadPodcastsForShowSuccessEvent.
            if (podcasts.isNullOrEmpty()) {
                viewModel.loadPodcastsForShow(showId = showItem.id)
            } else {
                setPodcastsData(podcasts)
            }
        }
    }

    private fun setupToolbar() {
        tvToolbarTitle.setText(R.string.title_show_details)

        val activity: AppCompatActivity = this.activity as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setDisplayShowTitleEnabled(false)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        // Back navigation runs 100 ms after the tap, posted on the main looper.
        toolbar.setNavigationOnClickListener {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ activity.onBackPressed() }, 100)
        }
    }

    private fun setActions() {
        llShare.setOnClickListener { onClickShare() }
        ivShare.setOnClickListener { onClickShare() }
        tvFilterEpisodes.setOnClickListener {
            // Briefly disable the filter so the picker is not opened twice
            tvFilterEpisodes.isEnabled = false
            Handler().postDelayed({ tvFilterEpisodes.isEnabled = true }, 500)

            if (dateFilterPickerDialog == null) {
                dateFilterPickerDialog = DateFilterPickerDialog()
                dateFilterPickerDialog?.onDateTimeSelected = object : OnDateTimeSelected {
                    override fun onDateSelected(year: Int, month: Int, monthName: String) {
                        showItem?.let { showItem: ShowItem ->
                            tvFilterEpisodes.text = "${monthName.capitalize()} $year"
                            // The picker's month is raised by one before the request, so 0 is sent
                            // as 1. The show is read when a date is picked, not when the dialog is
                            // created.
                            viewModel.loadFilteredPodcastsForShow(showItem.id, year, month + 1)
                        }
                    }
                }
            }
            dateFilterPickerDialog?.show(childFragmentManager, null)
        }
    }

    private fun setupPodcastsList() {
        rvEpisodes.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * A non-empty list reveals the episodes header, filter and list. An empty or null list only
     * installs an empty adapter and leaves visibility unchanged, so an empty filter result clears
     * the list but keeps it on screen.
     */
    private fun setPodcastsData(podcastItems: List<PodcastItem>?) {
        if (!podcastItems.isNullOrEmpty()) {
            tvEpisodes.visibility = View.VISIBLE
            tvFilterEpisodes.visibility = View.VISIBLE
            rvEpisodes.visibility = View.VISIBLE
            rvEpisodes.adapter = PodcastsItemsAdapter(podcastItems, this)
        } else {
            rvEpisodes.adapter = PodcastsItemsAdapter(mutableListOf(), this)
        }
    }

    private fun setupScheduleList() {
        rvSchedule.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * A null or empty schedule leaves the section hidden and the previous adapter in place.
     */
    private fun setScheduleData(schedules: List<ShowItemScheduleData>?) {
        if (!schedules.isNullOrEmpty()) {
            tvSchedule.visibility = View.VISIBLE
            rvSchedule.visibility = View.VISIBLE
            rvSchedule.adapter = ScheduleAdapter(schedules, this)
        }
    }

    private fun observeData() {
        viewModel.loadShowSuccessEvent.observe(viewLifecycleOwner, Observer { item: ShowItem ->
            showItem = item
            setupShowItem()
        })
        viewModel.loadPodcastsForShowSuccessEvent.observe(viewLifecycleOwner, Observer { podcastItems: List<PodcastItem> ->
            setPodcastsData(podcastItems)
        })
        viewModel.loadShowScheduleEvent.observe(viewLifecycleOwner, Observer { scheduleItems: List<ShowItemScheduleData>? ->
            setScheduleData(scheduleItems)
        })
        // Every load failure ends the loading state with a message built from the error resource.
        viewModel.loadFailedEvent.observe(viewLifecycleOwner, Observer { errorResource: ErrorResource ->
            loadingLayout.stopLoading(errorResource.getErrorMessage(requireContext()))
        })
    }

    /**
     * Does nothing when there is no show or the show has no url.
     */
    private fun onClickShare() {
        showItem?.url?.let { shareItemUrl: String ->
            Utils.share(context, shareItemUrl)
        }
    }

    /**
     * Glide is bound to the image view, so the request follows that view's lifecycle.
     */
    private fun onShowDetails(showItem: ShowItem) {
        Glide.with(ivShowCover).load(showItem.imageUrl).into(ivShowCover)
        tvShowName.text = showItem.headline
        tvShowDescription.text = showItem.description
        tvHostName.text = showItem.hosts
    }

    /**
     * The host activity must implement OnPodcastStreamListener; otherwise this cast throws.
     */
    override fun onEpisodeClicked(podcastItem: PodcastItem) {
        (activity as OnPodcastStreamListener).onStreamPodcastClicked(podcastItem)
    }

    /**
     * The schedule slot and the new toggle state go to the view model unchanged.
     */
    override fun onScheduleAlarmClicked(showScheduleItem: ShowItemScheduleData, isEnabled: Boolean) {
        viewModel.onAlarmClicked(showScheduleItem, isEnabled)
    }

    companion object {
        /**
         * Passes the whole show, so onViewCreated needs no cache lookup or load.
         */
        fun newInstance(showItem: ShowItem) =
            ShowDetailsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_SHOW_ITEM, showItem)
                }
            }

        /**
         * Passes only the id, which onViewCreated resolves through the view model cache or a load.
         */
        fun newInstance(showId: String) =
            ShowDetailsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_SHOW_ID, showId)
                }
            }
    }
}
