/*
 * Holds a live show's data as eleven nullable strings, carries it between Android components as a
 * Parcelable and converts it into MediaMetadataCompat for playback. writeToParcel and the Parcel
 * constructor handle the fields in one fixed order, and CREATOR links the two so the framework can
 * rebuild an instance. equals and hashCode both cover all eleven fields, so instances with the
 * same strings compare equal and hash alike. asMetadata fills the standard display keys and also
 * the custom keys declared in PlayerPlaybackData, which that class later reads back.
 */
package com.app.europafm.v3.player.data

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaMetadataCompat

import com.app.europafm.v1.util.Utils

/**
 * The primary constructor takes no arguments, so every field starts null and is set later, either
 * by assignment or by the Parcel constructor.
 */
class PlayerBackendData() : Parcelable {
    var http_stream_64: String? = null
    var http_stream_48: String? = null
    var title: String? = null
    var description: String? = null
    var schedule: String? = null
    var artist: String? = null
    var track: String? = null
    var song_img: String? = null
    var image: String? = null
    var hostName: String? = null
    var showId: String? = null

    /**
     * Reads the strings in exactly the order writeToParcel writes them. Parcel stores no field
     * names, so adding, removing or reordering a field must be done in both places, or every later
     * value lands in the wrong property.
     */
    constructor(parcel: Parcel) : this() {
        http_stream_64 = parcel.readString()
        http_stream_48 = parcel.readString()
        title = parcel.readString()
        description = parcel.readString()
        schedule = parcel.readString()
        artist = parcel.readString()
        track = parcel.readString()
        song_img = parcel.readString()
        image = parcel.readString()
        hostName = parcel.readString()
        showId = parcel.readString()
    }

    /**
     * Builds live-stream metadata. KEY_LIVE is always 1, so PlayerPlaybackData.isLive reports true
     * for it. The media URI is http_stream_64.
     */
    fun asMetadata(): MediaMetadataCompat {
        // title goes under both the display title key and the plain title key, and track becomes
        // the subtitle. song_img and http_stream_48 are not carried into the metadata.
        return MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, showId)
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, http_stream_64)
            .putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title)
            .putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, track)
            .putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, description)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, image)
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
            .putText(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
            .putText(PlayerPlaybackData.KEY_HOST_NAME, hostName)
            .putString(PlayerPlaybackData.KEY_TIME, schedule)
            .putLong(PlayerPlaybackData.KEY_LIVE, 1)
            .build()
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlayerBackendData> {
            override fun createFromParcel(parcel: Parcel): PlayerBackendData {
                return PlayerBackendData(parcel)
            }

            override fun newArray(size: Int): Array<PlayerBackendData?> {
                // Returns an array of the requested size with every slot null, as the Creator
                // contract expects.
                return arrayOfNulls(size)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any other type, including null, falls through to false. Fields are compared one by one
        // with Utils.equals, and the chain stops at the first mismatch.
        if (other is PlayerBackendData) {
            return Utils.equals(http_stream_64, other.http_stream_64) &&
                    Utils.equals(http_stream_48, other.http_stream_48) &&
                    Utils.equals(title, other.title) &&
                    Utils.equals(description, other.description) &&
                    Utils.equals(schedule, other.schedule) &&
                    Utils.equals(artist, other.artist) &&
                    Utils.equals(track, other.track) &&
                    Utils.equals(song_img, other.song_img) &&
                    Utils.equals(image, other.image) &&
                    Utils.equals(showId, other.showId) &&
                    Utils.equals(hostName, other.hostName)
        }

        return false
    }

    override fun hashCode(): Int {
        // Starts from the first field's hash and folds in each further field as 31 * result +
        // hash. For example, hashes 2 and then 3 give 31 * 2 + 3 = 65. It covers the same eleven
        // fields equals compares, so equal objects get equal hashes. Int overflow simply wraps
        // around.
        var result = Utils.hashCode(http_stream_64)
        result = 31 * result + Utils.hashCode(http_stream_48)
        result = 31 * result + Utils.hashCode(title)
        result = 31 * result + Utils.hashCode(description)
        result = 31 * result + Utils.hashCode(schedule)
        result = 31 * result + Utils.hashCode(artist)
        result = 31 * result + Utils.hashCode(track)
        result = 31 * result + Utils.hashCode(song_img)
        result = 31 * result + Utils.hashCode(image)
        result = 31 * result + Utils.hashCode(hostName)
        result = 31 * result + Utils.hashCode(showId)
        return result
    }

    override fun toString(): String {
        return "PlayerData{" +
                "showId='" + showId + '\'' +
                "track='" + track + '\'' +
                ", artist='" + artist + '\'' +
                ", song_img='" + song_img + '\'' +
                ", http_stream_64='" + http_stream_64 + '\'' +
                ", http_stream_48='" + http_stream_48 + '\'' +
                ", title='" + title + '\'' +
                ", hostName='" + hostName + '\'' +
                ", description='" + description + '\'' +
                ", schedule='" + schedule + '\'' +
                ", image='" + image + '\'' +
                '}'
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must match the Parcel constructor's read order, field for field.
        dest.writeString(http_stream_64)
        dest.writeString(http_stream_48)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(schedule)
        dest.writeString(artist)
        dest.writeString(track)
        dest.writeString(song_img)
        dest.writeString(image)
        dest.writeString(hostName)
        dest.writeString(showId)
    }

    /**
     * Returning 0 tells Android the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
