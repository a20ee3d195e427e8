/*
 * Declares the catalogue of podcasts, videos, shows and contact details. Network fetches return
 * Retrofit Responses in Singles and the cached variants return Observables. The show lookups and
 * the alarm setter are plain synchronous calls.
 */
package com.app.europafm.v3.repositories

import com.app.europafm.v1.network.response.BasicMessageResponse
import com.app.europafm.v1.network.response.ContactResponse
import com.app.europafm.v3.common.network.models.NewsVideoItem
import com.app.europafm.v3.common.network.models.PodcastGroupItem
import com.app.europafm.v3.common.network.models.ScheduleData
import com.app.europafm.v3.common.network.models.ShowItem
import com.app.europafm.v3.common.network.models.ShowItemScheduleData
import io.reactivex.Observable
import io.reactivex.Single
import java.util.ArrayList
import retrofit2.Response

interface MiscRepository {
    /*
        Network calls
    */
    fun getAllPodcasts(): Single<Response<BasicMessageResponse<List<PodcastGroupItem>>>>
    /**
     * This has the same result type as getAllPodcasts, narrowed by show id, year and month.
     */
    fun getFilteredPodcastsForShowId(
        showId: String,
        year: Int,
        month: Int
    ): Single<Response<BasicMessageResponse<List<PodcastGroupItem>>>>

    fun getAllVideos(): Single<Response<BasicMessageResponse<List<NewsVideoItem>>>>
    /**
     * Unlike the other calls, the contact body is a ContactResponse and is not wrapped in
     * BasicMessageResponse.
     */
    fun getContactDetails(): Single<Response<ContactResponse>>

    /*
        RxJava
    */
    fun getCachedPodcasts(): Observable<Response<BasicMessageResponse<List<PodcastGroupItem>>>>
    fun getCachedAllVideos(): Observable<Response<BasicMessageResponse<List<NewsVideoItem>>>>
    /**
     * This answers synchronously with a mutable ArrayList, or null, rather than through Rx.
     */
    fun getShowScheduleBuild(showId: String): ArrayList<ShowItemScheduleData>?
    fun getMixedShowsWithPodcasts(): Observable<List<ScheduleData>>

    /**
     * Null for an unknown id, or before the schedule has been loaded.
     */
    fun getCachedShowById(showId: String): ShowItem?
    fun setAlarmChangedForShow(showId: String, dayName: String, hoursInterval: String, isAlarmEnabled: Boolean)
}
