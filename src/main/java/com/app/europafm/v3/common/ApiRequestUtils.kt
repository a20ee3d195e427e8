/*
 * Wraps Retrofit response singles so that non-success responses reach subscribers as HttpException
 * errors, with one variant emitting a cached value before the network result. The receiver
 * extensions only delegate to the top-level functions.
 */
package com.app.europafm.v3.common

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import retrofit2.HttpException
import retrofit2.Response

fun <T> makeRequest(request: Single<Response<T>>): Single<Response<T>> = Single.create<Response<T>> { emitter ->
    request.applySchedulers()
        .subscribe({
            // isSuccessful covers codes 200 to 299. Any other code becomes an error that carries
            // the whole response, so ErrorResource can later read its code and body.
            if (it.isSuccessful) emitter.onSuccess(it) else emitter.onError(HttpException(it))
        }, {
            emitter.onError(it)
        })
}

fun <T> makeRequestWithCachedValue(request: Single<Response<T>>, cachedValue: T?): Observable<Response<T>> =
    PublishSubject.create<Response<T>> { emitter ->
        cachedValue?.let {
            // A non-null cached value is wrapped as a successful Response and emitted first, so
            // subscribers get data before the request finishes.
            emitter.onNext(Response.success(cachedValue))
        }
        
        request.applySchedulers()
            .subscribe({
                if (it.isSuccessful) emitter.onNext(it) else emitter.onError(HttpException(it))
                emitter.onComplete()
            }, {
                emitter.onError(it)
                emitter.onComplete()
            })
    }

/**
 * JvmName gives the extension its own JVM name, because it would otherwise compile to a static
 * method with the same name and parameters as the top-level function.
 */
@JvmName("makeRequestOf")
fun <T> Single<Response<T>>.makeRequest(): Single<Response<T>> = makeRequest(this)

@JvmName("makeRequestWithCachedValueOf")
fun <T> Single<Response<T>>.makeRequestWithCachedValue(cachedValue: T?): Observable<Response<T>> =
    makeRequestWithCachedValue(this, cachedValue)
