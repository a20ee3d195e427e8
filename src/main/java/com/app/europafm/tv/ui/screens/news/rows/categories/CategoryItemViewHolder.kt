package com.app.europafm.tv.ui.screens.news.rows.categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import com.app.europafm.R
import com.app.europafm.v3.common.network.models.NewsCategoryItem

class CategoryItemViewHolder(private val itemView: View) : Presenter.ViewHolder(itemView) {

    /**
     * Focusable so D-pad navigation inside the row can land on each category.
     */
    init {
        itemView.isFocusable = true
        itemView.isFocusableInTouchMode = true
    }

    fun bind(item: NewsCategoryItem) {
        itemView.findViewById<TextView>(R.id.tvCategoryTitle).text = item.name
    }

    /**
     * Sets the selected state of the category item view. This function is called to modify
     * the visual appearance of the category item when it is selected or deselected.
     *
     * @param isSelected A boolean indicating whether the category item should be marked as selected (true)
     *                   or deselected (false).
     */
    fun setSelected(isSelected: Boolean) {
        // Selected uses a fixed black label; deselected restores the selector so the label again
        // follows focus state.
        if (isSelected) {
            itemView.findViewById<TextView>(R.id.tvCategoryTitle).setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.black
                )
            )
        } else {
            itemView.findViewById<TextView>(R.id.tvCategoryTitle).setTextColor(
                ContextCompat.getColorStateList(
                    itemView.context,
                    R.color.tv_category_item_label_color_selector
                )
            )
        }
        // The selected background is fixed; the selector drawable otherwise changes with focus.
        itemView.setBackgroundResource(
            if (isSelected) R.drawable.tv_bg_category_item_selected
            else R.drawable.tv_bg_category_item_selector
        )
    }

    companion object {
        fun newInstance(parent: ViewGroup): CategoryItemViewHolder {
            // attachToRoot is false because the row's own list attaches the view.
            return CategoryItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.tv_item_category, parent, false))
        }
    }
}
