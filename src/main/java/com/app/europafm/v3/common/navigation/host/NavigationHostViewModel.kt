/*
 * Gives the navigation host its own view model type, adding nothing to BaseViewModel.
 */
package com.app.europafm.v3.common.navigation.host

import android.app.Application

import com.app.europafm.v3.base.BaseViewModel

open class NavigationHostViewModel(app: Application) : BaseViewModel(app)
