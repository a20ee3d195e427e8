/*
 * Binds a news list onto the HomeSliderWidget in the item view, and clicks go to the same
 * OnNewsWidgetListener type that the news widget holder uses.
 */
package com.app.europafm.v3.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.R
import com.app.europafm.v3.common.network.models.NewsItem
import com.app.europafm.v3.ui.home.widgets.slider.HomeSliderWidget

class HomeSliderWidgetViewHolder(
    itemView: View,
    private val onNewsWidgetListener: OnNewsWidgetListener) : RecyclerView.ViewHolder(itemView) {

    fun bind(sliderDataSet: List<NewsItem>) {
        itemView.findViewById<HomeSliderWidget>(R.id.sliderWidget)
            .setData(sliderDataSet, onNewsWidgetListener)
    }

}
