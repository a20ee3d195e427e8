/*
 * Shows a schedule as a row of day tabs above a list of shows. onCreate starts the view model
 * load. onViewCreated shows the spinner, restores saved list and tab state, wires the tab
 * callbacks and observes the results. When the schedule arrives, one tab is built per
 * ScheduleData, and choosing a tab puts in a fresh adapter for that day's shows, passing the
 * on-air show id the view model has at that moment. The chosen tab index and both scroll states go
 * into the saved bundle, so a rebuilt view reopens on the same day.
 */
package com.app.europafm.v3.ui.schedule

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.europafm.R
import com.app.europafm.databinding.FragmentScheduleV2Binding
import com.app.europafm.v3.base.BaseFragment
import com.app.europafm.v3.base.OnNavigateToShowDetailsListener
import com.app.europafm.v3.common.ErrorResource
import com.app.europafm.v3.common.FirebaseScreenNamesConstants
import com.app.europafm.v3.common.network.models.ScheduleData
import com.app.europafm.v3.common.network.models.ShowItem
import com.app.europafm.v3.common.views.LoadingLayout
import com.app.europafm.v3.controls.CustomTabs

import java.util.Locale

private const val KEY_LIST_STATE = "keyListState"

private const val KEY_CUSTOM_TAB_LIST_STATE = "keyCustomTabListState"

private const val KEY_SELECTED_TAB = "keySelectedTab"

class ScheduleFragment :
    BaseFragment<FragmentScheduleV2Binding, ScheduleViewModel>(
        ScheduleViewModel::class
    ) {

    override fun getScreenName(): String? =
        FirebaseScreenNamesConstants.SCREEN_SCHEDULE
    override var bindingLayoutId: Int = R.layout.fragment_schedule_v2

    /**
     * Index of the tab the user last chose, or -1 if none. It is set by tab selection and read
     * back from the bundle.
     */
    private var selectedTabPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs once per fragment instance, so the request is not repeated each time the
        // view is rebuilt.
        viewModel.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spinner runs until one of the observers in observeData stops it, with or without an
        // error message.
        requireView().findViewById<LoadingLayout>(R.id.loadingLayout).startLoading()


        // The layout manager and restored tab state must be in place before observeData can
        // deliver the schedule and set an adapter.
        setupRecyclerView(savedInstanceState)
        setupTabLayout(savedInstanceState)
        observeData()
    }

    override fun onResume() {
        super.onResume()

        // setSupportActionBar replaces the activity's action bar, so this runs on every resume to
        // point it back at this fragment's toolbar.
        setupToolbar()
    }

    private fun setupToolbar() {
        requireView().findViewById<AppCompatTextView>(R.id.tvToolbarTitle)
            .setText(R.string.title_schedule)
        // The host must be an AppCompatActivity, or this cast throws.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(requireView().findViewById(R.id.toolbar))
        activity.supportActionBar?.setDisplayShowTitleEnabled(false)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu_toolbar)
    }

    private fun setupRecyclerView(savedInstanceState: Bundle?) {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.rvItemsList).layoutManager = linearLayoutManager

        // LinearLayoutManager keeps the restored state until its next layout, so the scroll
        // position still applies once an adapter is set later.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_LIST_STATE)) {
            requireView().findViewById<RecyclerView>(R.id.rvItemsList).layoutManager!!.onRestoreInstanceState(savedInstanceState.getParcelable<Parcelable>(KEY_LIST_STATE))
        }
    }

    private fun setupTabLayout(savedInstanceState: Bundle?) {
        // -1 means no saved selection, so addTabLayoutScheduleDays falls back to selecting today's
        // tab.
        selectedTabPosition = savedInstanceState?.getInt(KEY_SELECTED_TAB, -1) ?: -1

        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CUSTOM_TAB_LIST_STATE)) {
            requireView().findViewById<CustomTabs>(R.id.tabLayout).onListRestoreInstanceState(
                savedInstanceState.getParcelable<Parcelable>(
                    KEY_CUSTOM_TAB_LIST_STATE
                )
            )
        }

        requireView().findViewById<CustomTabs>(R.id.tabLayout).init(object : CustomTabs.OnTabSelectedListener {
            override fun onTabSelected(item: CustomTabs.CustomTabModel, position: Int) {
                selectedTabPosition = position
                // This cast holds only because addTabLayoutScheduleDays builds every tab model
                // around a ScheduleData.
                val scheduleData: ScheduleData = item.model as ScheduleData
                showScheduleForDay(
                    scheduleData.isToday,
                    scheduleData.showItemsList
                )
            }

            override fun onTabReselected(item: CustomTabs.CustomTabModel, position: Int) {
                // Tapping the tab that is already selected scrolls its list back to the top.
                requireView().findViewById<RecyclerView>(R.id.rvItemsList).smoothScrollToPosition(0)
            }

        }, requireView().findViewById(R.id.rvItemsList))
    }

    /**
     * Each label is the upper-cased first letter of dayName, so dayName must not be empty. For
     * example, "monday" becomes "M". If selectedTabPosition is 2, only index 2 is marked selected.
     * If it is -1, every entry with isToday set is marked selected.
     */
    private fun addTabLayoutScheduleDays(scheduleItemsList: List<ScheduleData>) {
        val scheduleTabModels: MutableList<CustomTabs.CustomTabModel> =
            ArrayList<CustomTabs.CustomTabModel>()
        for (i in scheduleItemsList.indices) {
            val scheduleData = scheduleItemsList[i]
            scheduleTabModels.add(
                CustomTabs.CustomTabModel(
                    scheduleData.dayName.substring(0, 1).uppercase(
                        Locale.getDefault()
                    ),
                    if (selectedTabPosition >= 0) i == selectedTabPosition else scheduleData.isToday,
                    scheduleData
                )
            )
        }

        requireView().findViewById<CustomTabs>(R.id.tabLayout).setTabs(
            scheduleTabModels,
            true
        )
    }

    private fun observeData() {
        viewModel.loadScheduleSuccessEvent.observe(viewLifecycleOwner, object :
            Observer<List<ScheduleData>> {
            // The list is unwrapped with !!, so posting null here throws.
            override fun onChanged(listOfSchedule: List<ScheduleData>?) {
                requireView().findViewById<LoadingLayout>(R.id.loadingLayout).stopLoading()

                addTabLayoutScheduleDays(listOfSchedule!!)

            }
        })

        viewModel.loadFailedEvent.observe(viewLifecycleOwner, object : Observer<ErrorResource> {
            override fun onChanged(errorResource: ErrorResource?) {
                // The error text from ErrorResource is shown in place of the spinner.
                requireView().findViewById<LoadingLayout>(R.id.loadingLayout).stopLoading(
                    errorResource!!.getErrorMessage(requireContext())
                )
            }
        })
    }

    private fun showScheduleForDay(isForCurrentDay: Boolean, listOfShowForDay: List<ShowItem>) {
        // This reads the value current at this moment. It is null if the on-air load has not
        // delivered yet, and nothing here updates the adapter when the id arrives later.
        val currentShowId = viewModel.loadCurrentShowIdEvent.value

        // A new adapter is built on every tab selection, which replaces the previous day's list.
        val scheduleShowsAdapter = ScheduleShowsAdapter(
            listOfShowForDay, currentShowId, isForCurrentDay,
            object : OnShowDetailsClickListener {
                override fun onShowClicked(item: ShowItem) {
                    onShowItemClicked(item)
                }
            }
        )
        requireView().findViewById<RecyclerView>(R.id.rvItemsList)?.adapter = scheduleShowsAdapter
    }

    /**
     * The parent fragment must implement OnNavigateToShowDetailsListener, or this cast throws.
     */
    private fun onShowItemClicked(showItem: ShowItem) {
        (parentFragment as OnNavigateToShowDetailsListener).showShowDetails(showItem)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_SELECTED_TAB, selectedTabPosition)
        // The view can already be gone when state is saved, so each lookup goes through view?
        // before requireView is used.
        if (view?.findViewById<RecyclerView>(R.id.rvItemsList) != null &&
            requireView().findViewById<RecyclerView>(R.id.rvItemsList).layoutManager != null
        ) {
            outState.putParcelable(KEY_LIST_STATE, requireView().findViewById<RecyclerView>(R.id.rvItemsList).layoutManager!!.onSaveInstanceState())
        }
        // The tab strip's own scroll state is saved separately from the selected index, so both
        // the position and the selection come back.
        if (view?.findViewById<CustomTabs>(R.id.tabLayout) != null) {
            outState.putParcelable(
                KEY_CUSTOM_TAB_LIST_STATE,
                requireView().findViewById<CustomTabs>(R.id.tabLayout).onListSaveInstanceState()
            )
        }
        super.onSaveInstanceState(outState)
    }
}
