package com.app.europafm.v3.common

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
    
    private val mPending: AtomicBoolean = AtomicBoolean(false)
    
    /**
     * Use this method to register an observer and not [observeForever].
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        // Only one observer gets each value, because the first to clear the pending flag consumes
        // it.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Only forward the change while a newly set value is pending
        super.observe(owner) { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag must be set before dispatch so the wrapped observer treats the value as new.
        mPending.set(true)
        super.setValue(t)
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread
    fun call() {
        // Null only triggers observers; it carries no data.
        setValue(null)
    }
}
