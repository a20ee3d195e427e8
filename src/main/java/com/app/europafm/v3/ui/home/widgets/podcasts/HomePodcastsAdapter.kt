/*
 * Feeds a pager with pages of podcast groups, two per page, where the second group of a pair may
 * be null. Every page inflates the same layout and gets the same click listener through its view
 * holder.
 */
package com.app.europafm.v3.ui.home.widgets.podcasts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.R
import com.app.europafm.v3.common.network.models.PodcastGroupItem
import com.app.europafm.v3.ui.home.OnPodcastWidgetListener

class HomePodcastsAdapter(
    private val dataSet: List<Pair<PodcastGroupItem, PodcastGroupItem?>>,
    private val onHomeItemClickListener: OnPodcastWidgetListener
) : RecyclerView.Adapter<HomePodcastsViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomePodcastsViewHolder {
		val view = LayoutInflater.from(parent.context)
			.inflate(R.layout.item_widget_home_podcasts, parent, false)
		return HomePodcastsViewHolder(view, onHomeItemClickListener)
	}

	override fun onBindViewHolder(holder: HomePodcastsViewHolder, position: Int) {
		holder.bind(dataSet[position])
	}

	/**
	 * The count is the number of pairs, so an odd-sized group list still gets a last page for its
	 * final group.
	 */
	override fun getItemCount() = dataSet.size
}
