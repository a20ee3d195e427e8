/*
 * Loads the schedule and the on-air show through two separate Rx subscriptions. Both are kept in
 * the CompositeDisposable that is shared with BaseViewModel. Schedule results go to
 * loadScheduleSuccessEvent. Schedule errors are turned into an ErrorResource and sent to
 * loadFailedEvent. The on-air subscription only posts a current show id.
 */
package com.app.europafm.v3.ui.schedule

import android.app.Application

import com.app.europafm.v3.base.BaseViewModel
import com.app.europafm.v3.common.ErrorResource
import com.app.europafm.v3.common.SingleLiveEvent
import com.app.europafm.v3.common.network.models.OnAirResponseData
import com.app.europafm.v3.common.network.models.ScheduleData
import com.app.europafm.v3.repositories.MiscRepository
import com.app.europafm.v3.repositories.PlayerRepository

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Response

class ScheduleViewModel(
    app: Application,
    private val miscRepository: MiscRepository,
    private val playerRepository: PlayerRepository,
    private val compositeDisposable: CompositeDisposable
) :
    BaseViewModel(app, compositeDisposable) {

    val loadScheduleSuccessEvent = SingleLiveEvent<List<ScheduleData>>()
    val loadCurrentShowIdEvent = SingleLiveEvent<String>()
    val loadFailedEvent: SingleLiveEvent<ErrorResource> = SingleLiveEvent<ErrorResource>()

    /**
     * The two loads run independently and can finish in either order. ScheduleFragment reads the
     * show id only when a tab is selected.
     */
    fun loadData() {

        compositeDisposable.add(
            miscRepository.getMixedShowsWithPodcasts().subscribe(
                { result: List<ScheduleData> ->
                    loadScheduleSuccessEvent.setValue(result)
                },
                { throwable: Throwable ->
                    loadFailedEvent.setValue(
                        ErrorResource.getErrorFromThrowable(
                            throwable
                        )
                    )
                }
            ))

        compositeDisposable.add(
            playerRepository.getCachedOnAirData().subscribe(
                { response: Response<OnAirResponseData> ->
                    val onAirData = response.body()

                    // This takes the first entry of currentShow. A null body, a null list or an
                    // empty list gives null, and that null is still posted.
                    val currentShowId = onAirData?.currentShow?.firstOrNull()?.id

                    loadCurrentShowIdEvent.setValue(currentShowId)
                }
            ) { _: Throwable? -> })
    }
}
