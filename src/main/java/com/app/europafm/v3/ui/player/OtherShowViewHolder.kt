/*
 * Fills one row of the other-shows list with the show's image, loaded through Glide into the
 * circular image view, and with its headline as the title. Unlike the podcast rows, this row sets
 * no click handling.
 */
package com.app.europafm.v3.ui.player

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.app.europafm.R
import com.app.europafm.v3.common.network.models.ShowItem
import com.bumptech.glide.Glide

import de.hdodenhof.circleimageview.CircleImageView

/**
 * View holder of one item in the list of other shows
 */
class OtherShowViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    fun bind(showItem: ShowItem) {
        Glide.with(itemView.findViewById<CircleImageView>(R.id.ivOtherShow))
            .load(showItem.imageUrl)
            .into(itemView.findViewById<CircleImageView>(R.id.ivOtherShow))

        itemView.findViewById<AppCompatTextView>(R.id.tvOtherShowTitle).text = showItem.headline
    }
}
