package com.app.europafm.v3

import android.app.Application
import com.app.europafm.v3.repositories.MiscRepository
import com.app.europafm.v3.ui.contact.ContactViewModel
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Builds a ContactViewModel from registry bindings. The ParameterList passed to invoke is never
 * read, so caller parameters change nothing.
 */
internal class ContactViewModelDefinition(private val module: ModuleDefinition) : (ParameterList) -> ContactViewModel {
    override fun invoke(it: ParameterList): ContactViewModel {
        val application = module.koinContext.instanceRegistry.resolve(InstanceRequest("", Application::class, null, emptyParameterDefinition())) as Application
        // Arguments follow constructor order: application, MiscRepository, CompositeDisposable.
        // Each cast throws if the registry returns another type.
        return ContactViewModel(application, module.koinContext.instanceRegistry.resolve(InstanceRequest("", MiscRepository::class, null, emptyParameterDefinition())) as MiscRepository, module.koinContext.instanceRegistry.resolve(InstanceRequest("", CompositeDisposable::class, null, emptyParameterDefinition())) as CompositeDisposable)
    }
}
