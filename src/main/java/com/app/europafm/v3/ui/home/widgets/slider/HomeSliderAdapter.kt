package com.app.europafm.v3.ui.home.widgets.slider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.R
import com.app.europafm.v3.common.network.models.NewsItem
import com.app.europafm.v3.ui.home.OnNewsWidgetListener

/**
 * This is the HomeSliderAdapter inherited RecyclerView.Adapter class
 * It is used to show the list of main slider items in the [androidx.viewpager2.widget.ViewPager2]
 */

class HomeSliderAdapter(
    private val dataSet: List<NewsItem>,
    private val onHomeSliderItemClickListener: OnNewsWidgetListener
) :
    RecyclerView.Adapter<HomeSliderViewHolder>() {

    /**
     * Method will be call every time, when the HomeSliderViewHolder initialize
     * Method attach a [View] to a parent
     *
     * @see androidx.recyclerview.widget.RecyclerView.Adapter.onCreateViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeSliderViewHolder {
        // attachToRoot is false because the RecyclerView inside ViewPager2 attaches the item view
        // itself.
        return HomeSliderViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_widget_home_slider, parent, false),
            onHomeSliderItemClickListener
        )
    }

    /**
     * Method will be call every time, when the HomeSliderViewHolder attach in RecyclerView.ViewHolder
     * Method attach a [NewsItem] to a RecyclerView.ViewHolder
     *
     * @see androidx.recyclerview.widget.RecyclerView.Adapter.onBindViewHolder
     */
    override fun onBindViewHolder(holder: HomeSliderViewHolder, position: Int) {
        // The list is read by position on every bind, so items stay in the order given and
        // position always falls within 0 until dataSet.size.
        holder.bind(dataSet[position])
    }

    /**
     * Method count of list of [NewsItem]
     *
     * @see androidx.recyclerview.widget.RecyclerView.Adapter.getItemCount
     */
    override fun getItemCount(): Int = dataSet.size
}
