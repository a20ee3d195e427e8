/*
 * Fills one schedule row with a show's hours, title, hosts and image, and shows an on-air label on
 * the right row. newInstance inflates the row layout and stores the current show id and the
 * current-day flag in the holder. These two values stay the same for the holder's whole life, so
 * every item bound to it is checked against them. bind also sets a row click that hands the item
 * to the details listener.
 */
package com.app.europafm.v3.ui.schedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.R
import com.app.europafm.v3.common.network.models.ShowItem
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView

class ShowViewHolder(
    itemView: View,
    private val currentShowId: String?,
    private val isForCurrentDay: Boolean
) : RecyclerView.ViewHolder(itemView) {
    companion object {
        fun newInstance(parent: ViewGroup, currentShowId: String?, isForCurrentDay: Boolean): ShowViewHolder {
            return ShowViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_schedule_show, parent, false),
                currentShowId, isForCurrentDay
            )
        }
    }

    fun bind(item: ShowItem, onShowDetailsClickListener: OnShowDetailsClickListener){
        itemView.findViewById<AppCompatTextView>(R.id.tvShowHours)
                .also {
                    it.text = item.schedule
                }
            itemView.findViewById<AppCompatTextView>(R.id.tvShowTitle)
                .also {
                    it.text = item.headline
                }
        itemView.findViewById<AppCompatTextView>(R.id.tvShowHostName)
                .also {
                    it.text = item.hosts
                }
        itemView.findViewById<CircleImageView>(R.id.ivShow)
                .also {
                    Glide.with(it)
                            .load(item.imageUrl)
                            .into(it)
                }
        // The label shows only when the list is for today and the item's id equals currentShowId.
        // INVISIBLE, unlike GONE, keeps the label's space in the layout.
        itemView.findViewById<AppCompatTextView>(R.id.tvIsOnAir).visibility = if(isForCurrentDay && item.id == currentShowId) View.VISIBLE else View.INVISIBLE

        // The listener is set again on each bind, so a recycled row reports the item it shows now.
        itemView.setOnClickListener { onShowDetailsClickListener.onShowClicked(item) }
        }

}
