/*
 * Serves the contest list from ApiService and keeps the last response body in memory, so
 * getCachedContests can replay it instead of requesting again.
 */
package com.app.europafm.v3.repositories

import com.app.europafm.v1.network.response.BasicMessageResponse
import com.app.europafm.v3.common.makeRequest
import com.app.europafm.v3.common.makeRequestWithCachedValue
import com.app.europafm.v3.common.network.ApiService
import com.app.europafm.v3.common.network.models.ContestItem
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response

class ContestRepositoryImpl(
    private val apiService: ApiService
) : ContestRepository {

    /**
     * This is filled only when a getAllContests Single is subscribed and maps a response. A
     * response with no body stores null, so the next cached lookup fetches again.
     */
    private var contestResponse: BasicMessageResponse<List<ContestItem>>? = null

    /*
        Network call
    */
    override fun getAllContests(): Single<Response<BasicMessageResponse<List<ContestItem>>>> {
        return apiService.getContestsData().makeRequest()
            .map { response ->
                contestResponse = response.body()
                return@map response
            }
    }

    /*
        RxJava
    */
    override fun getCachedContests(): Observable<Response<BasicMessageResponse<List<ContestItem>>>> {
        // On a hit, Response.success wraps the cached body as a 200 response.
        return contestResponse?.let {
            Observable.just(Response.success(it))
        } ?: getAllContests().makeRequestWithCachedValue(contestResponse)
    }

}
