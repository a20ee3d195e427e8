/*
 * Loads the GDPR notice text for GdprActivity and stores when the user accepted it. loadGdprData
 * subscribes to the repository and reports either the content or an error through one-shot events.
 * onGdprAccepted writes the acceptance time into shared preferences.
 */
package com.app.europafm.v3.ui.gdpr

import android.app.Application
import android.content.SharedPreferences

import com.app.europafm.v3.base.BaseViewModel
import com.app.europafm.v3.common.ErrorResource
import com.app.europafm.v3.common.SingleLiveEvent
import com.app.europafm.v3.repositories.GdprRepository

import io.reactivex.disposables.CompositeDisposable

class GdprViewModel(app: Application, private val sharedPreferences: SharedPreferences, private val gdprRepository: GdprRepository,
    private val compositeDisposable: CompositeDisposable) : BaseViewModel(app, compositeDisposable) {

    /**
     * Carries the non-empty notice text to the activity.
     */
    val gdprLoadedSuccessEvent = SingleLiveEvent<String>()
    /**
     * Fires on a stream error and also when the response has no usable content.
     */
    val gdprDataLoadedErrorEvent = SingleLiveEvent<ErrorResource>()

    fun loadGdprData() {
        // The subscription is kept in the composite disposable that is also passed to
        // BaseViewModel.
        compositeDisposable.add(
            gdprRepository.getGdprData()
                .subscribe({
                    // A missing body, data object or content gives null here, and null is treated
                    // the same as an empty string.
                    val content = it.body()?.data?.content
                    if (!content.isNullOrEmpty()) {
                        gdprLoadedSuccessEvent.value = content

                    } else {
                        // No exception exists in this case, so a bare Throwable is turned into the
                        // error resource.
                        gdprDataLoadedErrorEvent.value = ErrorResource.getErrorFromThrowable(Throwable())
                    }
                }, {
                    gdprDataLoadedErrorEvent.value = ErrorResource.getErrorFromThrowable(it)
                })
        )
    }

    fun onGdprAccepted() {
        // Stores the acceptance time in epoch seconds, the unit of the notice's modified date;
        // apply() writes to disk asynchronously.
        sharedPreferences.edit().putLong("KEY_ACCEPTED_GDPR_TIMESTAMP", System.currentTimeMillis() / 1000).apply()
    }
}
