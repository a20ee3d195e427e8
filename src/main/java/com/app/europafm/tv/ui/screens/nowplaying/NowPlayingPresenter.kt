/*
 * Leanback presenter that gives each row item a view holder wrapping a new NowPlayingView built
 * from the parent's context; binding and unbinding change nothing on the card.
 */
package com.app.europafm.tv.ui.screens.nowplaying

import android.view.ViewGroup
import androidx.leanback.widget.Presenter

class NowPlayingPresenter : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        return ViewHolder(NowPlayingView(parent?.context))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
    }
}
