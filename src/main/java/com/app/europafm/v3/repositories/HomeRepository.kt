/*
 * Declares the home-screen data sources: three network fetches returned as Singles, and one
 * Observable that gives the first latest news item, which the implementation fills from an earlier
 * home fetch.
 */
package com.app.europafm.v3.repositories

import com.app.europafm.v1.network.response.BasicMessageResponse
import com.app.europafm.v3.common.network.models.HomeData
import com.app.europafm.v3.common.network.models.NewsItem
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response

interface HomeRepository {
    /*
        Network calls
    */
    fun getHomeNewsData(): Single<Response<BasicMessageResponse<HomeData>>>
    fun getHomeSliderNewsData(): Single<Response<BasicMessageResponse<List<NewsItem>>>>
    fun getBreakingNewsData(): Single<Response<BasicMessageResponse<List<NewsItem>>>>

    /*
        RxJava
    */
    fun getFirstLatestCachedNewsItem(): Observable<NewsItem>
}
