package com.app.europafm.v3.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.androidx.viewmodel.ext.android.viewModelByClass
import kotlin.reflect.KClass

/**
 * Sets the layout given by bindingLayoutId (activity layouts have no binding classes), takes its
 * view model from Koin and reports the screen name to analytics when it comes to the front.
 */
abstract class BaseActivity<VM : BaseViewModel>(clazz: KClass<VM>) : AppCompatActivity() {

    abstract var bindingLayoutId: Int

    val viewModel: VM by viewModelByClass(clazz)

    abstract fun getScreenName(): String?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bindingLayoutId)
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, getScreenName(), null)
    }
}
