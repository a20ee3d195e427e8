/*
 * Backs the show details screen: it loads a show, its podcasts and its weekly schedule from
 * MiscRepository and publishes each result through one-shot events the screen observes. The
 * network loads are added to the shared compositeDisposable, and each subscription error is turned
 * into an ErrorResource on loadFailedEvent. The schedule is read synchronously from the
 * repository. Alarm toggles depend on setCurrentShow having been called first, because
 * onAlarmClicked dereferences currentShowItem with !!.
 */
package com.app.europafm.v3.ui.schedule.details

import android.app.Application

import com.app.europafm.v3.alarms.AlarmsManager
import com.app.europafm.v3.base.BaseViewModel
import com.app.europafm.v3.common.ErrorResource
import com.app.europafm.v3.common.SingleLiveEvent
import com.app.europafm.v3.common.network.models.PodcastItem
import com.app.europafm.v3.common.network.models.ShowItem
import com.app.europafm.v3.common.network.models.ShowItemScheduleData
import com.app.europafm.v3.repositories.MiscRepository

import io.reactivex.disposables.CompositeDisposable

class ShowDetailsViewModel(
        app: Application,
        private val alarmsManager: AlarmsManager,
        private val miscRepository: MiscRepository,
        private val compositeDisposable: CompositeDisposable
) : BaseViewModel(app, compositeDisposable) {

    /**
     * loadFailedEvent is shared by every load in this class, so an observer cannot tell which
     * request failed.
     */
    val loadPodcastsForShowSuccessEvent = SingleLiveEvent<List<PodcastItem>>()
    val loadShowScheduleEvent = SingleLiveEvent<List<ShowItemScheduleData>?>()
    val loadFailedEvent = SingleLiveEvent<ErrorResource>()
    val loadShowSuccessEvent = SingleLiveEvent<ShowItem>()

    /**
     * Must be set through setCurrentShow before onAlarmClicked runs, or that call throws a
     * NullPointerException.
     */
    var currentShowItem: ShowItem? = null

    /**
     * Reads only the repository cache, so it can return null until a load has filled it.
     */
    fun getShowForId(showId: String) = miscRepository.getCachedShowById(showId)

    /**
     * Loads the schedule that getShowForId reads, then posts the show, or a failure for an
     * unknown id.
     */
    fun loadShowForId(showId: String) {
        compositeDisposable.add(miscRepository.getMixedShowsWithPodcasts()
                .subscribe({
                    // A missing id is reported with a bare Throwable, so the resulting error
                    // carries no message.
                    miscRepository.getCachedShowById(showId)?.let { loadShowSuccessEvent.value = it }
                            ?: run { loadFailedEvent.value = ErrorResource.getErrorFromThrowable(Throwable()) }
                }, {
                    loadFailedEvent.value = ErrorResource.getErrorFromThrowable(it)
                }))
    }

    fun setCurrentShow(showItem: ShowItem) {
        currentShowItem = showItem
    }

    fun loadPodcastsForShow(showId: String) {
        compositeDisposable.add(miscRepository.getCachedPodcasts()
                .subscribe({ result ->
                    run {
                        // A missing body, null data or an empty list all count as a failure.
                        if (result.body()?.data.isNullOrEmpty()) loadFailedEvent.value = ErrorResource.getErrorFromThrowable(Throwable())
                        else {
                            // map is used only for its side effect: each entry whose showId
                            // matches copies its hostName onto every podcast and posts that list,
                            // so several matches post several times and no match posts nothing.
                            result.body()?.data?.map {
                                if (it.showId == showId) {
                                    it.podcasts.forEach { item -> item.hostName = it.hostName }
                                    loadPodcastsForShowSuccessEvent.value = it.podcasts
                                }
                            }
                        }
                    }
                }, {
                    loadFailedEvent.value = ErrorResource.getErrorFromThrowable(it)
                }))
    }

    fun loadFilteredPodcastsForShow(showId: String, year: Int, month: Int) {
        // Handles the result exactly like loadPodcastsForShow, but the repository narrows the
        // podcasts to the given year and month.
        compositeDisposable.add(miscRepository.getFilteredPodcastsForShowId(showId, year, month)
                .subscribe({ result ->
                    run {
                        if (result.body()?.data.isNullOrEmpty()) loadFailedEvent.value = ErrorResource.getErrorFromThrowable(Throwable())
                        else {
                            result.body()?.data?.map {
                                if (it.showId == showId) {
                                    it.podcasts.forEach { item -> item.hostName = it.hostName }
                                    loadPodcastsForShowSuccessEvent.value = it.podcasts
                                }
                            }
                        }
                    }
                }, {
                    loadFailedEvent.value = ErrorResource.getErrorFromThrowable(it)
                }))
    }

    fun loadBuiltSchedule(showId: String) {
        // Synchronous: the value comes straight from the repository, and the event's type allows
        // null.
        loadShowScheduleEvent.value = miscRepository.getShowScheduleBuild(showId)
    }

    fun onAlarmClicked(showScheduleItem: ShowItemScheduleData, isSelected: Boolean) {
        // The alarm is updated first and the change is then recorded in the repository, both keyed
        // by the slot's day name and hour interval.
        alarmsManager.setAlarmForShow(show = currentShowItem!!,
                dayName = showScheduleItem.dayName,
                hourMinute = showScheduleItem.hoursInterval,
                enabled = isSelected)
        miscRepository.setAlarmChangedForShow(currentShowItem!!.id,
                showScheduleItem.dayName,
                showScheduleItem.hoursInterval,
                isSelected)
    }
}
