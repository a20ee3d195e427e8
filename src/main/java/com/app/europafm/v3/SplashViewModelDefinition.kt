/*
 * Assembles a SplashViewModel from the largest dependency set among these factories. It takes the
 * application, preferences, six repositories and a disposable container, each fetched from the
 * Koin module by type and passed by position to the constructor.
 */
package com.app.europafm.v3

import android.app.Application
import android.content.SharedPreferences

import com.app.europafm.v3.repositories.ContestRepository
import com.app.europafm.v3.repositories.GdprRepository
import com.app.europafm.v3.repositories.HomeRepository
import com.app.europafm.v3.repositories.MiscRepository
import com.app.europafm.v3.repositories.NewsRepository
import com.app.europafm.v3.repositories.PlayerRepository
import com.app.europafm.v3.ui.splash.SplashViewModel

import io.reactivex.disposables.CompositeDisposable

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class SplashViewModelDefinition(
    private val module: ModuleDefinition
) : (ParameterList) -> SplashViewModel {
    override fun invoke(it: ParameterList): SplashViewModel {
        // Lookups run in this order, and the first one that throws stops the rest.
        val application: Application = module.get()
        val preferences: SharedPreferences = module.get()
        // Each repository lookup takes its type from the variable, so an unnamed get() for a
        // repeated type would fetch the same definition again.
        val homeRepository: HomeRepository = module.get()
        val newsRepository: NewsRepository = module.get()
        val contestRepository: ContestRepository = module.get()
        val miscRepository: MiscRepository = module.get()
        val playerRepository: PlayerRepository = module.get()
        val gdprRepository: GdprRepository = module.get()
        val disposable: CompositeDisposable = module.get()
        // All nine values go straight into the constructor, so any parameter added to
        // SplashViewModel also needs a matching lookup here.
        return SplashViewModel(application, preferences, homeRepository, newsRepository, contestRepository, miscRepository, playerRepository, gdprRepository, disposable)
    }
}
