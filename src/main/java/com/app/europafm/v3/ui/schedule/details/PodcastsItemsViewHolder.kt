/*
 * Shows one podcast episode as its name, date, duration and a round image loaded by Glide. The
 * click listener is set up once, when the holder is built. bind records the current item, and the
 * listener reads that item when a tap happens. Because of this, a row that has been recycled
 * always reports the episode it shows at the moment it is tapped.
 */
package com.app.europafm.v3.ui.schedule.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.R
import com.app.europafm.v3.common.PATTERN_DATE_DAY
import com.app.europafm.v3.common.getFormattedDate
import com.app.europafm.v3.common.network.models.PodcastItem
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView

class PodcastsItemsViewHolder(itemView: View,
                              private val onEpisodeClickListener: OnEpisodeClickListener
): RecyclerView.ViewHolder(itemView) {
    companion object {
        fun newInstance(parent: ViewGroup, onEpisodeClickListener: OnEpisodeClickListener): PodcastsItemsViewHolder {
            return PodcastsItemsViewHolder( LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_podcast_item, parent, false),
                onEpisodeClickListener)
        }
    }
    /**
     * This stays null until the first bind, so a tap before that does nothing.
     */
    private var currentShowingItem: PodcastItem? = null

    init {
        // The click listener is registered only once for each holder; the lambda reads
        // currentShowingItem at tap time.
        itemView.setOnClickListener {
            currentShowingItem?.let { item ->
                onEpisodeClickListener.onEpisodeClicked(item)
            }

        }
    }

    fun bind(item: PodcastItem){
        currentShowingItem = item
        itemView.findViewById<AppCompatTextView>(R.id.tvPodcastItemTitle)
                .also {
                    it.text = item.name
                }
        itemView.findViewById<AppCompatTextView>(R.id.tvPodcastItemDate)
                .also {
                    // The text starts with a "/  " separator, then the timestamp formatted with
                    // PATTERN_DATE_DAY.
                    it.text = "/  ${getFormattedDate(item.dateTimestamp, PATTERN_DATE_DAY)}"
                }
        itemView.findViewById<AppCompatTextView>(R.id.tvPodcastItemDuration)
                .also {
                    it.text = item.duration
                }
        itemView.findViewById<CircleImageView>(R.id.ivPodcastItem)
                .also {
                    Glide.with(it)
                            .load(item.imageUrl)
                            .into(it)
                }
    }
}
