/*
 * Renders leanback row headers as menu entries with a focus underline and a now-playing marker.
 * onCreateViewHolder inflates the layout and builds a ViewHolder, whose init links focus changes
 * to the underline's visibility. onBindViewHolder first lets the base class bind the header, then
 * reads the row's MenuItem to show or hide the marker.
 */
package com.app.europafm.tv.ui.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowHeaderPresenter
import androidx.leanback.widget.RowHeaderView
import com.app.europafm.R
import com.app.europafm.tv.ui.view.MenuItem

class MenuItemPresenter : RowHeaderPresenter() {

    /**
     * A ViewHolder for a list row item.
     */
    class ViewHolder(view: View) : RowHeaderPresenter.ViewHolder(view) {
        /**
         * Nullable because findViewById returns null when the layout has no row_header view, and
         * in that case no focus listener is attached.
         */
        private var titleView: RowHeaderView? = view.findViewById(R.id.row_header)
        internal var playingNow: View = view.findViewById(R.id.playing_now)

        init {
            val underlineView = view.findViewById<View>(R.id.row_header_underline)
            if (titleView != null)
                // INVISIBLE rather than GONE keeps the underline's space when unfocused, so the
                // header does not shift as focus moves.
                titleView!!.onFocusChangeListener = View.OnFocusChangeListener {
                        v, hasFocus ->
                        if (hasFocus) {
                            underlineView?.visibility = View.VISIBLE
                        } else {
                            underlineView?.visibility = View.INVISIBLE
                        }
                }
        }
    }

    /**
     * Inflates the menu item layout and wraps it in a [ViewHolder].
     */
    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.browse_menu_item, parent, false))
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        super.onBindViewHolder(viewHolder, item)

        // The item must be a Row whose headerItem is a MenuItem, or the cast throws; a null item
        // leaves the marker untouched.
        val menuItem = item?.let { (it as Row).headerItem as MenuItem }
        menuItem?.let { headerItem ->
            (viewHolder as? ViewHolder)?.let { holder ->
                holder.playingNow.visibility = if (headerItem.showNowPlaying) View.VISIBLE else View.GONE
            }
        }
    }
}
