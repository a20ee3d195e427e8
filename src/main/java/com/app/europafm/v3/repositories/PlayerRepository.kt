/*
 * Declares access to on-air data: a single fetch, cached variants as raw responses or mapped to
 * PlayerBackendData, and a periodic refresh stream.
 */
package com.app.europafm.v3.repositories

import com.app.europafm.v3.common.network.models.OnAirResponseData
import com.app.europafm.v3.player.data.PlayerBackendData
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response

interface PlayerRepository {

    fun getCachedOnAirData(): Observable<Response<OnAirResponseData>>

    fun getCachedOnAirDataAsPlayerData(): Observable<PlayerBackendData>

    fun getOnAirData(): Single<Response<OnAirResponseData>>

    fun refreshCachedDataPeriodically(): Observable<PlayerBackendData>
}
