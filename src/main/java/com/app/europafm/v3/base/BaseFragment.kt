package com.app.europafm.v3.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.app.europafm.BR
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.androidx.viewmodel.ext.android.viewModelByClass
import kotlin.reflect.KClass

/**
 * Inflates bindingLayoutId through its binding, hands the Koin view model to the layout's
 * viewModel variable and reports the screen name to analytics when the screen is resumed.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : BaseViewModel>(clazz: KClass<VM>) : Fragment() {

    abstract var bindingLayoutId: Int

    val viewModel: VM by viewModelByClass(clazz)

    lateinit var binding: B
        private set

    abstract fun getScreenName(): String?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, bindingLayoutId, container, false)
        binding.setVariable(BR.viewModel, viewModel)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalytics.getInstance(requireContext()).setCurrentScreen(requireActivity(), getScreenName(), null)
    }
}
