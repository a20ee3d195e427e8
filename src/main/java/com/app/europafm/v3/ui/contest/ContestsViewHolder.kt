/*
 * Inflates a contest row and fills it from a ContestItem: the image through Glide, then the time,
 * headline and short description. Tapping the row forwards the contest URL to the listener.
 */
package com.app.europafm.v3.ui.contest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.R
import com.app.europafm.v3.common.network.models.ContestItem
import com.bumptech.glide.Glide

class ContestsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

  fun bind(item: ContestItem, onContestClickListener: OnContestClickListener) {
    val ivContest = itemView.findViewById<AppCompatImageView>(R.id.ivContest)

    // When imageUrl is null, no image load is started and a recycled row's picture is cleared.
    item.imageUrl?.let {
      Glide.with(ivContest).load(it).into(ivContest)
    } ?: Glide.with(ivContest).clear(ivContest)

    itemView.findViewById<AppCompatTextView>(R.id.tvContestHours).text = item.contestTime

    itemView.findViewById<AppCompatTextView>(R.id.tvContestTitle).text = item.headline

    itemView.findViewById<AppCompatTextView>(R.id.tvContestDescription).text = item.shortDescription

    // The listener is replaced on every bind, so a recycled row opens its current item's URL; when
    // url is null the tap is ignored.
    itemView.setOnClickListener {
      item.url?.let { contestUrl ->
        onContestClickListener.onContestClick(contestUrl)
      }
    }
  }

  companion object {
    fun newInstance(parent: ViewGroup): ContestsViewHolder {
      // attachToRoot is false because the RecyclerView attaches the row itself.
      val view = LayoutInflater.from(parent.context).inflate(R.layout.item_contest_v2, parent, false)
      return ContestsViewHolder(view)
    }
  }
}
