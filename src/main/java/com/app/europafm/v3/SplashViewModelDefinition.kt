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

import kotlin.jvm.functions.Function1

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Builds a SplashViewModel from nine registry lookups: the Application, preferences, six
 * repositories and a CompositeDisposable.
 */
internal class SplashViewModelDefinition(
    private val module: ModuleDefinition
) : Function1<ParameterList, SplashViewModel> {
    /**
     * Call-site parameters are ignored, and each lookup is made with empty parameters instead.
     */
    override fun invoke(it: ParameterList): SplashViewModel {
        // Lookups run in this order, and the first one that throws stops the rest. A result of the
        // wrong type fails at its cast.
        val application: Application = module.koinContext.instanceRegistry.resolve(InstanceRequest("", Application::class, null, emptyParameterDefinition())) as Application
        val preferences: SharedPreferences = module.koinContext.instanceRegistry.resolve(InstanceRequest("", SharedPreferences::class, null, emptyParameterDefinition())) as SharedPreferences
        val homeRepository: HomeRepository = module.koinContext.instanceRegistry.resolve(InstanceRequest("", HomeRepository::class, null, emptyParameterDefinition())) as HomeRepository
        val newsRepository: NewsRepository = module.koinContext.instanceRegistry.resolve(InstanceRequest("", NewsRepository::class, null, emptyParameterDefinition())) as NewsRepository
        val contestRepository: ContestRepository = module.koinContext.instanceRegistry.resolve(InstanceRequest("", ContestRepository::class, null, emptyParameterDefinition())) as ContestRepository
        val miscRepository: MiscRepository = module.koinContext.instanceRegistry.resolve(InstanceRequest("", MiscRepository::class, null, emptyParameterDefinition())) as MiscRepository
        val playerRepository: PlayerRepository = module.koinContext.instanceRegistry.resolve(InstanceRequest("", PlayerRepository::class, null, emptyParameterDefinition())) as PlayerRepository
        val gdprRepository: GdprRepository = module.koinContext.instanceRegistry.resolve(InstanceRequest("", GdprRepository::class, null, emptyParameterDefinition())) as GdprRepository
        // The disposable comes from the registry rather than being created here, so its lifetime
        // follows that registration.
        val disposable: CompositeDisposable = module.koinContext.instanceRegistry.resolve(InstanceRequest("", CompositeDisposable::class, null, emptyParameterDefinition())) as CompositeDisposable
        // Arguments are positional and must match the order of the SplashViewModel constructor.
        return SplashViewModel(application, preferences, homeRepository, newsRepository, contestRepository, miscRepository, playerRepository, gdprRepository, disposable)
    }
}
