/*
 * Presents an ArticleDetailsData item in a leanback details row: holders come from
 * ArticleDetailsViewHolder.newInstance, and binding casts both holder and item before delegating
 * to bind.
 */
package com.app.europafm.tv.ui.screens.articleDetails

import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.app.europafm.v3.common.network.models.ArticleDetailsData

class ArticleDetailsPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ArticleDetailsViewHolder.newInstance(parent)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        (viewHolder as ArticleDetailsViewHolder).bind(item as ArticleDetailsData)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
    }
}
