/*
 * Supplies SettingsViewModel to Koin by resolving the application, MiscRepository and
 * CompositeDisposable from the captured module and handing them to the constructor in a single
 * call.
 */
package com.app.europafm.v3

import android.app.Application
import com.app.europafm.v3.repositories.MiscRepository
import com.app.europafm.v3.ui.settings.SettingsViewModel
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class SettingsViewModelDefinition(private val module: ModuleDefinition) : (ParameterList) -> SettingsViewModel {
    /**
     * Parameters supplied at injection time are ignored, so each instance is built from the same
     * module lookups.
     */
    override fun invoke(it: ParameterList): SettingsViewModel {
        // Arguments follow constructor order: application, MiscRepository, CompositeDisposable.
        return SettingsViewModel(module.get<Application>(), module.get<MiscRepository>(), module.get<CompositeDisposable>())
    }
}
