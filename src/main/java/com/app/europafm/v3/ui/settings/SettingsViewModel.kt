/*
 * Settings screen ViewModel with no members of its own; it keeps a repository and disposables but
 * passes BaseViewModel only the application.
 */
package com.app.europafm.v3.ui.settings

import android.app.Application

import com.app.europafm.v3.base.BaseViewModel
import com.app.europafm.v3.repositories.MiscRepository

import io.reactivex.disposables.CompositeDisposable

class SettingsViewModel(
        app: Application,
        private val miscRepository: MiscRepository,
        private val compositeDisposable: CompositeDisposable
) : BaseViewModel(app)
