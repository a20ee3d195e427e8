/*
 * Builds a Leanback rows screen of news: a categories row at index 0, followed by a
 * recommended-news row and a row for the chosen category. Loading categories starts in onCreate,
 * and their arrival inserts the categories row. Clicking a category records it and its view
 * holder, highlights it and requests that category's news; the news observer then replaces rows 1
 * and 2. The first category to gain focus while none is chosen is clicked automatically. Clicking
 * a news item opens its URL.
 */
package com.app.europafm.tv.ui.screens.news.rows

import android.os.Bundle
import android.view.View
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.lifecycle.Observer
import com.app.europafm.R
import com.app.europafm.tv.ui.screens.news.rows.categories.CategoriesRow
import com.app.europafm.tv.ui.screens.news.rows.categories.CategoriesRowsList
import com.app.europafm.tv.ui.screens.news.rows.categories.CategoryItemPresenter
import com.app.europafm.tv.ui.screens.news.rows.categories.CategoryItemViewHolder
import com.app.europafm.tv.ui.screens.news.rows.news.NewsItemPresenter
import com.app.europafm.tv.ui.screens.news.rows.news.NewsRow
import com.app.europafm.tv.ui.screens.news.rows.news.NewsRowsList
import com.app.europafm.v3.common.network.models.NewsCategoryItem
import com.app.europafm.v3.common.network.models.NewsItem
import com.app.europafm.v3.common.network.models.NewsListData
import com.app.europafm.v3.common.openLink
import com.app.europafm.v3.ui.news.NewsViewModel
import org.koin.android.ext.android.inject
import org.koin.standalone.KoinComponent

class TvNewsRowsFragment : RowsSupportFragment(), KoinComponent {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The categories request starts here, but rows are only added once observeData runs in
        // onViewCreated.
        viewModel.loadAllCategories()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
    }

    /**
     * This is null until the first category click, and the selection listener relies on that to
     * auto-click once.
     */
    private var selectedCategory: NewsCategoryItem? = null
    /**
     * This holds the highlighted category's holder, so the next click can clear its highlight.
     */
    private var selectedCategoryViewHolder: CategoryItemViewHolder? = null
    private val viewModel: NewsViewModel by inject()
    private lateinit var rowsAdapter: ArrayObjectAdapter

    init {
        // Assigned in init, so the adapter and both listeners are set before onCreate runs.
        rowsAdapter = ArrayObjectAdapter(ListRowPresenter(FocusHighlight.ZOOM_FACTOR_SMALL))
        adapter = rowsAdapter
        setOnItemViewClickedListener(object : OnItemViewClickedListener {
            override fun onItemClicked(itemViewHolder: Presenter.ViewHolder?, item: Any?, rowViewHolder: RowPresenter.ViewHolder?, row: Row?) {
                // The grid position is the clicked item's index in the loaded category list, or 0
                // if that list is null. For example, clicking the third category selects position
                // 2.
                if (item is NewsCategoryItem) {
                    (rowViewHolder as ListRowPresenter.ViewHolder).gridView
                            .setSelectedPosition(viewModel.loadAllCategoriesSuccessEvent.value?.indexOf(item) ?: 0)
                    selectedCategory = item
                    // Clearing the old highlight before setting the new one leaves a single
                    // highlighted category.
                    selectedCategoryViewHolder?.setSelected(false)
                    selectedCategoryViewHolder = itemViewHolder as CategoryItemViewHolder
                    selectedCategoryViewHolder?.setSelected(true)
                    // The result arrives through loadNewsForCategorySuccessEvent, which is
                    // observed in observeData.
                    viewModel.loadNewsForCategory(item.id)
                } else {
                    // Any item that is not a category is cast to NewsItem; another type would
                    // throw ClassCastException.
                    item as NewsItem
                    openLink(item.url, requireContext())
                }
            }
        })
        setOnItemViewSelectedListener(object : OnItemViewSelectedListener {
            override fun onItemSelected(itemViewHolder: Presenter.ViewHolder?, item: Any?, rowViewHolder: RowPresenter.ViewHolder?, row: Row?) {
                // This fires only while no category has been chosen, so the first focused category
                // loads its news without a user click. Later focus changes load nothing.
                if (item is NewsCategoryItem && selectedCategory == null && itemViewHolder != null) {
                    itemViewHolder.view?.performClick()
                }
            }
        })
    }

    private fun observeData() {
        viewModel.loadAllCategoriesSuccessEvent.observe(viewLifecycleOwner, Observer { list ->
            if (list != null && list.isNotEmpty()) {
                // A null or empty list adds no row.
                rowsAdapter.add(0, createCategoriesRow(list))
            }
        })

        viewModel.loadNewsForCategorySuccessEvent.observe(viewLifecycleOwner, Observer { data ->
            // Recommended news row followed by the selected category's news row
            val topNewsTitle = getString(R.string.tv_label_recommended_news)
            val topNewsRow = createNewsRow(topNewsTitle, data.sliderList)

            // If no category has been chosen yet, the row title is an empty string.
            val categoryName = selectedCategory?.name.orEmpty()
            val categoryNewsRow = createNewsRow(categoryName, data.newsList)

            // This removes up to two rows starting at index 1, keeping the categories row. For
            // example, [categories, recommended, old category] becomes [categories] before the two
            // new rows are appended. On first load, fewer rows exist, so less is removed.
            rowsAdapter.removeItems(1, 2)
            rowsAdapter.add(topNewsRow)
            rowsAdapter.add(categoryNewsRow)
        })
    }

    private fun createCategoriesRow(categoriesList: List<NewsCategoryItem>): Row {
        val listRowAdapter = ArrayObjectAdapter(CategoryItemPresenter())
        for (category in categoriesList) {
            listRowAdapter.add(category)
        }
        // Each category becomes one item in this row, and the full list is also passed to
        // CategoriesRow.
        return CategoriesRowsList(listRowAdapter, CategoriesRow(categoriesList))
    }

    private fun createNewsRow(title: String, newsList: List<NewsItem>): Row {
        val listRowAdapter = ArrayObjectAdapter(NewsItemPresenter())
        for (newsItem in newsList) {
            listRowAdapter.add(newsItem)
        }
        // Each news item becomes one card, and the title and list are passed to NewsRow.
        return NewsRowsList(listRowAdapter, NewsRow(title, newsList))
    }

}
