package com.app.europafm.v3.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Parent of every screen's view model; Koin builds the subclasses with their repositories.
 */
open class BaseViewModel(app: Application) : AndroidViewModel(app)
