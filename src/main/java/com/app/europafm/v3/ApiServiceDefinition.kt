/*
 * Koin factory that builds the ApiService by having the Retrofit registered as publicAuthRetrofit
 * create its implementation.
 */
package com.app.europafm.v3

import com.app.europafm.v3.common.network.ApiService
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import retrofit2.Retrofit

class ApiServiceDefinition(private val module: ModuleDefinition) : (ParameterList) -> ApiService {
    override fun invoke(it: ParameterList): ApiService {
        return module.get<Retrofit>("publicAuthRetrofit").create(ApiService::class.java)
    }
}
