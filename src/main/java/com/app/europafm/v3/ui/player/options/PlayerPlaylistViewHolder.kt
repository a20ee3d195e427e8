/*
 * Binds one song row: Glide loads the song image, and the track and artist names go into their
 * text views. It is open so the now-live row can add its label on top.
 */
package com.app.europafm.v3.ui.player.options

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.R
import com.app.europafm.v3.common.network.models.OnAirSongItem
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView

open class PlayerPlaylistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    open fun bind(songItem: OnAirSongItem) {
        // The small logo shows while the image loads. Views are looked up again on every bind
        // rather than cached in the holder.
        Glide.with(itemView.findViewById<CircleImageView>(R.id.ivSong)).load(songItem.imageUrl)
            .placeholder(R.drawable.ic_small_logo_toolbar)
            .into(itemView.findViewById<CircleImageView>(R.id.ivSong))

        itemView.findViewById<AppCompatTextView>(R.id.tvSongTrackName).text = songItem.trackName
        // The artist name is shown after a slash and two spaces.
        itemView.findViewById<AppCompatTextView>(R.id.tvSongArtistName).text = "/  ${songItem.artistName}"
    }
}
