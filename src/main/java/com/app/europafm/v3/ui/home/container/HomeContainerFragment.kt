/*
 * Navigation host for the home tab that supplies navigation_home_container as its action id,
 * HomeFragment as its root and no screen name.
 */
package com.app.europafm.v3.ui.home.container

import androidx.fragment.app.Fragment
import com.app.europafm.v3.common.navigation.host.NavigationHostFragment
import com.app.europafm.v3.ui.home.HomeFragment

private const val ACTION_ID = com.app.europafm.R.id.navigation_home_container

class HomeContainerFragment : NavigationHostFragment() {

    override val actionId: Int
        get() = ACTION_ID

    /**
     * Each read builds a new HomeFragment instance.
     */
    override val rootFragment: Fragment
        get() = HomeFragment()

    override fun getScreenName(): String? =
        null
}
