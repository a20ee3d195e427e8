/*
 * Holds what the player shows and plays for one item, either a live show or a podcast episode, and
 * converts it to and from MediaMetadataCompat. One constructor builds it from PlayerBackendData
 * for live playback, one from PodcastItem for a podcast, and one rebuilds it from metadata;
 * asMetadata goes the other way. Setters are private, so the properties change only inside those
 * constructors. Three custom keys carry the host name, time and live flag next to the standard
 * keys, and the companion helpers read single values from metadata that may be null.
 */
package com.app.europafm.v3.player.data

import android.support.v4.media.MediaMetadataCompat

import com.app.europafm.v3.common.PATTERN_DATE_DAY_NAME_DATE
import com.app.europafm.v3.common.getFormattedDate
import com.app.europafm.v3.common.network.models.PodcastItem

import java.util.Locale

class PlayerPlaybackData {
    var id: String? = null
        private set
    var url: String? = null
        private set
    var title: CharSequence? = null
        private set
    var artist: CharSequence? = null
        private set
    var track: CharSequence? = null
        private set
    var hostName: CharSequence? = null
        private set
    var image: String? = null
        private set
    var description: CharSequence? = null
        private set
    var time: String? = null
        private set
    var isLive: Boolean = false
        private set

    constructor(playerTitle: String?, data: PlayerBackendData) {
        title = data.title
        // Live items are always flagged live and play the 64 stream.
        isLive = true
        url = data.http_stream_64
        image = data.image
        artist = data.artist
        hostName = data.hostName
        track = data.track
        // This line must come after artist and track are assigned, because the template reads
        // those properties. For example, artist "A" and track "B" give "A - B". A null side is
        // rendered as the text "null".
        description = "$artist - $track"
        time = data.schedule
        id = data.showId
    }

    constructor(playerTitle: String, item: PodcastItem) {
        title = item.name
        isLive = false
        image = item.imageUrl
        hostName = item.hostName
        // Formats dateTimestamp with the day-name date pattern, then upper-cases the first
        // character using the device locale. For podcasts, artist and track stay null.
        time = getFormattedDate(item.dateTimestamp, PATTERN_DATE_DAY_NAME_DATE).capitalize(Locale.getDefault())
        // A podcast has no artist or track; its own short description is shown instead.
        description = item.shortDescription
        id = item.id
        url = item.url
    }

    /**
     * Reverses asMetadata; artist comes back as the host name when the item had no artist.
     */
    constructor(metadata: MediaMetadataCompat) {
        id = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        url = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)
        title = metadata.getText(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE)
        track = metadata.getText(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE)
        artist = metadata.getText(MediaMetadataCompat.METADATA_KEY_ARTIST)
        description = metadata.getText(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION)
        image = metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI)
        hostName = metadata.getText(KEY_HOST_NAME)
        // The companion helpers are reused here, so an absent live key reads as 0 and gives false.
        time = Companion.getTime(metadata)
        isLive = Companion.isLive(metadata)
    }

    fun asMetadata(): MediaMetadataCompat {
        // image is written under three keys, but the metadata constructor reads back only the
        // display icon URI. The live flag is stored as 1L or 0L to match the exact test in isLive.
        return MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, url)
            .putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title)
            .putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, track)
            .putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, description)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, image)
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title.toString())
            .putText(MediaMetadataCompat.METADATA_KEY_ARTIST, if (artist.isNullOrEmpty()) hostName else artist)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, image)
            .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, image)
            .putText(KEY_HOST_NAME, hostName)
            .putString(KEY_TIME, time)
            .putLong(KEY_LIVE, if (isLive) 1L else 0L)
            .build()
    }

    override fun toString(): String {
        return "PlaybackData{" +
                "id='" + id + '\'' +
                ", url='" + url + '\'' +
                ", image='" + image + '\'' +
                ", time='" + time + '\'' +
                ", title=" + title +
                ", host=" + hostName +
                ", artist=" + artist +
                ", track=" + track +
                ", live=" + isLive +
                ", description=" + description +
                '}'
    }

    companion object {
        /**
         * PlayerBackendData.asMetadata writes these same keys, so changing a value here changes
         * both producers and every reader at once.
         */
        const val KEY_TIME = "live_time"
        const val KEY_HOST_NAME = "host_name"
        const val KEY_LIVE = "live_player"

        /**
         * Same result as calling the metadata constructor directly.
         */
        fun fromMetadata(metadata: MediaMetadataCompat): PlayerPlaybackData {
            return PlayerPlaybackData(metadata)
        }

        fun getTime(metadata: MediaMetadataCompat?): String? {
            return metadata?.getString(KEY_TIME)
        }

        fun isLive(metadata: MediaMetadataCompat?): Boolean {
            // True only for non-null metadata whose KEY_LIVE long is exactly 1. A value of 0, a
            // missing key or null metadata all give false.
            return metadata != null && metadata.getLong(KEY_LIVE) == 1L
        }

        fun getArtist(metadata: MediaMetadataCompat?): CharSequence? {
            // Null metadata yields null instead of throwing.
            return metadata?.getText(MediaMetadataCompat.METADATA_KEY_ARTIST)
        }
    }
}
