/*
 * Small helpers: a lazy delegate without locking, and access to the app's private preferences
 * file.
 */
package com.app.europafm.v3.common

import android.content.Context
import android.content.SharedPreferences
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

/**
 * NONE skips synchronization, so the value must be used from only one thread.
 */
fun <T> lazyFast(operation: () -> T): Lazy<T> = lazy(mode = LazyThreadSafetyMode.NONE, operation)

val Context.defaultSharedPreferences: SharedPreferences
    get() = this.getSharedPreferences(
        APP_PREFERENCES, Context.MODE_PRIVATE)
