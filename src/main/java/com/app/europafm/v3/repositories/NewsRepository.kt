/*
 * Declares the news operations: latest news as an Observable, a category lookup that returns a
 * value directly rather than a stream, and Single requests for one category's news, the category
 * list, article details and the timeline.
 */
package com.app.europafm.v3.repositories

import com.app.europafm.v1.network.response.BasicMessageResponse
import com.app.europafm.v3.common.network.models.ArticleDetailsData
import com.app.europafm.v3.common.network.models.NewsCategoryItem
import com.app.europafm.v3.common.network.models.NewsItem
import com.app.europafm.v3.common.network.models.NewsListData

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.Response

interface NewsRepository {

    fun getCachedLatestNews(): Observable<Response<BasicMessageResponse<NewsListData>>>

    /**
     * Nullable and not reactive, so callers get an answer at once and must handle a missing
     * category.
     */
    fun getCategory(categoryId: String): NewsCategoryItem?

    fun getNewsForCategory(categoryId: String): Single<Response<BasicMessageResponse<NewsListData>>>

    fun getNewsCategories(): Single<Response<BasicMessageResponse<List<NewsCategoryItem>>>>

    fun getArticleDetails(articleId: String): Single<Response<BasicMessageResponse<ArticleDetailsData>>>

    fun getNewsTimelineData(): Single<Response<BasicMessageResponse<List<NewsItem>>>>
}
