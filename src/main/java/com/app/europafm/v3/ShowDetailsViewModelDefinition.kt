/*
 * Builds ShowDetailsViewModel for Koin; besides the application, repository and disposable
 * container it also needs an AlarmsManager, all resolved by type from the stored module
 * definition.
 */
package com.app.europafm.v3

import android.app.Application
import com.app.europafm.v3.alarms.AlarmsManager
import com.app.europafm.v3.repositories.MiscRepository
import com.app.europafm.v3.ui.schedule.details.ShowDetailsViewModel
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class ShowDetailsViewModelDefinition(private val module: ModuleDefinition) : (ParameterList) -> ShowDetailsViewModel {
    /**
     * The ParameterList argument is never read.
     */
    override fun invoke(it: ParameterList): ShowDetailsViewModel {
        // Constructor order is application, AlarmsManager, MiscRepository, CompositeDisposable,
        // and each is fetched from the module separately on every invoke.
        return ShowDetailsViewModel(module.get<Application>(), module.get<AlarmsManager>(), module.get<MiscRepository>(), module.get<CompositeDisposable>())
    }
}
