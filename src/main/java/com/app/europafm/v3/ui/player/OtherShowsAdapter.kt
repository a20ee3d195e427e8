/*
 * Shows a fixed list of ShowItem entries as rows. Each row is inflated from item_player_other_show
 * without attaching it to the parent, and each bind passes the item at that position to
 * OtherShowViewHolder.bind. The row count is the list's size.
 */
package com.app.europafm.v3.ui.player

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.europafm.R
import com.app.europafm.v3.common.network.models.ShowItem

/**
 * Adapter which fills list with other shows
 */
class OtherShowsAdapter(
    private val dataSet: List<ShowItem>
) : RecyclerView.Adapter<OtherShowViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OtherShowViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_player_other_show, parent, false)
        )

    override fun getItemCount() = dataSet.size

    override fun onBindViewHolder(holder: OtherShowViewHolder, position: Int) = holder.bind(dataSet[position])
}
