/*
 * Fetches schedule, podcast, video and contact data through ApiService and keeps the last
 * schedule, podcast and video bodies in fields, so later cached calls answer with Observable.just
 * instead of a new request. getMixedShowsWithPodcasts zips the schedule and podcast streams,
 * copies each matching podcast group's description, podcasts and hours onto the show items, and
 * records per-show day and hour entries whose selected flag comes from AlarmsManager.
 * getCachedShowById, getShowScheduleBuild and setAlarmChangedForShow read only what that merge
 * stored, so they find nothing until it has emitted. Contact details come from the database first
 * and fall back to the API, which saves them.
 */
package com.app.europafm.v3.repositories

import com.app.europafm.v1.network.response.BasicMessageResponse
import com.app.europafm.v1.network.response.ContactResponse
import com.app.europafm.v1.storage.MainDatabase
import com.app.europafm.v3.alarms.AlarmsManager
import com.app.europafm.v3.common.applySchedulers
import com.app.europafm.v3.common.makeRequest
import com.app.europafm.v3.common.makeRequestWithCachedValue
import com.app.europafm.v3.common.network.ApiService
import com.app.europafm.v3.common.network.models.NewsVideoItem
import com.app.europafm.v3.common.network.models.PodcastGroupItem
import com.app.europafm.v3.common.network.models.ScheduleData
import com.app.europafm.v3.common.network.models.ShowItem
import com.app.europafm.v3.common.network.models.ShowItemScheduleData

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

internal class MiscRepositoryImpl(
    private val apiService: ApiService,
    private val database: MainDatabase,
    private val alarmsManager: AlarmsManager,
) : MiscRepository {

    /**
     * Written by getAllPodcasts only; one show's filtered podcasts don't replace it.
     */
    private var podcastResponse: BasicMessageResponse<List<PodcastGroupItem>>? = null
    /**
     * Last schedule body stored by getSchedule; once non-null, getCachedScheduleIfAvailable serves
     * it without a request.
     */
    private var scheduleResponse: BasicMessageResponse<List<ScheduleData>>? = null
    /**
     * Last video body stored by getAllVideos, read the same way by getCachedAllVideos.
     */
    private var videoResponse: BasicMessageResponse<List<NewsVideoItem>>? = null
    /**
     * Merged schedule from getMixedShowsWithPodcasts; a null or empty value makes the next call
     * merge again.
     */
    private var mixedShowsWithPodcastsCached: List<ScheduleData>? = null
    /**
     * Keyed by show id, created lazily during the merge, and filled only when both schedule and
     * podcast lists were non-empty.
     */
    private var showsScheduleBuildMap: HashMap<String, ArrayList<ShowItemScheduleData>>? = null

    override fun getCachedShowById(showId: String): ShowItem? {
        // Scans days in order, then their shows, and returns the first item with the id, so a show
        // airing on several days yields its first day's item.
        mixedShowsWithPodcastsCached?.let { data ->
            data.forEach { scheduleItem ->
                scheduleItem.showItemsList.forEach { item ->
                    if (item.id == showId) {
                        return item
                    }
                }
            }
        }
        return null
    }

    override fun getShowScheduleBuild(showId: String): ArrayList<ShowItemScheduleData>? {
        // Returns the stored list itself, so changes made through setAlarmChangedForShow are seen
        // by anyone holding it.
        return showsScheduleBuildMap?.get(showId)
    }

    override fun setAlarmChangedForShow(
        showId: String,
        dayName: String,
        hoursInterval: String,
        isAlarmEnabled: Boolean
    ) {
        // Only the first entry matching both day and hours changes; an unknown show or pair is
        // ignored.
        getShowScheduleBuild(showId)?.forEach {
            if (it.dayName == dayName && it.hoursInterval == hoursInterval) {
                it.isSelected = isAlarmEnabled
                return
            }
        }
    }

    override fun getMixedShowsWithPodcasts(): Observable<List<ScheduleData>> {
        val cachedMixedData = mixedShowsWithPodcastsCached
        if (cachedMixedData.isNullOrEmpty()) {
            // zip pairs one emission from each source, so the merge waits for both the schedule
            // and the podcasts.
            return Observable.zip(
                getCachedScheduleIfAvailable(),
                getCachedPodcasts()
            ) { scheduleDataResponse: Response<BasicMessageResponse<List<ScheduleData>>>,
                podcastDataResponse: Response<BasicMessageResponse<List<PodcastGroupItem>>> ->
                val scheduleData = scheduleDataResponse.body()?.data
                val podcastData = podcastDataResponse.body()?.data
                // If either list is null or empty the schedule comes back without podcast details
                // and no schedule entries are built.
                if (!scheduleData.isNullOrEmpty()) {
                    if (!podcastData.isNullOrEmpty()) {
                        scheduleData.forEach { scheduleItem ->
                            scheduleItem.showItemsList.forEach { item ->
                                val podcastGroupItemFound =
                                    getPodcastGroupItemForShow(item.id, podcastData)
                                if (podcastGroupItemFound != null) {
                                    // An empty short description keeps the show's own text, but
                                    // podcasts and hours are overwritten even when the group has
                                    // none.
                                    if (!podcastGroupItemFound.shortDescription.isNullOrEmpty()) {
                                        item.description = podcastGroupItemFound.shortDescription
                                    }
                                    item.podcasts = podcastGroupItemFound.podcasts
                                    item.podcastScheduleHours = podcastGroupItemFound.scheduleHours
                                }

                                if (showsScheduleBuildMap == null) {
                                    showsScheduleBuildMap = HashMap()
                                }
                                // Example: a show on Monday and Tuesday at the same hours ends
                                // with two entries, while rerunning the merge adds nothing that
                                // ShowItemScheduleData's equals finds already stored.
                                val showScheduleBuild = showsScheduleBuildMap!![item.id] ?: ArrayList()
                                // isSelected reflects AlarmsManager at build time; later alarm
                                // changes reach this entry through setAlarmChangedForShow.
                                val newEntry = ShowItemScheduleData(
                                    showId = item.id,
                                    dayName = scheduleItem.dayName,
                                    hoursInterval = item.schedule,
                                    isSelected = alarmsManager.isAlarmSetForShowDayAndHour(
                                        item.id,
                                        scheduleItem.dayName,
                                        item.schedule
                                    )
                                )
                                if (!showScheduleBuild.contains(newEntry)) {
                                    showScheduleBuild.add(newEntry)
                                }
                                showsScheduleBuildMap!![item.id] = showScheduleBuild
                            }
                        }
                    }
                }
                // A missing schedule yields an empty list, which is stored but counts as no cache,
                // so the next call merges again.
                return@zip scheduleData ?: arrayListOf()
            }.map { mixedData ->
                mixedShowsWithPodcastsCached = mixedData
                return@map mixedData
            }
        } else {
            // The stored list goes out as is, so edits callers make to its items persist in the
            // cache.
            return Observable.just(cachedMixedData)
        }
    }

    override fun getAllPodcasts(): Single<Response<BasicMessageResponse<List<PodcastGroupItem>>>> {
        // Copies each group's hostName onto each of its podcasts before the body is stored.
        return makeRequest(apiService.getPodcastsData()).map { podcastResponse ->
            podcastResponse.body()?.let { response ->
                response.data?.let { listData ->
                    listData.forEach { item ->
                        item.podcasts?.forEach { podcastItem ->
                            podcastItem.hostName = item.hostName
                        }
                    }
                }
            }
            // Replaces the cache even when the body is null, which sends the next
            // getCachedPodcasts back to the network.
            this.podcastResponse = podcastResponse.body()
            return@map podcastResponse
        }
    }

    override fun getCachedPodcasts(): Observable<Response<BasicMessageResponse<List<PodcastGroupItem>>>> {
        val data: Observable<Response<BasicMessageResponse<List<PodcastGroupItem>>>>
        val cachedPodcast = podcastResponse
        // Only a null cache reaches the network; afterwards the stored body is wrapped in a
        // successful Response.
        if (cachedPodcast == null) {
            data =
                makeRequestWithCachedValue(
                    getAllPodcasts(),
                    podcastResponse
                )
        } else {
            data = Observable.just(Response.success(cachedPodcast))
        }
        return data
    }

    private fun getSchedule(): Single<Response<BasicMessageResponse<List<ScheduleData>>>> {
        // Stores the schedule body so getCachedScheduleIfAvailable can reuse it.
        return makeRequest(
            apiService.getScheduleData()
        ).map { response ->
            scheduleResponse = response.body()
            return@map response
        }
    }

    override fun getContactDetails(): Single<Response<ContactResponse>> {
        // Any error from the database read falls back to getContactDetailsFromApi.
        return database.contactDao().get()
            .applySchedulers()
            .flatMap<Response<ContactResponse>> { dbContactData ->
                val contactResponseData = ContactResponse()
                // Wraps the stored row in ContactResponse so both sources give callers the same
                // response type.
                contactResponseData.data = dbContactData
                return@flatMap Single.just(Response.success(contactResponseData))
            }
            .onErrorResumeNext {
                return@onErrorResumeNext getContactDetailsFromApi()
            }
    }

    private fun getContactDetailsFromApi(): Single<Response<ContactResponse>> {
        // Switches to the io scheduler before the database save and back to the main thread
        // afterwards, so the write stays off the main thread while subscribers still receive
        // results there.
        return makeRequest(apiService.getContactData())
            .observeOn(Schedulers.io())
            .map {
                // database saving
                database.contactDao().save(it.body()?.data)
                return@map it
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getAllVideos(): Single<Response<BasicMessageResponse<List<NewsVideoItem>>>> {
        return makeRequest(
            apiService.getNewsVideosData()
        ).map { response ->
            videoResponse = response.body()
            return@map response
        }
    }

    /**
     * Same cache-or-request choice as getCachedPodcasts, applied to the schedule.
     */
    private fun getCachedScheduleIfAvailable(): Observable<Response<BasicMessageResponse<List<ScheduleData>>>> {
        val data: Observable<Response<BasicMessageResponse<List<ScheduleData>>>>
        val cachedSchedules = scheduleResponse
        if (cachedSchedules == null) {
            data = makeRequestWithCachedValue(
                getSchedule(),
                scheduleResponse
            )
        } else {
            data = Observable.just(Response.success(cachedSchedules))
        }
        return data
    }

    override fun getCachedAllVideos(): Observable<Response<BasicMessageResponse<List<NewsVideoItem>>>> {
        val data: Observable<Response<BasicMessageResponse<List<NewsVideoItem>>>>
        val cachedVideos = videoResponse
        if (cachedVideos == null) {
            data =
                makeRequestWithCachedValue(getAllVideos(), videoResponse)
        } else {
            data = Observable.just(Response.success(cachedVideos))
        }
        return data
    }

    private fun getPodcastGroupItemForShow(
        showId: String,
        podcastData: List<PodcastGroupItem>
    ): PodcastGroupItem? {
        // Returns the first group whose showId matches; with none, the show keeps its own details.
        podcastData.forEach { item ->
            if (item.showId == showId) {
                return item
            }
        }
        return null
    }

    override fun getFilteredPodcastsForShowId(
        showId: String,
        year: Int,
        month: Int
    ): Single<Response<BasicMessageResponse<List<PodcastGroupItem>>>> {
        // Requests one show's podcasts for the given year and month and copies each group's
        // hostName onto its podcasts, as getAllPodcasts does.
        return makeRequest(apiService.getPodcastsForShowIdData(showId, year, month))
            .map { podcastResponse ->
                podcastResponse.body()?.let { response ->
                    response.data?.let { listData ->
                        listData.forEach { item ->
                            item.podcasts?.forEach { podcastItem ->
                                podcastItem.hostName = item.hostName
                            }
                        }
                    }
                }
                // One show's filtered results stay out of the cache of all podcasts.
                return@map podcastResponse
            }
    }
}
