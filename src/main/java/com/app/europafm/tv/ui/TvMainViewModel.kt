/*
 * An empty view model whose only work is passing the Application to BaseViewModel.
 */
package com.app.europafm.tv.ui

import android.app.Application
import com.app.europafm.v3.base.BaseViewModel

class TvMainViewModel(app: Application) : BaseViewModel(app)
