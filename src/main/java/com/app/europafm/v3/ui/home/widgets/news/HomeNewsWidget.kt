/*
 * Shows a pager of news cards with an optional badge and title. Side-item spacing is applied once
 * when the widget is built. setData can be called again, and it resets the badge, the title, the
 * adapter and the indicator each time. The caller's isSponsoredPost flag is carried through the
 * adapter to every card and decides whether a card click reports a url or an id. The indicator is
 * shown only when there is more than one page.
 */
package com.app.europafm.v3.ui.home.widgets.news

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.app.europafm.R
import com.app.europafm.v3.common.network.models.NewsItem
import com.app.europafm.v3.ui.home.OnNewsWidgetListener
import com.app.europafm.v3.ui.home.widgets.setShowSideItems
import me.relex.circleindicator.CircleIndicator3

class HomeNewsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Spacing is set here rather than in setData, so repeated setData calls only change content
     * and not the pager's geometry.
     */
    init {
        inflate(context, R.layout.widget_home_title_viewpager, this)
        val pagerMargin = resources.getDimensionPixelSize(R.dimen.home_widget_pager_margin)
        val pagerOffset = resources.getDimensionPixelSize(R.dimen.home_widget_pager_offset)
        findViewById<ViewPager2>(R.id.viewPager).setShowSideItems(pagerMargin, pagerOffset)
    }

    fun setData(
        dataSet: List<NewsItem>,
        onArticleClickListener: OnNewsWidgetListener,
        widgetTitle: String? = null,
        isBreakingNews: Boolean?,
        hasTitleClick: Boolean = true,
        isSponsoredPost: Boolean = false
    ) {

        // The flag has three states. True shows a breaking-news badge and false a recommended-news
        // badge, both with the same text color, while null hides the badge. Each branch sets
        // visibility, so a later call undoes an earlier one.
        when (isBreakingNews) {
            true -> {
                findViewById<AppCompatTextView>(R.id.tvBadge).isVisible = true
                findViewById<AppCompatTextView>(R.id.tvBadge).setText(R.string.label_home_widget_breaking_news)
                findViewById<AppCompatTextView>(R.id.tvBadge).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.bg_home_widget_breaking_news_badge
                    )
                )
                findViewById<AppCompatTextView>(R.id.tvBadge).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.label_home_widget_news_badge
                    )
                )
            }
            false -> {
                findViewById<AppCompatTextView>(R.id.tvBadge).isVisible = true
                findViewById<AppCompatTextView>(R.id.tvBadge).setText(R.string.label_home_widget_recommended_news)
                findViewById<AppCompatTextView>(R.id.tvBadge).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.bg_home_widget_recommended_news_badge
                    )
                )
                findViewById<AppCompatTextView>(R.id.tvBadge).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.label_home_widget_news_badge
                    )
                )
            }
            null -> {
                findViewById<AppCompatTextView>(R.id.tvBadge).isVisible = false
            }
        }

        // Only null hides the title; an empty string still makes the view visible.
        if (widgetTitle != null) {
            findViewById<AppCompatTextView>(R.id.tvWidgetTitle).isVisible = true
            findViewById<AppCompatTextView>(R.id.tvWidgetTitle).text = widgetTitle
            if (hasTitleClick) {
                val arrowDrawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow_right_alt)
                findViewById<AppCompatTextView>(R.id.tvWidgetTitle).setCompoundDrawablesWithIntrinsicBounds(null,null,arrowDrawable,null)
                // The title click always goes to onLastNewsClicked, whatever the title text says.
                findViewById<AppCompatTextView>(R.id.tvWidgetTitle).setOnClickListener { onArticleClickListener.onLastNewsClicked() }
            } else {
                // Clears an arrow and a click listener left by an earlier call with hasTitleClick set.
                findViewById<AppCompatTextView>(R.id.tvWidgetTitle).setCompoundDrawables(null, null, null, null)
                findViewById<AppCompatTextView>(R.id.tvWidgetTitle).setOnClickListener(null)
            }
        } else {
            findViewById<AppCompatTextView>(R.id.tvWidgetTitle).isVisible = false
        }

        // A new adapter is built on each call, so earlier pages are replaced rather than merged.
        findViewById<ViewPager2>(R.id.viewPager).adapter =
            HomeNewsAdapter(dataSet, onArticleClickListener, isSponsoredPost)

        // This is linked after the new adapter is assigned, so the dots reflect the current list.
        findViewById<CircleIndicator3>(R.id.vpIndicator).setViewPager(
            findViewById(
                R.id.viewPager
            )
        )
        // This is true only for two or more items. With 0 or 1 item the dots are hidden, but
        // INVISIBLE keeps their space, so the widget's height does not change.
        if (dataSet.isNotEmpty() && dataSet.size != 1) {
            findViewById<CircleIndicator3>(R.id.vpIndicator).visibility = View.VISIBLE
        } else {
            findViewById<CircleIndicator3>(R.id.vpIndicator).visibility = View.INVISIBLE
        }
    }
}
