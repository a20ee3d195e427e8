// Stand-in for Koin 1.0's org.koin.androidx.viewmodel.ext.android (koin-androidx-viewmodel), written
// from the app's callers (HomeFragment and the activity/fragment bases): view models are held by the
// owner's ViewModelStore and built by the container (their definitions are factories).
package org.koin.androidx.viewmodel.ext.android

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.standalone.StandAloneContext
import kotlin.reflect.KClass

/** The owner's view model of the given class, created by the container on first request. */
fun <T : ViewModel> LifecycleOwner.getViewModelByClass(clazz: KClass<T>): T {
    val factory = object : ViewModelProvider.Factory {
        override fun <V : ViewModel> create(modelClass: Class<V>): V =
            StandAloneContext.koinContext.get(modelClass.kotlin)
    }
    return ViewModelProvider(this as ViewModelStoreOwner, factory).get(clazz.java)
}

/** getViewModelByClass on first use. */
fun <T : ViewModel> LifecycleOwner.viewModelByClass(clazz: KClass<T>): Lazy<T> =
    lazy { getViewModelByClass(clazz) }
