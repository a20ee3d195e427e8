/*
 * Gives Koin a factory that builds a NavigationHostViewModel from just the module's Application.
 * If no Application is registered, the lookup throws and nothing is built.
 */
package com.app.europafm.v3

import android.app.Application

import com.app.europafm.v3.common.navigation.host.NavigationHostViewModel

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class NavigationHostViewModelDefinition(
    private val module: ModuleDefinition
) : (ParameterList) -> NavigationHostViewModel {
    override fun invoke(it: ParameterList): NavigationHostViewModel {
        val application: Application = module.get()
        return NavigationHostViewModel(application)
    }
}
