package com.app.europafm.v3

import android.app.Application
import android.content.SharedPreferences

import com.app.europafm.v3.repositories.GdprRepository
import com.app.europafm.v3.ui.gdpr.GdprViewModel

import io.reactivex.disposables.CompositeDisposable

import kotlin.jvm.functions.Function1

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Koin factory for GdprViewModel that resolves the Application, preferences, the GDPR repository
 * and a CompositeDisposable from the module registry.
 */
internal class GdprViewModelDefinition(
    private val module: ModuleDefinition
) : Function1<ParameterList, GdprViewModel> {
    /**
     * The parameter list is ignored, and every lookup passes empty parameters.
     */
    override fun invoke(it: ParameterList): GdprViewModel {
        // A failed lookup or a wrong-typed result throws here, and no view model is built.
        val application: Application = module.koinContext.instanceRegistry.resolve(InstanceRequest("", Application::class, null, emptyParameterDefinition())) as Application
        val preferences: SharedPreferences = module.koinContext.instanceRegistry.resolve(InstanceRequest("", SharedPreferences::class, null, emptyParameterDefinition())) as SharedPreferences
        val gdprRepository: GdprRepository = module.koinContext.instanceRegistry.resolve(InstanceRequest("", GdprRepository::class, null, emptyParameterDefinition())) as GdprRepository
        val disposable: CompositeDisposable = module.koinContext.instanceRegistry.resolve(InstanceRequest("", CompositeDisposable::class, null, emptyParameterDefinition())) as CompositeDisposable
        return GdprViewModel(application, preferences, gdprRepository, disposable)
    }
}
