package com.app.europafm.v3

import android.app.Application
import android.content.SharedPreferences

import com.app.europafm.v3.alarms.AlarmsManager
import com.app.europafm.v3.repositories.MiscRepository
import com.app.europafm.v3.repositories.PlayerRepository
import com.app.europafm.v3.sleep.SleepManager
import com.app.europafm.v3.ui.player.full.PlayerViewModel

import io.reactivex.disposables.CompositeDisposable

import kotlin.jvm.functions.Function1

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Builds a PlayerViewModel for the Koin module by pulling each of its seven constructor arguments
 * from the module's instance registry.
 */
internal class PlayerViewModelDefinition(
    private val module: ModuleDefinition
) : Function1<ParameterList, PlayerViewModel> {
    /**
     * The incoming parameter list is ignored, and every lookup passes empty parameters, so nothing
     * supplied at the call site reaches these dependencies.
     */
    override fun invoke(it: ParameterList): PlayerViewModel {
        val application: Application = module.koinContext.instanceRegistry.resolve(InstanceRequest("", Application::class, null, emptyParameterDefinition())) as Application
        val sleepManager: SleepManager = module.koinContext.instanceRegistry.resolve(InstanceRequest("", SleepManager::class, null, emptyParameterDefinition())) as SleepManager
        val alarmsManager: AlarmsManager = module.koinContext.instanceRegistry.resolve(InstanceRequest("", AlarmsManager::class, null, emptyParameterDefinition())) as AlarmsManager
        val preferences: SharedPreferences = module.koinContext.instanceRegistry.resolve(InstanceRequest("", SharedPreferences::class, null, emptyParameterDefinition())) as SharedPreferences
        val playerRepository: PlayerRepository = module.koinContext.instanceRegistry.resolve(InstanceRequest("", PlayerRepository::class, null, emptyParameterDefinition())) as PlayerRepository
        val miscRepository: MiscRepository = module.koinContext.instanceRegistry.resolve(InstanceRequest("", MiscRepository::class, null, emptyParameterDefinition())) as MiscRepository
        // Lookups run top to bottom, and if one throws, the later ones are skipped and no view
        // model is created. A result of the wrong type fails at its cast.
        val disposable: CompositeDisposable = module.koinContext.instanceRegistry.resolve(InstanceRequest("", CompositeDisposable::class, null, emptyParameterDefinition())) as CompositeDisposable
        return PlayerViewModel(application, sleepManager, alarmsManager, preferences, playerRepository, miscRepository, disposable)
    }
}
