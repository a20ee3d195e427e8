/*
 * Leanback presenter for category items: it creates each view through
 * CategoryItemViewHolder.newInstance and binds an item by casting it to NewsCategoryItem, so
 * adapter items must be of that type. Unbinding does nothing.
 */
package com.app.europafm.tv.ui.screens.news.rows.categories

import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.app.europafm.v3.common.network.models.NewsCategoryItem

class CategoryItemPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return CategoryItemViewHolder.newInstance(parent)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        (viewHolder as CategoryItemViewHolder).bind(item as NewsCategoryItem)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
    }
}
