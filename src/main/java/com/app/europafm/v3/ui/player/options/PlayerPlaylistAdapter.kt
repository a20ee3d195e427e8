/*
 * Lists songs for the last-songs screen in three kinds of row: the song playing now, a plain
 * header, then the earlier songs. The view type chosen for each position decides which layout is
 * inflated and which holder binds which entry. Positions and dataSet indices are therefore offset
 * by the header row.
 */
package com.app.europafm.v3.ui.player.options

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.R
import com.app.europafm.v3.common.network.models.OnAirSongItem

/**
 * currentShowLive is used only by the now-live row.
 */
class PlayerPlaylistAdapter(
    private val dataSet: List<OnAirSongItem>,
    private val currentShowLive: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            TYPE_HEADER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_player_playlist_header, parent, false)
                viewHolder = PlayerPlaylistHeaderViewHolder(view)
            }
            TYPE_NOW_LIVE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_player_playlist_now_live, parent, false)
                viewHolder = PlayerPlaylistNowLiveViewHolder(view, currentShowLive)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_player_playlist, parent, false)
                viewHolder = PlayerPlaylistViewHolder(view)
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_NOW_LIVE -> (holder as PlayerPlaylistNowLiveViewHolder).bind(dataSet[position])
            TYPE_HEADER -> {}
            else -> (holder as PlayerPlaylistViewHolder).bind(dataSet[position - 1])
        }
    }

    override fun getItemCount(): Int {
        // One extra row for the header. An empty list shows no header either. With 3 songs there
        // are 4 rows: song 0 at position 0, the header at 1, and songs 1 and 2 at positions 2 and
        // 3.
        return if (dataSet.isNotEmpty()) {
            dataSet.size + 1
        } else {
            0
        }
    }

    // The song playing now comes first, followed by the header and the earlier songs.
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_NOW_LIVE
            1 -> TYPE_HEADER
            else -> TYPE_SONG
        }
    }
}

private const val TYPE_HEADER = 0
private const val TYPE_NOW_LIVE = 1
private const val TYPE_SONG = 2
