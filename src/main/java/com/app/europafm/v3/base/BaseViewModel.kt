package com.app.europafm.v3.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Parent of every screen's view model; Koin builds the subclasses with their repositories. The
 * subscriptions a subclass hands in with [disposables] end when the view model is cleared.
 */
open class BaseViewModel(app: Application, private val disposables: CompositeDisposable? = null) : AndroidViewModel(app) {

    override fun onCleared() {
        disposables?.clear()
        super.onCleared()
    }
}
