/*
 * Shows the news section as a row of category tabs above a vertical article list. The categories
 * are requested in onCreate. onViewCreated starts the loading layout, prepares the list and tabs,
 * restoring any saved scroll and tab state, and then observes the view model's events. The
 * category event builds the tabs. Picking a tab shows an overlay and requests that category's
 * news. The news event installs a new adapter, and the failure event shows an error message.
 * selectedTabPosition links the tab listener, the tab builder and onSaveInstanceState.
 */
package com.app.europafm.v3.ui.news

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.R
import com.app.europafm.databinding.FragmentNewsV2Binding
import com.app.europafm.v3.base.BaseFragment
import com.app.europafm.v3.base.OnNavigateToArticleDetailsListener
import com.app.europafm.v3.common.ErrorResource
import com.app.europafm.v3.common.FirebaseScreenNamesConstants
import com.app.europafm.v3.common.network.models.NewsCategoryItem
import com.app.europafm.v3.common.network.models.NewsListData
import com.app.europafm.v3.common.views.LoadingLayout
import com.app.europafm.v3.controls.CustomTabs
import com.app.europafm.v3.controls.CustomTabs.CustomTabModel
import com.app.europafm.v3.ui.home.OnNewsWidgetListener
import java.util.Objects

/**
 * Bundle keys written in onSaveInstanceState and read back in setupRecyclerView and
 * setupTabLayout.
 */
private const val KEY_NEWS_LIST_STATE = "keyNewsListState"

private const val KEY_CUSTOM_TAB_LIST_STATE = "keyCustomTabListState"

private const val KEY_SELECTED_TAB = "keySelectedTab"

class NewsFragment : BaseFragment<FragmentNewsV2Binding, NewsViewModel>(
    NewsViewModel::class
) {

    /**
     * Index of the tab built as selected, changed on every tab selection, saved under
     * KEY_SELECTED_TAB and 0 when there is no saved state.
     */
    private var selectedTabPosition = 0

    override fun getScreenName() = FirebaseScreenNamesConstants.SCREEN_NEWS

    override var bindingLayoutId = R.layout.fragment_news_v2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested once per fragment instance, because onCreate does not run again when only the
        // view is recreated.
        viewModel.loadAllCategories()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading state lasts until the first news or failure event calls stopLoading.
        view.findViewById<LoadingLayout>(R.id.newsLoadingLayout).startLoading()
        setupRecyclerView(savedInstanceState)
        setupTabLayout(savedInstanceState)
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so this fragment's toolbar becomes the activity's support action
        // bar again after another screen has replaced it; the built-in title is hidden in favour
        // of tvToolbarTitle, and the home-as-up button shows a menu icon.
        setupToolbar()
    }

    private fun setupToolbar() {
        requireView().findViewById<AppCompatTextView>(R.id.tvToolbarTitle).setText(R.string.title_news)
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        activity.supportActionBar?.setDisplayShowTitleEnabled(false)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu_toolbar)
    }

    private fun setupRecyclerView(savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.rvNewsList).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        savedInstanceState?.let {
            if (savedInstanceState.containsKey(KEY_NEWS_LIST_STATE)) {
                requireView().findViewById<RecyclerView>(R.id.rvNewsList).layoutManager!!.onRestoreInstanceState(it.getParcelable<Parcelable?>(KEY_NEWS_LIST_STATE))
            }
        }
    }

    private fun setupTabLayout(savedInstanceState: Bundle?) {
        // getInt yields 0 when the key is absent, so a saved state without a tab index also
        // selects the first tab.
        selectedTabPosition = savedInstanceState?.getInt(KEY_SELECTED_TAB) ?: 0

        savedInstanceState?.let {
            if (it.containsKey(KEY_CUSTOM_TAB_LIST_STATE)) {
                requireView().findViewById<CustomTabs>(R.id.tabLayout).onListRestoreInstanceState(it.getParcelable<Parcelable?>(KEY_CUSTOM_TAB_LIST_STATE))
            }
        }

        // The tab control also receives the news RecyclerView; reselecting the current tab
        // smoothly scrolls that list back to the top.
        requireView().findViewById<CustomTabs>(R.id.tabLayout).init(object : CustomTabs.OnTabSelectedListener {
            override fun onTabSelected(tab: CustomTabModel, position: Int) {
                selectedTabPosition = position
                // The flLoading overlay stays visible until the news or failure observer hides it
                // again.
                requireView().findViewById<FrameLayout?>(R.id.flLoading)?.visibility = View.VISIBLE
                // The cast relies on addTabLayoutCategories storing a NewsCategoryItem as each
                // tab's model.
                val category = tab.model as NewsCategoryItem
                viewModel.loadNewsForCategory(category.id)
            }

            override fun onTabReselected(tab: CustomTabModel, position: Int) {
                requireView().findViewById<RecyclerView>(R.id.rvNewsList).smoothScrollToPosition(0)
            }
        }, requireView().findViewById(R.id.rvNewsList))
    }

    private fun addTabLayoutCategories(categoriesList: List<NewsCategoryItem>) {
        val customTabsList = ArrayList<CustomTabModel>()
        // With selectedTabPosition 2 and five categories, only the third tab is built selected; if
        // fewer categories arrive than the saved index, no tab is marked.
        for ((index, value) in categoriesList.withIndex()) {
            customTabsList.add(
                CustomTabModel(
                    value.name,
                    index == selectedTabPosition,
                    value
                )
            )
        }
        requireView().findViewById<CustomTabs>(R.id.tabLayout).setTabs(customTabsList)
    }

    private fun observeData() {
        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed,
        // so their requireView calls only run while a view exists.
        viewModel.loadAllCategoriesSuccessEvent.observe(
            viewLifecycleOwner,
            object : Observer<List<NewsCategoryItem>> {
                override fun onChanged(categoryList: List<NewsCategoryItem>) {
                    addTabLayoutCategories(categoryList)
                }
            })

        viewModel.loadNewsForCategorySuccessEvent.observe(
            viewLifecycleOwner,
            object : Observer<NewsListData> {
                override fun onChanged(newsListData: NewsListData) {
                    requireView().findViewById<LoadingLayout>(R.id.newsLoadingLayout).stopLoading()
                    requireView().findViewById<FrameLayout?>(R.id.flLoading)?.visibility = View.GONE
                    // Each success builds a new NewsListDataAdapter, so switching categories
                    // replaces the whole list instead of updating it.
                    requireView().findViewById<RecyclerView>(R.id.rvNewsList).adapter =
                        NewsListDataAdapter(
                            newsListData,
                            object : OnNewsWidgetListener {

                                override fun onArticleClicked(articleId: String) {
                                    onListArticleClicked(articleId)
                                }

                                override fun onArticleUrlClicked(articleUrl: String) {
                                }

                                override fun onLastNewsClicked() {
                                }
                            }
                        )
                }
            })

        viewModel.loadFailedEvent.observe(
            viewLifecycleOwner,
            object : Observer<ErrorResource> {
                override fun onChanged(errorResource: ErrorResource?) {
                    requireView().findViewById<FrameLayout?>(R.id.flLoading)?.visibility = View.GONE
                    // Hides the overlay, then passes the error's message text, resolved with the
                    // current context, to the loading layout.
                    requireView().findViewById<LoadingLayout>(R.id.newsLoadingLayout).stopLoading(errorResource!!.getErrorMessage(requireContext()))
                }
            })
    }

    /**
     * Navigation belongs to the parent fragment, which must implement
     * OnNavigateToArticleDetailsListener; requireNonNull throws when there is no parent, and the
     * cast throws when the parent does not implement it.
     */
    private fun onListArticleClicked(articleId: String) {
        (Objects.requireNonNull(parentFragment) as OnNavigateToArticleDetailsListener).showArticleDetails(
            articleId
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_SELECTED_TAB, selectedTabPosition)
        // The view can be gone when state is saved, for example while the fragment sits on the
        // back stack, so each entry is written only if its view exists; the restore code checks
        // containsKey for the same reason.
        if (view?.findViewById<RecyclerView>(R.id.rvNewsList) != null && requireView().findViewById<RecyclerView>(R.id.rvNewsList).layoutManager != null) {
            outState.putParcelable(KEY_NEWS_LIST_STATE, requireView().findViewById<RecyclerView>(R.id.rvNewsList).layoutManager!!.onSaveInstanceState())
        }
        if (view?.findViewById<CustomTabs>(R.id.tabLayout) != null) {
            outState.putParcelable(KEY_CUSTOM_TAB_LIST_STATE, requireView().findViewById<CustomTabs>(R.id.tabLayout).onListSaveInstanceState())
        }
        super.onSaveInstanceState(outState)
    }

}
