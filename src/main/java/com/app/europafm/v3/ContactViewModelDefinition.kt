/*
 * Builds a ContactViewModel as a Koin factory function, resolving each constructor dependency by
 * type from the module it was created with, so that module must provide Application,
 * MiscRepository and CompositeDisposable.
 */
package com.app.europafm.v3

import android.app.Application
import com.app.europafm.v3.repositories.MiscRepository
import com.app.europafm.v3.ui.contact.ContactViewModel
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class ContactViewModelDefinition(private val module: ModuleDefinition) : (ParameterList) -> ContactViewModel {
    /**
     * Each invoke constructs a new view model, and the ParameterList argument is ignored.
     */
    override fun invoke(it: ParameterList): ContactViewModel {
        // Arguments follow constructor order: application, MiscRepository, CompositeDisposable.
        return ContactViewModel(module.get<Application>(), module.get<MiscRepository>(), module.get<CompositeDisposable>())
    }
}
