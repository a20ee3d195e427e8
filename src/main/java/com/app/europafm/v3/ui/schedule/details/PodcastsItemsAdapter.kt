/*
 * A RecyclerView adapter over the podcast list it is given. Each holder it creates shares the one
 * episode listener, and the item at each position is bound by index. Nothing here calls the notify
 * methods, so the list is taken to stay as it is.
 */
package com.app.europafm.v3.ui.schedule.details

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.v3.common.network.models.PodcastItem

class PodcastsItemsAdapter (private val dataSet: List<PodcastItem>,
                            private val onEpisodeClickListener: OnEpisodeClickListener
): RecyclerView.Adapter<PodcastsItemsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodcastsItemsViewHolder =
        PodcastsItemsViewHolder.newInstance(parent, onEpisodeClickListener)

    /**
     * position is always less than getItemCount, so the index is in range.
     */
    override fun onBindViewHolder(holder: PodcastsItemsViewHolder, position: Int) =
        holder.bind(dataSet[position])

    override fun getItemCount(): Int = dataSet.size
}
