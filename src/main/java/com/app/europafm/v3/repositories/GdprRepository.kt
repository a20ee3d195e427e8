/*
 * Declares how GDPR data is fetched: one network call that returns a Retrofit Response wrapped in
 * a Single.
 */
package com.app.europafm.v3.repositories

import com.app.europafm.v1.network.response.BasicMessageResponse
import com.app.europafm.v3.common.network.models.GdprData
import io.reactivex.Single
import retrofit2.Response

interface GdprRepository {
    /*
        Network call
    */
    fun getGdprData(): Single<Response<BasicMessageResponse<GdprData>>>

}
