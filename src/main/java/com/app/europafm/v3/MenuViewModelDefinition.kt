/*
 * Creates a MenuViewModel whenever Koin calls this object as a factory. It asks the module for the
 * application, four repositories and a disposable container, then hands them to the constructor in
 * that order.
 */
package com.app.europafm.v3

import android.app.Application

import com.app.europafm.v3.repositories.ContestRepository
import com.app.europafm.v3.repositories.HomeRepository
import com.app.europafm.v3.repositories.MiscRepository
import com.app.europafm.v3.repositories.PlayerRepository
import com.app.europafm.v3.ui.menu.MenuViewModel

import io.reactivex.disposables.CompositeDisposable

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class MenuViewModelDefinition(
    private val module: ModuleDefinition
) : (ParameterList) -> MenuViewModel {
    override fun invoke(it: ParameterList): MenuViewModel {
        // Lookups run in order and stop at the first one that throws.
        val application: Application = module.get()
        // Each repository comes from the declared type of its variable. The four types differ, so
        // every lookup targets a separate module definition.
        val homeRepository: HomeRepository = module.get()
        val contestRepository: ContestRepository = module.get()
        val miscRepository: MiscRepository = module.get()
        val playerRepository: PlayerRepository = module.get()
        val disposable: CompositeDisposable = module.get()
        // Arguments are matched by position, so this order must follow the constructor's parameter
        // list.
        return MenuViewModel(application, homeRepository, contestRepository, miscRepository, playerRepository, disposable)
    }
}
