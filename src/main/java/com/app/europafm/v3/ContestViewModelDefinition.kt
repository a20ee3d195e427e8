/*
 * Acts as the Koin factory for ContestViewModel, turning a lookup into one constructor call whose
 * three arguments are fetched by type from the captured module definition.
 */
package com.app.europafm.v3

import android.app.Application
import com.app.europafm.v3.repositories.ContestRepository
import com.app.europafm.v3.ui.contest.ContestViewModel
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class ContestViewModelDefinition(private val module: ModuleDefinition) : (ParameterList) -> ContestViewModel {
    /**
     * Injection-time parameters are ignored, so the result depends only on what the module returns
     * for each requested type.
     */
    override fun invoke(it: ParameterList): ContestViewModel {
        // Order must match the constructor: application, ContestRepository, CompositeDisposable.
        return ContestViewModel(module.get<Application>(), module.get<ContestRepository>(), module.get<CompositeDisposable>())
    }
}
