/*
 * Loads the video list from MiscRepository and reports the result through two one-shot events.
 * loadVideosData subscribes to getAllVideos and adds the subscription to the CompositeDisposable
 * that is also handed to BaseViewModel. A response with a non-empty data list goes to
 * videoLoadedSuccessEvent. A missing body, null data or an empty list, as well as an error from
 * the stream, goes to loadFailedEvent.
 */
package com.app.europafm.v3.ui.video

import android.app.Application
import com.app.europafm.v3.base.BaseViewModel
import com.app.europafm.v3.common.ErrorResource
import com.app.europafm.v3.common.SingleLiveEvent
import com.app.europafm.v3.common.network.models.NewsVideoItem
import com.app.europafm.v3.repositories.MiscRepository
import io.reactivex.disposables.CompositeDisposable

class VideosViewModel(
    app: Application,
    private val miscRepository: MiscRepository,
    private val compositeDisposable: CompositeDisposable
) : BaseViewModel(app, compositeDisposable) {
    val videoLoadedSuccessEvent = SingleLiveEvent<List<NewsVideoItem>>()
    val loadFailedEvent = SingleLiveEvent<ErrorResource>()

    fun loadVideosData() {
        compositeDisposable.add(
            miscRepository.getAllVideos()
                .subscribe(
                    { response ->
                        response.body()?.data?.takeIf { it.isNotEmpty() }?.also { data ->
                            videoLoadedSuccessEvent.value = data

                        } ?: run {
                            // An empty or missing list is reported as a failure built from a bare
                            // Throwable, so the screen shows an error instead of an empty list.
                            loadFailedEvent.value = ErrorResource.getErrorFromThrowable(Throwable())
                        }
                    },
                    { loadFailedEvent.value = ErrorResource.getErrorFromThrowable(it) }
                )
        )
    }
}
