/*
 * Shows a titled, swipeable "other news" section with two articles per page and a dot indicator.
 * The shared title-and-pager layout is inflated in init, which setData relies on. setData groups
 * the articles into consecutive pairs, hands them to ArticleOtherNewsWidgetAdapter together with
 * the click listener, and then links the indicator to the pager.
 */
package com.app.europafm.v3.ui.news.details.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager2.widget.ViewPager2

import com.app.europafm.R
import com.app.europafm.v3.common.network.models.ArticleDetailsData
import com.app.europafm.v3.ui.home.OnNewsWidgetListener

import kotlin.Pair

import me.relex.circleindicator.CircleIndicator3

class ArticleDetailsOtherNewsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.widget_home_title_viewpager, this)
    }

    fun setData(dataSet: List<ArticleDetailsData>, onArticleClickListener: OnNewsWidgetListener) {
        findViewById<AppCompatTextView>(R.id.tvWidgetTitle).visibility = VISIBLE
        // Clears any icons that the shared layout puts on the title.
        findViewById<AppCompatTextView>(R.id.tvWidgetTitle).setCompoundDrawables(null, null, null, null)
        findViewById<AppCompatTextView>(R.id.tvWidgetTitle).setText(R.string.label_article_details_widget_other_news)

        val otherNewsList = mutableListOf<Pair<ArticleDetailsData, ArticleDetailsData?>>()

        (dataSet.indices step 2).forEach {
            // Pages step by two; for 5 articles the indices 0, 2 and 4 give pairs (0,1), (2,3) and
            // (4,null). An empty list gives no pages.
            var secondArticle: ArticleDetailsData? = null
            val firstArticle = dataSet[it]
            if (dataSet.size > it + 1)
                secondArticle = dataSet[it+1]

            otherNewsList.add(Pair(firstArticle, secondArticle))
        }

        findViewById<ViewPager2>(R.id.viewPager).adapter =
            ArticleOtherNewsWidgetAdapter(
                dataSet = otherNewsList,
                onHomeItemClickListener = onArticleClickListener
            )

        // This runs after the adapter is set, so the indicator is linked to a pager that already
        // holds its pages.
        findViewById<CircleIndicator3>(R.id.vpIndicator).setViewPager(findViewById<ViewPager2>(R.id.viewPager))
    }
}
