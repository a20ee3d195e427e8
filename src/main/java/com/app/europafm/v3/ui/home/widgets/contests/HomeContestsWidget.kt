/*
 * Shows active contests in a titled pager, two per page. setData makes the title visible and
 * clickable and groups the list into pairs whose second slot may be null. It then hands those
 * pairs and the listener to a new HomeContestsAdapter and links the page indicator to the pager.
 */
package com.app.europafm.v3.ui.home.widgets.contests

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.app.europafm.R
import com.app.europafm.v3.common.network.models.ContestItem
import com.app.europafm.v3.ui.home.OnContestWidgetListener
import me.relex.circleindicator.CircleIndicator3

class HomeContestsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.widget_home_title_viewpager, this)
    }

    fun setData(dataSet: List<ContestItem>, onContestWidgetListener: OnContestWidgetListener) {

        findViewById<AppCompatTextView>(R.id.tvWidgetTitle).isVisible = true
        findViewById<AppCompatTextView>(R.id.tvWidgetTitle).setText(R.string.label_home_widget_active_contests)
        findViewById<AppCompatTextView>(R.id.tvWidgetTitle).setOnClickListener { onContestWidgetListener.onAllContestsClicked() }

        val pairsDataSet = mutableListOf<Pair<ContestItem, ContestItem?>>()

        // Contests are shown two per page
        (dataSet.indices step 2).forEach {
            // For five contests the indices are 0, 2 and 4, giving pairs (0,1), (2,3) and
            // (4,null); an empty list gives no pages.
            val secondElement = if (dataSet.size > it + 1) dataSet[it + 1] else null
            pairsDataSet.add(dataSet[it] to secondElement)
        }

        findViewById<ViewPager2>(R.id.viewPager).adapter = HomeContestsAdapter(pairsDataSet, onContestWidgetListener)
        // This runs after the adapter is assigned, so the indicator is linked to the pager that
        // holds the new pages.
        findViewById<CircleIndicator3>(R.id.vpIndicator).setViewPager(findViewById(R.id.viewPager))
    }

}
