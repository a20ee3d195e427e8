/*
 * Fetches GDPR data by passing ApiService's getGdpr call through the shared makeRequest extension.
 * Unlike the contest and home repositories, it keeps no cached copy of the result.
 */
package com.app.europafm.v3.repositories

import com.app.europafm.v1.network.response.BasicMessageResponse
import com.app.europafm.v3.common.makeRequest
import com.app.europafm.v3.common.network.ApiService
import com.app.europafm.v3.common.network.models.GdprData
import io.reactivex.Single
import retrofit2.Response

class GdprRepositoryImpl(
    private val apiService: ApiService
) : GdprRepository {

    /*
        Network call
    */
    override fun getGdprData(): Single<Response<BasicMessageResponse<GdprData>>> {
        return apiService.getGdpr().makeRequest()
    }

}
