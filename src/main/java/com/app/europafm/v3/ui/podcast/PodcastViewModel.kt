/*
 * Loads podcast groups and resolves a tapped group to a show, reporting each result through
 * one-shot events that the fragment observes. Both loads add their subscriptions to the
 * CompositeDisposable shared with the base class. Any error or empty response goes to the same
 * failure event, so an observer cannot tell which of the two requests failed.
 */
package com.app.europafm.v3.ui.podcast

import android.app.Application
import com.app.europafm.v3.base.BaseViewModel
import com.app.europafm.v3.common.ErrorResource
import com.app.europafm.v3.common.SingleLiveEvent
import com.app.europafm.v3.common.network.models.PodcastGroupItem
import com.app.europafm.v3.common.network.models.ScheduleData
import com.app.europafm.v3.common.network.models.ShowItem
import com.app.europafm.v3.repositories.MiscRepository
import io.reactivex.disposables.CompositeDisposable

class PodcastViewModel(
    app: Application,
    private val miscRepository: MiscRepository,
    private val compositeDisposable: CompositeDisposable
) : BaseViewModel(app, compositeDisposable) {

    val loadAllPodcastsSuccessEvent: SingleLiveEvent<List<PodcastGroupItem>> = SingleLiveEvent()
    val loadScheduleShowSuccessEvent: SingleLiveEvent<ShowItem> = SingleLiveEvent()
    val loadFailedEvent: SingleLiveEvent<ErrorResource> = SingleLiveEvent()

    fun loadAllPodcasts() {
        compositeDisposable.add(miscRepository.getAllPodcasts()
            .subscribe(
                { response ->
                    if (response.body()?.data.isNullOrEmpty()) {
                        loadFailedEvent.value =
                            ErrorResource.getErrorFromThrowable(Throwable())
                    } else {
                        loadAllPodcastsSuccessEvent.value = response.body()?.data
                    }
                },
                { error ->
                    loadFailedEvent.value = ErrorResource.getErrorFromThrowable(error)
                }
            )
        )
    }

    fun loadScheduleShowForPodcast(podcastGroupItem: PodcastGroupItem) {
        compositeDisposable.add(miscRepository.getMixedShowsWithPodcasts()
            .subscribe(
                { response ->
                    if (response.isNullOrEmpty()) {
                        loadFailedEvent.value = ErrorResource.getErrorFromThrowable(Throwable())
                    } else {
                        // Schedules are searched in order and the first show whose id equals the
                        // group's showId wins; for example, with schedules A and B and a match
                        // only in B, all of A is scanned and then B's match is emitted.
                        for (schedule: ScheduleData in response) {
                            for (showItem in schedule.showItemsList) {
                                if (showItem.id == podcastGroupItem.showId) {
                                    loadScheduleShowSuccessEvent.value = showItem
                                    // This returns from the success lambda only, which skips the
                                    // fallback below so that exactly one show is emitted.
                                    return@subscribe
                                }
                            }
                        }
                        // If show not found from schedule, create it from podcastGroupItem and show it
                        val showItem = ShowItem(
                            podcastGroupItem.showId,
                            "",
                            podcastGroupItem.shortDescription,
                            podcastGroupItem.groupName,
                            podcastGroupItem.shortDescription,
                            podcastGroupItem.podcasts?.firstOrNull()?.imageUrl ?: "",
                            podcastGroupItem.url,
                            podcastGroupItem.hostName,
                            podcastGroupItem.scheduleHours,
                            podcastGroupItem.podcasts
                        )
                        // The fallback copies the group's fields into a new ShowItem and uses the
                        // first podcast's image, or an empty string when there is none.
                        loadScheduleShowSuccessEvent.value = showItem
                    }
                },
                { error ->
                    loadFailedEvent.value = ErrorResource.getErrorFromThrowable(error)
                }
            )
        )
    }
}
