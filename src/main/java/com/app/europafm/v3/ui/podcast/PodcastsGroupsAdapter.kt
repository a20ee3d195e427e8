/*
 * Binds a fixed list of podcast groups to rows, one view holder per item, and passes each holder
 * the shared click listener. The list is never changed after construction, so new data needs a new
 * adapter.
 */
package com.app.europafm.v3.ui.podcast

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.v3.common.network.models.PodcastGroupItem

class PodcastsGroupsAdapter(
    private val dataSet: List<PodcastGroupItem>,
    private val onPodcastDetailsClickListener: OnPodcastDetailsClickListener
) : RecyclerView.Adapter<PodcastGroupViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodcastGroupViewHolder =
        PodcastGroupViewHolder.newInstance(parent)

    override fun onBindViewHolder(holder: PodcastGroupViewHolder, position: Int) {
        holder.bind(dataSet[position], onPodcastDetailsClickListener)
    }

    override fun getItemCount(): Int = dataSet.size

}
