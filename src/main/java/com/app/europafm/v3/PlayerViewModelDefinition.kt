/*
 * Lets Koin build a PlayerViewModel by fetching seven dependencies from the module and passing
 * them by position to its constructor. These include the sleep and alarm managers, preferences,
 * two repositories and a disposable container.
 */
package com.app.europafm.v3

import android.app.Application
import android.content.SharedPreferences

import com.app.europafm.v3.alarms.AlarmsManager
import com.app.europafm.v3.repositories.MiscRepository
import com.app.europafm.v3.repositories.PlayerRepository
import com.app.europafm.v3.sleep.SleepManager
import com.app.europafm.v3.ui.player.full.PlayerViewModel

import io.reactivex.disposables.CompositeDisposable

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class PlayerViewModelDefinition(
    private val module: ModuleDefinition
) : (ParameterList) -> PlayerViewModel {
    override fun invoke(it: ParameterList): PlayerViewModel {
        val application: Application = module.get()
        // The sleep and alarm managers are fetched by type like the rest, so their declared types
        // alone decide which definitions get() returns.
        val sleepManager: SleepManager = module.get()
        val alarmsManager: AlarmsManager = module.get()
        val preferences: SharedPreferences = module.get()
        val playerRepository: PlayerRepository = module.get()
        val miscRepository: MiscRepository = module.get()
        // Lookups run top to bottom, and if one throws, the later ones are skipped and no view
        // model is created.
        val disposable: CompositeDisposable = module.get()
        // The locals bind to parameters only by position, so this order must match the
        // constructor's declaration.
        return PlayerViewModel(application, sleepManager, alarmsManager, preferences, playerRepository, miscRepository, disposable)
    }
}
