/*
 * Fetches news lists, article details, categories and the timeline from ApiService, each passed
 * through makeRequest, and keeps two in-memory caches that later calls read. Fetching category "3"
 * stores its body as the latest news, which getCachedLatestNews then returns without a network
 * call. Fetching categories fills an id-keyed map that getCategory reads. Both caches live only as
 * long as this instance and are never cleared.
 */
package com.app.europafm.v3.repositories

import com.app.europafm.v1.network.response.BasicMessageResponse
import com.app.europafm.v3.common.makeRequest
import com.app.europafm.v3.common.makeRequestWithCachedValue
import com.app.europafm.v3.common.network.ApiService
import com.app.europafm.v3.common.network.models.ArticleDetailsData
import com.app.europafm.v3.common.network.models.NewsCategoryItem
import com.app.europafm.v3.common.network.models.NewsItem
import com.app.europafm.v3.common.network.models.NewsListData
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response

class NewsRepositoryImpl(private val apiService: ApiService) : NewsRepository {

    /**
     * Null until a category "3" fetch emits; a later fetch whose response has no body sets it back
     * to null.
     */
    private var latestNewsResponse: BasicMessageResponse<NewsListData>? = null

    override fun getNewsForCategory(categoryId: String): Single<Response<BasicMessageResponse<NewsListData>>> {
        return apiService.getNewsForCategoryData(categoryId)
            .makeRequest()
            .map { newsListResponse ->
                // Only the latest-news category ("3") fills the latest-news cache.
                if (categoryId == "3") latestNewsResponse = newsListResponse.body()
                newsListResponse
            }
    }

    override fun getArticleDetails(articleId: String): Single<Response<BasicMessageResponse<ArticleDetailsData>>> {
        return apiService.getArticleDetails(articleId).makeRequest()
    }

    private var categoriesMap: HashMap<String,NewsCategoryItem> = HashMap()

    /**
     * Each returned item is put under its id, so a repeated id keeps the last item and entries
     * from earlier calls stay; a null body or data adds nothing, and the response is still passed
     * on.
     */
    override fun getNewsCategories(): Single<Response<BasicMessageResponse<List<NewsCategoryItem>>>> {
        return apiService
            .getNewsCategoriesData()
            .makeRequest()
            .map { response ->
                response.body()?.data?.forEach { item ->
                    categoriesMap.put(item.id, item)
                }
                response
            }
    }

    override fun getCachedLatestNews(): Observable<Response<BasicMessageResponse<NewsListData>>> {
        // The local copy lets the null check smart-cast the mutable property, so the else branch
        // emits a non-null body.
        val latestNewsResponse = this.latestNewsResponse
        return if (latestNewsResponse == null) {
            // "3" is the category requested for the latest news
            getNewsForCategory("3").makeRequestWithCachedValue(this.latestNewsResponse)
        } else {
            Observable.just(Response.success(latestNewsResponse))
        }
    }

    override fun getNewsTimelineData(): Single<Response<BasicMessageResponse<List<NewsItem>>>> {

        return apiService.getNewsTimelineData().makeRequest()
    }

    /**
     * Gives null for an unknown id, and for every id until a getNewsCategories response has been
     * mapped.
     */
    override fun getCategory(categoryId: String): NewsCategoryItem? {
        return categoriesMap.get(categoryId)
    }

}
