/*
 * Leanback card that inflates the TV player layout into itself and fills it from a
 * PlayerPlaybackData snapshot. bind sets the title, host name, artwork and two status lines. Live
 * data shows an upper-cased track and the artist joined by a slash. Other data shows its time text
 * in both lines. In either case the part before the first slash is drawn in the bold font.
 */
package com.app.europafm.tv.ui.screens.nowplaying

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.leanback.widget.BaseCardView
import com.app.europafm.R
import com.app.europafm.v3.common.FontSpan
import com.app.europafm.v3.player.data.PlayerPlaybackData
import com.bumptech.glide.Glide
import java.util.Locale

class NowPlayingView(context: Context?) : BaseCardView(context){
    init {
        buildCardView()
    }

    private fun buildCardView() {
        // Focusable in both modes so the D-pad can land on the card.
        isFocusable = true
        isFocusableInTouchMode = true

        LayoutInflater.from(context)
            .inflate(R.layout.fragment_tv_player, this)
    }

    /**
     * Looks each child up by id on every call, so the same card can be bound again with new data.
     */
    fun bind(data: PlayerPlaybackData) {

        // title
        findViewById<TextView>(R.id.tvPlayerTitle).text = data.title

        if (data.isLive){
            // set track and artist
            setFontSpannedLabel(findViewById<TextView>(R.id.tvMusicName), data.track, data.artist)

            // update schedule
            findViewById<TextView>(R.id.tvPlayerSchedule).text = data.time
        } else {
            setFontSpannedWithDivider(findViewById<TextView>(R.id.tvMusicName), data.time)
            setFontSpannedWithDivider(findViewById<TextView>(R.id.tvPlayerSchedule), data.time)
        }

        findViewById<TextView>(R.id.tvPlayerHostName).text = data.hostName

        // Glide ties the load to the image view and shows black until the image arrives.
        Glide.with(findViewById<ImageView>(R.id.ivPlayerImage))
            .load(data.image)
            .placeholder(R.color.black)
            .into(findViewById<ImageView>(R.id.ivPlayerImage))
    }

    private fun setFontSpannedLabel(
        label: TextView,
        track: CharSequence?,
        artist: CharSequence?
    ) {
        // Track "song" and artist "Band" give "SONG  /   Band"; the slash sits at index 6, so the
        // bold span covers "SONG  ".
        val text = "${track.toString().toUpperCase(Locale.getDefault())}  /   $artist"
        val spannedString = SpannableString(text)
        val index = spannedString.indexOf("/")
        val typeface = ResourcesCompat.getFont(context, R.font.os_bold)
        spannedString.setSpan(FontSpan(typeface), 0, index, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        label.text = spannedString
    }

    private fun setFontSpannedWithDivider(label: TextView, text: CharSequence?) {
        val spannedString = SpannableString(text)
        val index = spannedString.indexOf("/")
        val typeface = ResourcesCompat.getFont(context, R.font.os_bold)
        spannedString.setSpan(FontSpan(typeface), 0, index, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        label.text = spannedString
    }
}
