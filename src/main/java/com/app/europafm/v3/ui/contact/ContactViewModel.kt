/*
 * Loads contact details from MiscRepository and reports the outcome through two single-shot
 * events: contactDetailsEvent carries the data, and loadFailedEvent carries an ErrorResource. The
 * subscription is kept in compositeDisposable, which is also passed to the base view model.
 */
package com.app.europafm.v3.ui.contact

import android.app.Application

import com.app.europafm.v1.model.ContactData
import com.app.europafm.v3.base.BaseViewModel
import com.app.europafm.v3.common.ErrorResource
import com.app.europafm.v3.common.SingleLiveEvent
import com.app.europafm.v3.repositories.MiscRepository

import io.reactivex.disposables.CompositeDisposable

class ContactViewModel(
    app: Application,
    private val miscRepository: MiscRepository,
    private val compositeDisposable: CompositeDisposable,
) :
    BaseViewModel(app, compositeDisposable) {

    val contactDetailsEvent = SingleLiveEvent<ContactData>()
    val loadFailedEvent = SingleLiveEvent<ErrorResource>()

    fun loadContactDetails() {

        compositeDisposable.add(
            miscRepository.getContactDetails()
                .subscribe({ response ->
                    response.body()?.data?.let {
                        contactDetailsEvent.value = it
                    } ?: run {
                        // A response whose body or data is null counts as a failure and is
                        // reported through a Throwable with no message.
                        loadFailedEvent.value = ErrorResource.getErrorFromThrowable(Throwable())
                    }
                }, {
                    loadFailedEvent.value = ErrorResource.getErrorFromThrowable(it)
                })
        )
    }
}
