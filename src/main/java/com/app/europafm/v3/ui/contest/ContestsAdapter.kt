/*
 * Binds a fixed list of contests to rows, creating view holders through
 * ContestsViewHolder.newInstance and passing the shared click listener to every bind.
 */
package com.app.europafm.v3.ui.contest

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.v3.common.network.models.ContestItem

class ContestsAdapter(private val dataSet: List<ContestItem>,
                      private val onContestClickListener: OnContestClickListener
) :
  RecyclerView.Adapter<ContestsViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContestsViewHolder {
    return ContestsViewHolder.newInstance(parent)
  }

  override fun onBindViewHolder(holder: ContestsViewHolder, position: Int) {
    holder.bind(dataSet[position], onContestClickListener)
  }

  override fun getItemCount() = dataSet.size
}
