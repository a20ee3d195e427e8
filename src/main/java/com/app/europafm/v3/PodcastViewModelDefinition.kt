/*
 * Creates PodcastViewModel instances for Koin: the class is itself a function from ParameterList
 * to view model, and each call resolves its dependencies from the stored module.
 */
package com.app.europafm.v3

import android.app.Application
import com.app.europafm.v3.repositories.MiscRepository
import com.app.europafm.v3.ui.podcast.PodcastViewModel
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class PodcastViewModelDefinition(private val module: ModuleDefinition) : (ParameterList) -> PodcastViewModel {
    /**
     * The parameter list goes unused, and a new view model is built on every call.
     */
    override fun invoke(it: ParameterList): PodcastViewModel {
        // Arguments follow constructor order.
        return PodcastViewModel(module.get<Application>(), module.get<MiscRepository>(), module.get<CompositeDisposable>())
    }
}
