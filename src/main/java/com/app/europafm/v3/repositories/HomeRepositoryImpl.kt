/*
 * Fetches home, slider and breaking news through ApiService, and remembers the first latest news
 * item seen in a home response. getFirstLatestCachedNewsItem replays that item when present and
 * otherwise falls back to the first breaking news item, so it only hits the cache after
 * getHomeNewsData has been subscribed.
 */
package com.app.europafm.v3.repositories

import com.app.europafm.v1.network.response.BasicMessageResponse
import com.app.europafm.v3.common.makeRequest
import com.app.europafm.v3.common.makeRequestWithCachedValue
import com.app.europafm.v3.common.network.ApiService
import com.app.europafm.v3.common.network.models.HomeData
import com.app.europafm.v3.common.network.models.NewsItem
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response

class HomeRepositoryImpl(
    private val apiService: ApiService
) : HomeRepository {

    /**
     * For example, latestNews [a, b] stores a, while an empty or missing list, or a missing body,
     * stores null.
     */
    private var firstLatestNewsItem: NewsItem? = null

    /*
        Network calls
    */
    override fun getHomeNewsData(): Single<Response<BasicMessageResponse<HomeData>>> {
        return apiService.getHomeData().makeRequest()
            .map {
                val latestNews = it.body()?.data?.latestNews
                firstLatestNewsItem = latestNews?.firstOrNull()
                return@map it
            }
    }

    override fun getHomeSliderNewsData(): Single<Response<BasicMessageResponse<List<NewsItem>>>> {
        return apiService.getHomeSliderData().makeRequest()
    }

    override fun getBreakingNewsData(): Single<Response<BasicMessageResponse<List<NewsItem>>>> {
        return apiService.getBreakingNewsData().makeRequest()
    }

    /*
        RxJava
    */
    override fun getFirstLatestCachedNewsItem(): Observable<NewsItem> {
        // The fallback passes null as the cached value and reads the breaking news endpoint, not
        // the home endpoint that fills firstLatestNewsItem.
        return firstLatestNewsItem?.let { Observable.just(it) }
            ?: getBreakingNewsData().makeRequestWithCachedValue(null).map { it.body()?.data?.firstOrNull() }
    }

}
