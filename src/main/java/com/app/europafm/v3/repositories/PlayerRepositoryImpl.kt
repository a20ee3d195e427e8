/*
 * Loads the station's on-air data from ApiService, remembers the last body in memory and turns it
 * into PlayerBackendData for the player. Every fetch through getOnAirData overwrites the stored
 * body, which the cached variants hand to makeRequestWithCachedValue.
 * refreshCachedDataPeriodically builds one shared timer stream that repeats the mapped fetch and
 * drops failed ticks.
 */
package com.app.europafm.v3.repositories

import android.text.Html
import com.app.europafm.v1.util.Constants
import com.app.europafm.v3.common.makeRequest
import com.app.europafm.v3.common.makeRequestWithCachedValue
import com.app.europafm.v3.common.network.ApiService
import com.app.europafm.v3.common.network.models.OnAirResponseData
import com.app.europafm.v3.common.network.models.OnAirShowItem
import com.app.europafm.v3.common.network.models.OnAirSongItem
import com.app.europafm.v3.player.data.PlayerBackendData
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import retrofit2.Response

class PlayerRepositoryImpl(private val apiService: ApiService) : PlayerRepository {

    /**
     * Overwritten with each fetched body, including null when a response has none.
     */
    private var trackInfoResponse: OnAirResponseData? = null
    override fun getOnAirData(): Single<Response<OnAirResponseData>> {

        return apiService.getOnAirData()
            .makeRequest()
            .map { response ->
                trackInfoResponse = response.body()
                response
            }
    }

    override fun getCachedOnAirData(): Observable<Response<OnAirResponseData>> {
        // The stored value is read when this method is called, not when the returned stream is
        // subscribed.
        return getOnAirData().makeRequestWithCachedValue(trackInfoResponse)
    }

    /**
     * Forcing the body with !! raises an error on a response without one; in the periodic stream
     * that error only drops its tick.
     */
    override fun getCachedOnAirDataAsPlayerData(): Observable<PlayerBackendData> {
        return getOnAirData()
            .makeRequestWithCachedValue(trackInfoResponse)
            .map { response ->
                mapTrackInfo(response.body()!!)
            }
    }

    private var refreshCachedDataObservable: Observable<PlayerBackendData>? = null

    override fun refreshCachedDataPeriodically(): Observable<PlayerBackendData> {
        if (this.refreshCachedDataObservable == null) {
            // The first tick fires at once, then one fires every 10 s (10000 ms). Later calls
            // return the same Observable, and each subscriber gets its own timer. A failed fetch
            // skips its tick only.
            this.refreshCachedDataObservable = Observable.interval(0, Constants.PLAYER_REFRESH_INTERVAL, TimeUnit.MILLISECONDS, Schedulers.computation())
                .flatMap { getCachedOnAirDataAsPlayerData().onErrorResumeNext(Observable.empty()) }
        }
        return this.refreshCachedDataObservable!!
    }

    /**
     * Only the first show and the first song are used. With no show, the title, track and other
     * show fields are left unset here, while the two stream URLs are copied either way.
     * Html.fromHtml turns markup and entities in names into plain text.
     */
    private fun mapTrackInfo(response: OnAirResponseData): PlayerBackendData {

        val playerBackendData = PlayerBackendData()
        if (response.currentShow != null && response.currentShow.isNotEmpty()) {
            val currentShow: OnAirShowItem = response.currentShow[0]

            playerBackendData.showId = currentShow.id

            playerBackendData.title = Html.fromHtml(currentShow.showName).toString()

            playerBackendData.image = currentShow.showImageUrl

            playerBackendData.description = currentShow.description

            playerBackendData.schedule = currentShow.showHours

            playerBackendData.hostName = currentShow.hostName

            // With no song played, the artist falls back to the host name and the track is left
            // unset.
            if (response.lastSongsPlayed.isNotEmpty()) {
                val currentTrack: OnAirSongItem = response.lastSongsPlayed[0]
                playerBackendData.track = Html.fromHtml(currentTrack.trackName).toString()

                playerBackendData.artist = Html.fromHtml(currentTrack.artistName).toString()
            } else {
                playerBackendData.artist = Html.fromHtml(currentShow.hostName).toString()
            }
        }

        // Copied in every case, with or without a current show.
        playerBackendData.http_stream_48 = response.streamData.audioAacp
        playerBackendData.http_stream_64 = response.streamData.audioMpeg

        return playerBackendData
    }
}
