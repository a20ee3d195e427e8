/*
 * Hosts the TV splash by setting the activity layout and placing a new TvSplashFragment into
 * fragmentContainer.
 */
package com.app.europafm.tv.ui.screens.splash

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.app.europafm.R

class TvSplashActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_tv)
        supportFragmentManager.beginTransaction().replace(
            R.id.fragmentContainer,
            TvSplashFragment()
        ).commit()
    }
}
