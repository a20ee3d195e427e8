/*
 * Backs the full player screen. Each load method subscribes to a repository stream, observes it on
 * the main thread, and publishes the result to a LiveData the fragment watches; failures and empty
 * results go to loadFailedEvent instead. Every subscription is added to the shared
 * CompositeDisposable. Next-show and next-podcast lookups fetch the whole list and pick the entry
 * after the given id, wrapping to the next group and then to the first group. The class also
 * listens to SleepManager, turning its callbacks into single-shot events, and stores the auto-play
 * flag in SharedPreferences.
 */
package com.app.europafm.v3.ui.player.full

import android.app.Application
import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

import com.app.europafm.v3.alarms.AlarmsManager
import com.app.europafm.v3.base.BaseViewModel
import com.app.europafm.v3.common.ErrorResource
import com.app.europafm.v3.common.KEY_AUTOPLAY_ENABLED
import com.app.europafm.v3.common.SingleLiveEvent
import com.app.europafm.v3.common.network.models.OnAirResponseData
import com.app.europafm.v3.common.network.models.PodcastGroupItem
import com.app.europafm.v3.common.network.models.PodcastItem
import com.app.europafm.v3.common.network.models.ShowItem
import com.app.europafm.v3.player.data.PlayerBackendData
import com.app.europafm.v3.repositories.MiscRepository
import com.app.europafm.v3.repositories.PlayerRepository
import com.app.europafm.v3.sleep.OnSleepListener
import com.app.europafm.v3.sleep.SleepManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class PlayerViewModel(app: Application,
                      private val sleepManager: SleepManager,
                      private val alarmsManager: AlarmsManager,
                      private val sharedPreferences: SharedPreferences,
                      private val playerRepository: PlayerRepository,
                      private val miscRepository: MiscRepository,
                      private val compositeDisposable: CompositeDisposable
) : BaseViewModel(app, compositeDisposable), OnSleepListener {

    /**
     * Live backend data, which the fragment stores for play() and the alarm label.
     */
    val playerDataRefreshEvent: MutableLiveData<PlayerBackendData> = MutableLiveData()
    val trackInfoDataEvent: MutableLiveData<OnAirResponseData> = MutableLiveData()
    private val loadFailedEvent = SingleLiveEvent<ErrorResource>()

    val loadPodcastsDataEvent = MutableLiveData<List<PodcastGroupItem>>()
    val loadNextPodcastDataEvent = MutableLiveData<PodcastItem>()

    val loadTodayShowsDataEvent = MutableLiveData<List<ShowItem>>()
    val loadNextShowDataEvent = MutableLiveData<ShowItem>()

    /**
     * A payload-free signal fired when the sleep timer ends; Void allows only null as its value.
     */
    val stopPlayerEvent = SingleLiveEvent<Void>()
    val sleepCountDownEvent = SingleLiveEvent<Long>()

    fun attachListenerToSleepManager() {
        // Paired with removeListener in onCleared.
        sleepManager.addListener(this)
    }

    fun loadCachedTrackInfoData() {
        // Reads the cached on-air response; the response body is posted as-is and may be null.
        compositeDisposable.add(playerRepository.getCachedOnAirData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    trackInfoDataEvent.value = it.body()
                }, {
                    loadFailedEvent.value = ErrorResource.getErrorFromThrowable(it)
                }))
    }

    fun loadTrackInfoData() {
        // Same as loadCachedTrackInfoData, but from the non-cached on-air source.
        compositeDisposable.add(playerRepository.getOnAirData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    trackInfoDataEvent.value = it.body()
                }, {
                    loadFailedEvent.value = ErrorResource.getErrorFromThrowable(it)
                }))
    }

    fun loadPlayerData() {
        compositeDisposable.add(playerRepository.getCachedOnAirDataAsPlayerData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    playerDataRefreshEvent.value = it
                }, {
                    loadFailedEvent.value = ErrorResource.getErrorFromThrowable(it)
                }))
    }

    fun loadShowsDataForToday() {
        compositeDisposable.add(miscRepository.getMixedShowsWithPodcasts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { results ->
                            if (results.isNullOrEmpty()) {
                                // A null or empty list is reported as an error with a generic
                                // Throwable.
                                loadFailedEvent.value = ErrorResource.getErrorFromThrowable(Throwable())
                            } else {
                                // Only days flagged isToday are published. If several are flagged,
                                // the last one wins; if none is, nothing is posted.
                                results.forEach {
                                    if (it.isToday) {
                                        loadTodayShowsDataEvent.value = it.showItemsList
                                    }
                                }
                            }
                        },
                        {
                            loadFailedEvent.value = ErrorResource.getErrorFromThrowable(it)
                        }
                )
        )
    }

    /**
     * Finds currentShowId in today's list and posts the show after it. For example, with today [A,
     * B, C] in results [today, tomorrow], B gives C and C gives tomorrow's first show; if today is
     * the last entry, C gives the first show of results[0].
     */
    fun loadNextShow(currentShowId: String) {
        compositeDisposable.add(miscRepository.getMixedShowsWithPodcasts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { results ->
                            if (results.isNullOrEmpty()) {
                                loadFailedEvent.value = ErrorResource.getErrorFromThrowable(Throwable())
                            } else {
                                results.forEachIndexed { index, scheduleData ->
                                    if (scheduleData.isToday) {
                                        scheduleData.showItemsList.forEachIndexed { showIndex, showItem ->
                                            if (showItem.id == currentShowId) {
                                                // If the same id appears more than once, each match
                                                // posts again and the last match wins.
                                                loadNextShowDataEvent.value = if (scheduleData.showItemsList.size > showIndex + 1) {
                                                    scheduleData.showItemsList[showIndex + 1]
                                                } else if (results.size > index + 1) {
                                                    results[index + 1].showItemsList.first()
                                                } else {
                                                    results[0].showItemsList.first()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        },
                        {
                            loadFailedEvent.value = ErrorResource.getErrorFromThrowable(it)
                        }
                )
        )
    }

    fun loadPodcastsData() {
        compositeDisposable.add(
                miscRepository.getCachedPodcasts()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    // Null or empty podcast data is reported as an error and
                                    // leaves the previous list in place.
                                    val results = it.body()?.data
                                    if (results.isNullOrEmpty()) {
                                        loadFailedEvent.value = ErrorResource.getErrorFromThrowable(Throwable())
                                    } else {
                                        loadPodcastsDataEvent.value = results
                                    }
                                },
                                {
                                    loadFailedEvent.value = ErrorResource.getErrorFromThrowable(it)
                                }
                        )
        )
    }

    /**
     * Same wrap-around search as loadNextShow, over podcast groups. For example, with groups [[p1,
     * p2], [p3]], p1 gives p2, p2 gives p3, and p3 wraps to p1.
     */
    fun loadNextPodcast(currentPodcastId: String) {
        compositeDisposable.add(
                miscRepository.getCachedPodcasts()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    val results = it.body()?.data
                                    if (results.isNullOrEmpty()) {
                                        loadFailedEvent.value = ErrorResource.getErrorFromThrowable(Throwable())
                                    } else {
                                        results.forEachIndexed { index, podcastGroupItem ->
                                            podcastGroupItem.podcasts.forEachIndexed { podcastIndex, podcastItem ->
                                                if (podcastItem.id == currentPodcastId) {
                                                    loadNextPodcastDataEvent.value = if (podcastGroupItem.podcasts.size > podcastIndex + 1) {
                                                        podcastGroupItem.podcasts[podcastIndex + 1]
                                                    } else if (results.size > index + 1) {
                                                        results[index + 1].podcasts.first()
                                                    } else {
                                                        results[0].podcasts.first()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                },
                                {
                                    loadFailedEvent.value = ErrorResource.getErrorFromThrowable(it)
                                }
                        )
        )
    }

    fun setAutoPlayEnabled(autoPlayEnabled: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_AUTOPLAY_ENABLED, autoPlayEnabled).apply()
    }

    fun isAutoPlayEnabled(): Boolean {
        // Auto-play is off until the user turns it on.
        return sharedPreferences.getBoolean(KEY_AUTOPLAY_ENABLED, false)
    }

    fun hasCurrentShowAnAlarmSet(currentShowId: String): Boolean {
        return alarmsManager.isAnyAlarmSetForShow(currentShowId)
    }

    fun onSleepInSelected(millisecondsUntilSleep: Long) {
        // The delay is in milliseconds; SleepManager reports progress back through onCountDown and
        // onSleep.
        sleepManager.setSleepIn(millisecondsUntilSleep)
    }

    fun stopSleepCountDown() {
        sleepManager.stopSleepIn()
    }

    //region Sleep implementation
    override fun onSleep() {
        stopPlayerEvent.value = null
    }

    override fun onCountDown(millisLeft: Long) {
        sleepCountDownEvent.value = millisLeft
    }

    override fun onCleared() {
        // Removes the listener before clearing so that SleepManager no longer calls into this view
        // model.
        sleepManager.removeListener(this)
        super.onCleared()
    }
    //endregion
}
