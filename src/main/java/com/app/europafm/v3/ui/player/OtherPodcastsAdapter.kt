/*
 * Binds a fixed list of podcast groups to RecyclerView rows. Every holder gets an inflated row
 * layout and the shared click listener, then binds the group at its position.
 */
package com.app.europafm.v3.ui.player

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.europafm.R
import com.app.europafm.v3.common.network.models.PodcastGroupItem

/**
 * Adapter which fills list with other podcasts
 */
class OtherPodcastsAdapter(
    private val dataSet: List<PodcastGroupItem>,
    private val onOtherPodcastClickListener: OnOtherPodcastClickListener
) : RecyclerView.Adapter<OtherPodcastViewHolder>() {

    /**
     * The parent is passed only for layout parameters, and the row is not attached to it here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OtherPodcastViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_player_other_podcast, parent, false),
            onOtherPodcastClickListener
        )

    override fun getItemCount() = dataSet.size

    override fun onBindViewHolder(holder: OtherPodcastViewHolder, position: Int) = holder.bind(dataSet[position])
}
