/*
 * Loads the home screen by requesting slider news, breaking news and home data in parallel and
 * joining the three responses into one Triple. It then looks up a category for each breaking and
 * latest news item on a computation thread. The result is published on the main thread. Success
 * sets a LiveData that holds the Triple. Any failure from the three requests or the lookup step
 * goes to a one-shot error event. The subscription is added to the CompositeDisposable that is
 * also handed to the base class.
 */
package com.app.europafm.v3.ui.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.app.europafm.v3.base.BaseViewModel
import com.app.europafm.v3.common.ErrorResource
import com.app.europafm.v3.common.SingleLiveEvent
import com.app.europafm.v3.common.network.models.HomeData
import com.app.europafm.v3.common.network.models.NewsItem
import com.app.europafm.v3.repositories.HomeRepository
import com.app.europafm.v3.repositories.NewsRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class HomeViewModel(
    app: Application,
    private val homeRepository: HomeRepository,
    private val newsRepository: NewsRepository,
    private val compositeDisposable: CompositeDisposable) : BaseViewModel(app, compositeDisposable) {
    /**
     * Holds slider items, breaking items and home data in that order; each part is null when its
     * response body is null.
     */
    val loadHomeDataSuccessEvent = MutableLiveData<Triple<List<NewsItem>?, List<NewsItem>?, HomeData?>>()
    val loadFailedEvent = SingleLiveEvent<ErrorResource>()

    fun loadHomeData() {
        // zip waits for all three sources before building the Triple and fails as soon as any one
        // of them fails.
        compositeDisposable.add(
            Single.zip(
                homeRepository.getHomeSliderNewsData(),
                homeRepository.getBreakingNewsData(),
                homeRepository.getHomeNewsData(),
            )
            { sliderNewsResponse, breakingNewsResponse, homeDataResponse ->
                Triple (
                    sliderNewsResponse.body()?.data,
                    breakingNewsResponse.body()?.data,
                    homeDataResponse.body()?.data
                )
            }
                .observeOn(Schedulers.computation())
                .map { tripleData ->
                    val breakingNews = tripleData.second
                    val latestNews = tripleData.third?.latestNews

                    // The category comes from the first id in the comma-separated string, or from
                    // the last id if the first finds nothing; for "5,9,12" it tries "5" and then
                    // "12", and a single id such as "7" is looked up twice.
                    breakingNews?.forEach { newsItem ->
                        var category = newsRepository.getCategory(newsItem.categories.split(',').first())
                        if (category == null)
                            category = newsRepository.getCategory(newsItem.categories.split(',').reversed().first())

                        newsItem.newsCategoryItem = category
                    }

                    // Latest news uses the same two-step lookup as breaking news; a null
                    // latestNews list or null home data skips this step.
                    latestNews?.forEach { newsItem ->
                        var category = newsRepository.getCategory(newsItem.categories.split(',').first())
                        if (category == null)
                            category = newsRepository.getCategory(newsItem.categories.split(',').reversed().first())

                        newsItem.newsCategoryItem = category
                    }

                    tripleData
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ triple ->
                    loadHomeDataSuccessEvent.value = triple
                }, {
                    // The error is sent as a single event, so the failure is delivered once and
                    // not replayed to later observers.
                    loadFailedEvent.value = ErrorResource.getErrorFromThrowable(it)
                }))
    }
}
