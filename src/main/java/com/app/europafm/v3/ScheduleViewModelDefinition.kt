/*
 * Koin factory for ScheduleViewModel, which needs both MiscRepository and PlayerRepository
 * alongside the application and a CompositeDisposable, all resolved by type from the wrapped
 * module.
 */
package com.app.europafm.v3

import android.app.Application
import com.app.europafm.v3.repositories.MiscRepository
import com.app.europafm.v3.repositories.PlayerRepository
import com.app.europafm.v3.ui.schedule.ScheduleViewModel
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class ScheduleViewModelDefinition(private val module: ModuleDefinition) : (ParameterList) -> ScheduleViewModel {
    /**
     * The ParameterList is not consulted.
     */
    override fun invoke(it: ParameterList): ScheduleViewModel {
        // Argument order follows the constructor: application, MiscRepository, PlayerRepository,
        // CompositeDisposable.
        return ScheduleViewModel(module.get<Application>(), module.get<MiscRepository>(), module.get<PlayerRepository>(), module.get<CompositeDisposable>())
    }
}
