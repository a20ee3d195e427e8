/*
 * Fills one pager page with up to two podcast group cards. The first card is always shown, and the
 * second only when the pair holds a second group. Each shown card passes its group to the listener
 * when tapped. It also shows the group name, the host name and the image of the group's first
 * podcast, loaded with Glide.
 */
package com.app.europafm.v3.ui.home.widgets.podcasts

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.R
import com.app.europafm.v3.common.network.models.PodcastGroupItem
import com.app.europafm.v3.ui.home.OnPodcastWidgetListener
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import de.hdodenhof.circleimageview.CircleImageView

class HomePodcastsViewHolder(
    itemView: View,
    private val onHomeItemClickListener: OnPodcastWidgetListener,
) : RecyclerView.ViewHolder(itemView) {

	fun bind(pairItems: Pair<PodcastGroupItem, PodcastGroupItem?>) {

		val item1 = pairItems.first
		itemView.findViewById<MaterialCardView>(R.id.mcvItem1).visibility = View.VISIBLE

		itemView.findViewById<MaterialCardView>(R.id.mcvItem1).setOnClickListener {
			onHomeItemClickListener.onPodcastGroupClicked(item1)
		}

		val ivPodcast1 = itemView.findViewById<CircleImageView>(R.id.ivPodcast1)
		// An empty podcasts list gives a null URL, and Glide then shows the black placeholder
		// because no fallback or error drawable is set.
		Glide.with(ivPodcast1).load(item1.podcasts.firstOrNull()?.imageUrl).placeholder(R.color.black).into(ivPodcast1)

		itemView.findViewById<AppCompatTextView>(R.id.tvPodcast1Title).text = item1.groupName
		itemView.findViewById<AppCompatTextView>(R.id.tvPodcast1Host).text = item1.hostName

		val item2 = pairItems.second
		if (item2 != null) {
			itemView.findViewById<MaterialCardView>(R.id.mcvItem2).visibility = View.VISIBLE
			itemView.findViewById<MaterialCardView>(R.id.mcvItem2).setOnClickListener {
				onHomeItemClickListener.onPodcastGroupClicked(item2)
			}

			val ivPodcast2 = itemView.findViewById<CircleImageView>(R.id.ivPodcast2)
			Glide.with(ivPodcast2).load(item2.podcasts.firstOrNull()?.imageUrl).placeholder(R.color.black).into(ivPodcast2)

			itemView.findViewById<AppCompatTextView>(R.id.tvPodcast2Title).text = item2.groupName
			itemView.findViewById<AppCompatTextView>(R.id.tvPodcast2Host).text = item2.hostName
		} else {
			// INVISIBLE rather than GONE keeps the slot's space in the layout. Setting it here
			// also stops a recycled page from still showing an earlier second group.
			itemView.findViewById<MaterialCardView>(R.id.mcvItem2).visibility = View.INVISIBLE
		}

	}
}
