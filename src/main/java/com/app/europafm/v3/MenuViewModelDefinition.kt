package com.app.europafm.v3

import android.app.Application

import com.app.europafm.v3.repositories.ContestRepository
import com.app.europafm.v3.repositories.HomeRepository
import com.app.europafm.v3.repositories.MiscRepository
import com.app.europafm.v3.repositories.PlayerRepository
import com.app.europafm.v3.ui.menu.MenuViewModel

import io.reactivex.disposables.CompositeDisposable

import kotlin.jvm.functions.Function1

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Builds a MenuViewModel from six registry lookups, following the same pattern as the other view
 * model definitions in this package.
 */
internal class MenuViewModelDefinition(
    private val module: ModuleDefinition
) : Function1<ParameterList, MenuViewModel> {
    /**
     * Parameters supplied when the view model is requested are ignored, and each dependency is
     * resolved with empty parameters.
     */
    override fun invoke(it: ParameterList): MenuViewModel {
        // Lookups run in order and stop at the first one that throws. The cast fails if the
        // registry returns another type.
        val application: Application = module.koinContext.instanceRegistry.resolve(InstanceRequest("", Application::class, null, emptyParameterDefinition())) as Application
        val homeRepository: HomeRepository = module.koinContext.instanceRegistry.resolve(InstanceRequest("", HomeRepository::class, null, emptyParameterDefinition())) as HomeRepository
        val contestRepository: ContestRepository = module.koinContext.instanceRegistry.resolve(InstanceRequest("", ContestRepository::class, null, emptyParameterDefinition())) as ContestRepository
        val miscRepository: MiscRepository = module.koinContext.instanceRegistry.resolve(InstanceRequest("", MiscRepository::class, null, emptyParameterDefinition())) as MiscRepository
        val playerRepository: PlayerRepository = module.koinContext.instanceRegistry.resolve(InstanceRequest("", PlayerRepository::class, null, emptyParameterDefinition())) as PlayerRepository
        val disposable: CompositeDisposable = module.koinContext.instanceRegistry.resolve(InstanceRequest("", CompositeDisposable::class, null, emptyParameterDefinition())) as CompositeDisposable
        return MenuViewModel(application, homeRepository, contestRepository, miscRepository, playerRepository, disposable)
    }
}
