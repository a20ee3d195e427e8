/*
 * Holds the static header row. The adapter binds nothing to it.
 */
package com.app.europafm.v3.ui.player.options

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlayerPlaylistHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
