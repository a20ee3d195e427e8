/*
 * Fills one row that has two contest card slots. The first slot is always shown, and the second
 * only when the pair's second item is non-null. For each slot it loads the image with Glide over a
 * black placeholder and shows the type label or hides it. It also formats the date with the day
 * pattern, sets the headline and passes card taps to the listener with that slot's contest.
 */
package com.app.europafm.v3.ui.home.widgets.contests

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.R
import com.app.europafm.v3.common.PATTERN_DATE_DAY
import com.app.europafm.v3.common.getFormattedDate
import com.app.europafm.v3.common.network.models.ContestItem
import com.app.europafm.v3.ui.home.OnContestWidgetListener
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView

class HomeContestsViewHolder(
    itemView: View,
    private val onHomeItemClickListener: OnContestWidgetListener
) :
    RecyclerView.ViewHolder(itemView) {

    fun bind(pairItems: Pair<ContestItem, ContestItem?>) {
        val item1 = pairItems.first
        itemView.findViewById<MaterialCardView>(R.id.mcvItem1).visibility = View.VISIBLE
        itemView.findViewById<MaterialCardView>(R.id.mcvItem1).setOnClickListener {
            onHomeItemClickListener.onContestClicked(item1)
        }

        itemView.findViewById<AppCompatImageView>(R.id.ivContest1).apply {
            Glide.with(this)
                .load(item1.imageUrl)
                .placeholder(R.color.black)
                .into(this)
        }

        // A null or empty type hides the label with INVISIBLE rather than GONE, so the label keeps
        // its space in the card.
        if (item1.contestType.isNullOrEmpty()) {
            itemView.findViewById<AppCompatTextView>(R.id.tvContest1Type).visibility =
                View.INVISIBLE
        } else {
            // Visibility is set back here because a recycled holder may have hidden this label for
            // an earlier contest.
            itemView.findViewById<AppCompatTextView>(R.id.tvContest1Type).apply {
                visibility = View.VISIBLE
                text = item1.contestType
            }
        }

        itemView.findViewById<AppCompatTextView>(R.id.tvContest1Date).apply {
            text = getFormattedDate(item1.dateTimestamp, PATTERN_DATE_DAY)
        }

        itemView.findViewById<AppCompatTextView>(R.id.tvContest1Title).apply {
            text = item1.headline
        }

        val item2 = pairItems.second
        if (item2 != null) {
            // The card is made visible again because a recycled holder may have hidden it on an
            // earlier bind that had no second contest.
            itemView.findViewById<MaterialCardView>(R.id.mcvItem2).visibility = View.VISIBLE
            itemView.findViewById<MaterialCardView>(R.id.mcvItem2).setOnClickListener {
                onHomeItemClickListener.onContestClicked(item2)
            }

            itemView.findViewById<AppCompatImageView>(R.id.ivContest2).apply {
                Glide.with(this)
                    .load(item2.imageUrl)
                    .placeholder(R.color.black)
                    .into(this)
            }

            // The second slot follows the same rule as the first: a null or empty type makes the
            // label invisible, and a non-empty type shows it with the text.
            if (item2.contestType.isNullOrEmpty()) {
                itemView.findViewById<AppCompatTextView>(R.id.tvContest2Type).visibility =
                    View.INVISIBLE
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.tvContest2Type).apply {
                    visibility = View.VISIBLE
                    text = item2.contestType
                }
            }

            itemView.findViewById<AppCompatTextView>(R.id.tvContest2Date).apply {
                text = getFormattedDate(item2.dateTimestamp, PATTERN_DATE_DAY)
            }

            itemView.findViewById<AppCompatTextView>(R.id.tvContest2Title).apply {
                text = item2.headline
            }
        } else {
            // With no second contest the card is hidden but keeps its slot space in the row.
            itemView.findViewById<MaterialCardView>(R.id.mcvItem2).visibility = View.INVISIBLE
        }
    }
}
