/*
 * Fetches the news timeline from the repository and reports the result through two one-shot
 * events: a news list on success, an error otherwise. The subscription joins the disposable
 * container that is also handed to the base class.
 */
package com.app.europafm.v3.ui.news.timeline

import android.app.Application

import com.app.europafm.v3.base.BaseViewModel
import com.app.europafm.v3.common.ErrorResource
import com.app.europafm.v3.common.SingleLiveEvent
import com.app.europafm.v3.common.network.models.NewsItem
import com.app.europafm.v3.repositories.NewsRepository

import io.reactivex.disposables.CompositeDisposable

class NewsTimelineViewModel(
    app: Application,
    private var newsRepository: NewsRepository,
    private val compositeDisposable: CompositeDisposable,
) : BaseViewModel(app, compositeDisposable) {
    val loadNewsTimelineSuccessEvent = SingleLiveEvent<List<NewsItem>>()
    val loadFailedEvent = SingleLiveEvent<ErrorResource>()

    /**
     * Load news timeline
     */
    fun loadTimeline() {
        compositeDisposable.add(newsRepository.getNewsTimelineData().subscribe({ response ->
            if (response.body()?.data.isNullOrEmpty()) {
                // A missing or empty data list counts as a failure built from a blank Throwable,
                // so observers never receive an empty success list.
                loadFailedEvent.value = ErrorResource.getErrorFromThrowable(Throwable())
            } else {
                loadNewsTimelineSuccessEvent.value = response.body()?.data
            }
        }, { throwable ->
            loadFailedEvent.value = ErrorResource.getErrorFromThrowable(throwable)
        }))
    }
}
