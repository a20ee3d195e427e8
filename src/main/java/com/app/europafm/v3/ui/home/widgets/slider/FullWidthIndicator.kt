/*
 * Extends CircleIndicator3 so a caller can set the inherited indicator width in pixels and attach
 * a ViewPager2 in one call.
 */
package com.app.europafm.v3.ui.home.widgets.slider

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager2.widget.ViewPager2
import me.relex.circleindicator.CircleIndicator3

class FullWidthIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CircleIndicator3(context, attrs, defStyleAttr) {

    fun setViewPagerWithIndicatorWidth(indicatorWidth: Int, viewPager2: ViewPager2) {
        // The width is stored before the pager is attached.
        mIndicatorWidth = indicatorWidth
        setViewPager(viewPager2)
    }
}
