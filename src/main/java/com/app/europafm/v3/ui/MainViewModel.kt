/*
 * Subscribes the device to the Firebase Cloud Messaging topic "all" through MainViewModel, with an
 * empty completion listener so success or failure is not acted on.
 */
package com.app.europafm.v3.ui

import android.app.Application

import com.app.europafm.v3.base.BaseViewModel
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging

import io.reactivex.disposables.CompositeDisposable

class MainViewModel(
    app: Application,
    private val compositeDisposable: CompositeDisposable
) : BaseViewModel(app) {

    fun subscribeToNotificationsTopicAll() {
        Firebase.messaging.subscribeToTopic("all")
            .addOnCompleteListener { }
    }
}
