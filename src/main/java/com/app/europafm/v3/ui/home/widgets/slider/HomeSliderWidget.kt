/*
 * Shows news items in a ViewPager2 with a dot indicator spanning the screen width, and pages
 * forward on a timer. setData installs a new adapter, sizes the indicator after the next layout
 * pass, and starts auto-scroll when there are two or more items. One CompositeDisposable holds the
 * timer; it is cleared before each restart and on detach, and restarted on attach.
 */
package com.app.europafm.v3.ui.home.widgets.slider

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.app.europafm.R
import com.app.europafm.v1.util.Constants
import com.app.europafm.v3.common.network.models.NewsItem
import com.app.europafm.v3.ui.home.OnNewsWidgetListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * This is the HomeSliderWidget inherited FrameLayout class
 * Is using to show main slider items to the [androidx.viewpager2.widget.ViewPager2]
 */
class HomeSliderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    //Initialized CompositeDisposable of rx
    private val disposable = CompositeDisposable()

    init {
        inflate(context, R.layout.widget_home_slider, this)
    }

    /**
     * Is using to refresh any data on [HomeSliderWidget]
     */
    fun setData(dataSet: List<NewsItem>, onNewsWidgetListener: OnNewsWidgetListener) {
        findViewById<ViewPager2>(R.id.vpSlider).apply {
            adapter = HomeSliderAdapter(dataSet, onNewsWidgetListener)
        }

        // Sizing waits for a layout pass, and the listener removes itself first so it runs once
        // per setData call.
        findViewById<FullWidthIndicator>(R.id.vpIndicator).viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    findViewById<FullWidthIndicator>(R.id.vpIndicator).viewTreeObserver
                        .removeOnGlobalLayoutListener(this)

                    // Each dot gets an equal, rounded share of the screen width: 1080 px over 7
                    // items is 154.29, so 154.
                    findViewById<ViewPager2>(R.id.vpSlider).adapter!!.itemCount.let {
                        val screenWidth = context.resources.displayMetrics.widthPixels
                        val roughlyWidth = screenWidth.toFloat() / it

                        findViewById<FullWidthIndicator>(R.id.vpIndicator).setViewPagerWithIndicatorWidth(
                            Math.rint(roughlyWidth.toDouble()).toInt(),
                            findViewById(R.id.vpSlider)
                        )
                    }
                }
            })

        // One or zero items need no rotation.
        if (dataSet.size > 1) {
            startAutoScroll()
        }
    }

    /**
     * Method of [io.reactivex.Observable] using with reactivex
     * Is executing to change all 5 seconds items in viewpager2
     */
    private fun startAutoScroll() {
        // Clearing drops any running timer, so repeated calls keep at most one ticking.
        disposable.clear()

        // Ticks are produced on the computation scheduler and moved to the main thread, since page
        // changes touch views; errors are ignored.
        disposable.add(
            Observable.interval(Constants.HEADLINE_SLIDE_INTERVAL, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        onScrollToNext()
                    },
                    {}
                )
        )
    }

    /**
     * Method selected next page with in [androidx.viewpager2.widget.ViewPager2]
     */
    private fun onScrollToNext() {
        val adapter = findViewById<ViewPager2>(R.id.vpSlider).adapter ?: return

        if (adapter.itemCount == 0) return

        var newCurrentItem: Int = findViewById<ViewPager2>(R.id.vpSlider).currentItem + 1

        // Wraps from the last page back to the first: with 5 items, page 4 goes to 0.
        if (newCurrentItem >= adapter.itemCount) {
            newCurrentItem = 0
        }
        findViewById<ViewPager2>(R.id.vpSlider).setCurrentItem(newCurrentItem, true)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the timer on reattach, including for a single item, where each tick stays on
        // page 0.
        startAutoScroll()
    }

    override fun onDetachedFromWindow() {
        // Stops the timer before the view leaves the window.
        disposable.clear()
        super.onDetachedFromWindow()
    }
}
