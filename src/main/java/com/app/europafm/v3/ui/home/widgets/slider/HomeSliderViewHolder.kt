package com.app.europafm.v3.ui.home.widgets.slider

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.R
import com.app.europafm.v3.common.network.models.NewsItem
import com.app.europafm.v3.ui.home.OnNewsWidgetListener
import com.bumptech.glide.Glide

/**
 * This is the HomeSliderViewHolder inherited RecyclerView.ViewHolder class
 * It is used to show particular item with main slider items
 */
class HomeSliderViewHolder(
    itemView: View,
    private val onHomeSliderItemClickListener: OnNewsWidgetListener
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Method of binding ui with attached [NewsItem] item
     */
    fun bind(item: NewsItem) {
        // The listener is set on each bind, so a recycled view opens the url of its current item
        // rather than the previous one.
        itemView.setOnClickListener {
            onHomeSliderItemClickListener.onArticleUrlClicked(item.url)
        }

        itemView.findViewById<AppCompatImageView>(R.id.ivHomeSlider).apply {
            // The black placeholder shows until the image loads, including on a recycled view.
            Glide.with(this)
                .load(item.imageUrl)
                .placeholder(R.color.black)
                .into(this)
        }

        itemView.findViewById<AppCompatTextView>(R.id.tvHomeSliderTitle).apply {
            text = item.headline
        }
    }
}
