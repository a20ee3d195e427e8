/*
 * Carries no state; it only hands the Application to BaseViewModel.
 */
package com.app.europafm.v3.ui.webview

import android.app.Application

import com.app.europafm.v3.base.BaseViewModel

class WebBrowserViewModel(
    app: Application
) : BaseViewModel(app)
