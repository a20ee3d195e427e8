/*
 * Builds a GdprViewModel for Koin by fetching the application, preferences, GDPR repository and
 * disposable container from the module and passing them to its constructor in that order.
 */
package com.app.europafm.v3

import android.app.Application
import android.content.SharedPreferences

import com.app.europafm.v3.repositories.GdprRepository
import com.app.europafm.v3.ui.gdpr.GdprViewModel

import io.reactivex.disposables.CompositeDisposable

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class GdprViewModelDefinition(
    private val module: ModuleDefinition
) : (ParameterList) -> GdprViewModel {
    override fun invoke(it: ParameterList): GdprViewModel {
        // Each get() chooses its definition from the variable's declared type, so changing an
        // annotation changes what is fetched.
        val application: Application = module.get()
        val preferences: SharedPreferences = module.get()
        val gdprRepository: GdprRepository = module.get()
        val disposable: CompositeDisposable = module.get()
        return GdprViewModel(application, preferences, gdprRepository, disposable)
    }
}
