package com.app.europafm.v3

import android.app.Application
import com.app.europafm.v3.repositories.MiscRepository
import com.app.europafm.v3.ui.podcast.PodcastViewModel
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Builds a PodcastViewModel from bindings in the module's registry. The ParameterList passed to
 * invoke is never read, so caller parameters change nothing.
 */
internal class PodcastViewModelDefinition(private val module: ModuleDefinition) : (ParameterList) -> PodcastViewModel {
    override fun invoke(it: ParameterList): PodcastViewModel {
        val application = module.koinContext.instanceRegistry.resolve(InstanceRequest("", Application::class, null, emptyParameterDefinition())) as Application
        // Arguments follow constructor order. Each `as` cast throws ClassCastException if the
        // registry hands back another type.
        return PodcastViewModel(application, module.koinContext.instanceRegistry.resolve(InstanceRequest("", MiscRepository::class, null, emptyParameterDefinition())) as MiscRepository, module.koinContext.instanceRegistry.resolve(InstanceRequest("", CompositeDisposable::class, null, emptyParameterDefinition())) as CompositeDisposable)
    }
}
