/*
 * Shows contests grouped by type, as tabs above a vertical list. onViewCreated restores the saved
 * list and tab state and wires up the tabs. It then observes the view model, shows the loading
 * layout and asks the view model to load. When the success event delivers the map from type to
 * contests, its keys become the tabs. Choosing a tab looks up that type's list in the event's
 * current value and sets a new adapter. selectedTabPosition is shared by the tab callback, the tab
 * building and the saved state.
 */
package com.app.europafm.v3.ui.contest

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.R
import com.app.europafm.databinding.FragmentContestV2Binding
import com.app.europafm.v1.util.Utils
import com.app.europafm.v3.base.BaseFragment
import com.app.europafm.v3.common.FirebaseScreenNamesConstants
import com.app.europafm.v3.common.views.LoadingLayout
import com.app.europafm.v3.controls.CustomTabs
import java.util.ArrayList
import java.util.Locale

/**
 * Bundle keys written in onSaveInstanceState and read back in setupRecyclerView and
 * setupTabLayout.
 */
private const val KEY_LIST_STATE: String = "keyNewsListState"

private const val KEY_SELECTED_TAB: String = "keySelectedTab"

private const val KEY_CUSTOM_TAB_LIST_STATE: String = "keyCustomTabListState"

class ContestFragment : BaseFragment<FragmentContestV2Binding, ContestViewModel>(ContestViewModel::class),
  OnContestClickListener {

  /**
   * Index of the tab marked selected when the tabs are built; each tab selection updates it, and
   * it is saved and restored before the tabs are created.
   */
  private var selectedTabPosition = 0

  override var bindingLayoutId: Int = R.layout.fragment_contest_v2

  override fun getScreenName(): String = FirebaseScreenNamesConstants.SCREEN_CONTESTS

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Runs first so the RecyclerView already has its layout manager when setupTabLayout hands it
    // to the tab control.
    setupRecyclerView(savedInstanceState)
    setupTabLayout(savedInstanceState)

    // Observers are registered before loadAllContests, so the load result reaches them.
    observeData()

    requireView().findViewById<LoadingLayout>(R.id.loadingLayout).startLoading()
    viewModel.loadAllContests()
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so after returning to this fragment the activity's support action bar
    // is again bound to this fragment's toolbar.
    setupToolbar()
  }

  private fun setupToolbar() {
    requireView().findViewById<AppCompatTextView>(R.id.tvToolbarTitle).setText(R.string.title_contest)
    val appCompatActivity = activity as AppCompatActivity
    appCompatActivity.setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
    appCompatActivity.supportActionBar?.setDisplayShowTitleEnabled(false)
    appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    appCompatActivity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu_toolbar)
  }

  private fun setupRecyclerView(savedInstanceState: Bundle?) {
    requireView().findViewById<RecyclerView>(R.id.rvItemsList).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    // On first creation the bundle is null, and the list state is restored only when it was saved
    // earlier.
    savedInstanceState?.let {
      if (savedInstanceState.containsKey(KEY_LIST_STATE)) {
        requireView().findViewById<RecyclerView>(R.id.rvItemsList).layoutManager!!.onRestoreInstanceState(
          savedInstanceState.getParcelable(
            KEY_LIST_STATE
          )
        )
      }
    }
  }

  private fun setupTabLayout(savedInstanceState: Bundle?) {
    // A null bundle falls back to 0 through the elvis operator, and getInt also gives 0 when the
    // key is absent.
    selectedTabPosition = savedInstanceState?.getInt(KEY_SELECTED_TAB) ?: 0

    savedInstanceState?.let {
      if (savedInstanceState.containsKey(KEY_CUSTOM_TAB_LIST_STATE)) {
        requireView().findViewById<CustomTabs>(R.id.tabLayout).onListRestoreInstanceState(
          savedInstanceState.getParcelable(
            KEY_CUSTOM_TAB_LIST_STATE
          )
        )
      }
    }

    // item.model holds the raw contest type string set in addTabLayoutContestTypes, so the lookup
    // uses the uncapitalized key while the label shows the capitalized one.
    requireView().findViewById<CustomTabs>(R.id.tabLayout).init(object : CustomTabs.OnTabSelectedListener {
      override fun onTabSelected(item: CustomTabs.CustomTabModel, index: Int) {
        selectedTabPosition = index
        showContestsForType(item.model as String)
      }

      override fun onTabReselected(item: CustomTabs.CustomTabModel, index: Int) {
        // Reselecting the current tab scrolls the list back to the top instead of reloading it.
        requireView().findViewById<RecyclerView>(R.id.rvItemsList).smoothScrollToPosition(0)
      }
    }, requireView().findViewById<RecyclerView>(R.id.rvItemsList))
  }

  /**
   * Tabs follow the map's key order. For example, keys [radio, online] with selectedTabPosition 1
   * give "Radio" unselected and "Online" selected, and the model keeps "online" for the lookup.
   */
  private fun addTabLayoutContestTypes(contestsTypes: List<String>) {
    val tabs = arrayListOf<CustomTabs.CustomTabModel>()
    contestsTypes.forEachIndexed { index, item ->
      tabs.add(
        CustomTabs.CustomTabModel(
          item.capitalize(Locale.getDefault()),
          index == selectedTabPosition, item
        )
      )
    }
    requireView().findViewById<CustomTabs>(R.id.tabLayout).setTabs(tabs, true)
  }

  private fun observeData() {
    viewModel.loadAllContestsSuccessEvent.observe(viewLifecycleOwner, {
      requireView().findViewById<LoadingLayout>(R.id.loadingLayout).stopLoading()
      // The keys come from the view model's LinkedHashMap, so "radio" stays first in the tab
      // order.
      val contestsTypes = ArrayList(it.keys)
      addTabLayoutContestTypes(contestsTypes)
    })

    viewModel.loadFailedEvent.observe(viewLifecycleOwner, {
      // On failure the loading indicator stops and shows the error message instead.
      requireView().findViewById<LoadingLayout>(R.id.loadingLayout).stopLoading(it.getErrorMessage(requireContext()))
    })
  }

  /**
   * Reads the success event's last value instead of taking the list as an argument. It returns
   * without change when no map exists yet or the type is missing, and otherwise it builds a fresh
   * adapter on each call.
   */
  private fun showContestsForType(contestType: String) {
    val contestsMap = viewModel.loadAllContestsSuccessEvent.value
    contestsMap?.let {
      val contestsList = contestsMap[contestType] ?: return

      requireView().findViewById<RecyclerView>(R.id.rvItemsList).adapter = ContestsAdapter(contestsList, this)
    }
  }

  override fun onContestClick(contestUrl: String) {
    Utils.openUrl(requireContext(), Utils.setParametersToUrl(contestUrl))
  }

  override fun onSaveInstanceState(outState: Bundle) {
    outState.putInt(KEY_SELECTED_TAB, selectedTabPosition)

    // The view can be null when state is saved after it was destroyed; both null checks keep the
    // !! below from failing.
    if (view?.findViewById<RecyclerView>(R.id.rvItemsList) != null
      && requireView().findViewById<RecyclerView>(R.id.rvItemsList).layoutManager != null
    ) {
      outState.putParcelable(
        KEY_LIST_STATE,
        requireView().findViewById<RecyclerView>(R.id.rvItemsList).layoutManager!!.onSaveInstanceState()
      )
    }

    // The tab state is saved only while the view still exists.
    if (view?.findViewById<CustomTabs>(R.id.tabLayout) != null) {
      outState.putParcelable(
        KEY_CUSTOM_TAB_LIST_STATE,
        requireView().findViewById<CustomTabs>(R.id.tabLayout).onListSaveInstanceState()
      )
    }

    super.onSaveInstanceState(outState)
  }
}
