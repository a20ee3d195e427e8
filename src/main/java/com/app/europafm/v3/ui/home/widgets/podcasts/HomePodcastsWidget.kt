/*
 * A frame layout that shows a titled pager of recent podcast groups. The constructor inflates the
 * title-and-pager layout, which gives setData the views it looks up, so setData must run after
 * construction. setData makes the title open all podcasts, packs the groups into pairs and gives
 * them to a new HomePodcastsAdapter. It then links the circle indicator to the pager.
 */
package com.app.europafm.v3.ui.home.widgets.podcasts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager2.widget.ViewPager2
import com.app.europafm.R
import com.app.europafm.v3.common.network.models.PodcastGroupItem
import com.app.europafm.v3.ui.home.OnPodcastWidgetListener
import kotlin.sequences.sequence
import me.relex.circleindicator.CircleIndicator3

class HomePodcastsWidget : FrameLayout {

	constructor(context: Context) : this(context, null)
	constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
		context,
		attrs,
		defStyleAttr
	) {
		inflate(context, R.layout.widget_home_title_viewpager, this)
	}

	fun setData(dataSet: List<PodcastGroupItem>, onPodcastWidgetListener: OnPodcastWidgetListener) {
		findViewById<AppCompatTextView>(R.id.tvWidgetTitle).visibility = View.VISIBLE
		findViewById<AppCompatTextView>(R.id.tvWidgetTitle).setText(R.string.label_home_widget_recent_podcasts)
		findViewById<AppCompatTextView>(R.id.tvWidgetTitle).setOnClickListener {
			onPodcastWidgetListener.onAllPodcastsClicked()
		}


		val pairsDataSet = mutableListOf<Pair<PodcastGroupItem, PodcastGroupItem?>>()

		// Walks the even indices 0, 2, 4. For five groups this gives the pairs (0,1), (2,3) and
		// (4,null), which makes three pages.
		sequence {
			yieldAll(dataSet.indices step 2)
		}.forEach { index ->
			pairsDataSet.add(
				Pair(
					dataSet[index],
					if (dataSet.size > index + 1) dataSet[index + 1] else null
				)
			)
		}

		// An empty list gives no pairs and so an empty pager, while the title stays visible.
		findViewById<ViewPager2>(R.id.viewPager).adapter =
			HomePodcastsAdapter(pairsDataSet, onPodcastWidgetListener)
		findViewById<CircleIndicator3>(R.id.vpIndicator).setViewPager(
			findViewById<ViewPager2>(
				R.id.viewPager
			)
		)
	}
}
