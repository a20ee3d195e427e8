/*
 * Hosts the contest section: its navigation host starts from a ContestFragment, uses the contest
 * container action id, and reports no screen name.
 */
package com.app.europafm.v3.ui.contest.container

import androidx.fragment.app.Fragment

import com.app.europafm.R
import com.app.europafm.v3.common.navigation.host.NavigationHostFragment
import com.app.europafm.v3.ui.contest.ContestFragment

private const val ACTION_ID = R.id.navigation_contest_container

class ContestContainerFragment : NavigationHostFragment() {

    /**
     * A getter, so every read builds a new ContestFragment instead of reusing one.
     */
    override val rootFragment: Fragment get() = ContestFragment()
    override val actionId get() = ACTION_ID
    override fun getScreenName(): String? = null
}
