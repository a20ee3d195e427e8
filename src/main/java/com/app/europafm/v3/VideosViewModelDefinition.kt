/*
 * Implements the Koin factory for VideosViewModel as a function object, creating a view model from
 * three dependencies fetched by type from the module it wraps.
 */
package com.app.europafm.v3

import android.app.Application
import com.app.europafm.v3.repositories.MiscRepository
import com.app.europafm.v3.ui.video.VideosViewModel
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class VideosViewModelDefinition(private val module: ModuleDefinition) : (ParameterList) -> VideosViewModel {
    /**
     * Nothing from the ParameterList is used; each call returns a newly constructed view model.
     */
    override fun invoke(it: ParameterList): VideosViewModel {
        // Arguments follow constructor order: application, MiscRepository, CompositeDisposable.
        return VideosViewModel(module.get<Application>(), module.get<MiscRepository>(), module.get<CompositeDisposable>())
    }
}
