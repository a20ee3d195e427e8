/*
 * Declares where contests come from: a network fetch returned as a Single, and a cached lookup
 * returned as an Observable, both wrapping the contest list in a Retrofit Response.
 */
package com.app.europafm.v3.repositories

import com.app.europafm.v1.network.response.BasicMessageResponse
import com.app.europafm.v3.common.network.models.ContestItem
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response

interface ContestRepository {
    /*
        Network call
    */
    fun getAllContests(): Single<Response<BasicMessageResponse<List<ContestItem>>>>

    /*
        RxJava
    */
    fun getCachedContests(): Observable<Response<BasicMessageResponse<List<ContestItem>>>>

}
