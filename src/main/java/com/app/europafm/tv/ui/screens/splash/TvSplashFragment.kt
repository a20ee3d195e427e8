/*
 * Keeps the TV splash up until menu data has loaded and at least three seconds have passed since
 * the fragment object was built, then opens TvMainActivity and finishes the host activity.
 * onCreate subscribes to the view model event before it asks for the load, and a main-looper
 * Handler carries out any remaining wait.
 */
package com.app.europafm.tv.ui.screens.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.app.europafm.R
import com.app.europafm.databinding.FragmentTvSplashBinding
import com.app.europafm.tv.ui.TvMainActivity
import com.app.europafm.v3.base.BaseFragment
import com.app.europafm.v3.ui.splash.SplashViewModel

class TvSplashFragment : BaseFragment<FragmentTvSplashBinding, SplashViewModel>(SplashViewModel::class) {
    override var bindingLayoutId: Int = R.layout.fragment_tv_splash
    override fun getScreenName(): String? = null
    /**
     * Recorded at construction, not when the screen appears, and the minimum wait is counted from
     * here.
     */
    val startTimestamp = System.currentTimeMillis()
    private val handler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeData()
        viewModel.loadMenuData()
    }

    private fun observeData() {
        viewModel.dataLoadedEvent.observe(this) { screenToBeShown ->
            // keep the splash visible for at least SECONDS_3 since creation
            System.currentTimeMillis().minus(startTimestamp).let {
                if (it >= SECONDS_3) {
                    startNextScreen(screenToBeShown)
                } else {
                    // Example: if data arrives after 1200 ms, the start is posted 3000 - 1200 =
                    // 1800 ms later.
                    handler.postDelayed(
                        { startNextScreen(screenToBeShown) },
                        SECONDS_3 - it
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancels a pending delayed start so a destroyed fragment never reaches startActivity or
        // requireActivity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun startNextScreen(clazz: Class<*>) {
        startActivity(Intent(requireContext(), TvMainActivity::class.java))
        requireActivity().finish()
    }
}

private const val SECONDS_3 = 3000
