/*
 * Binds the now-live row. It fills the song fields as any song row does, then adds a label built
 * from a string resource with the show name filled in and passed through Utils.fromHtml. Its
 * layout must hold the song views as well as tvNowLive.
 */
package com.app.europafm.v3.ui.player.options

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.app.europafm.R
import com.app.europafm.v1.util.Utils
import com.app.europafm.v3.common.network.models.OnAirSongItem

class PlayerPlaylistNowLiveViewHolder(itemView: View, private val currentShowLive: String) :
    PlayerPlaylistViewHolder(itemView) {

    override fun bind(songItem: OnAirSongItem) {
        super.bind(songItem)
        itemView.findViewById<AppCompatTextView>(R.id.tvNowLive).text =
            Utils.fromHtml(
                itemView.context.getString(
                    R.string.label_player_playlist_now_live, currentShowLive
                )
            )
    }
}
