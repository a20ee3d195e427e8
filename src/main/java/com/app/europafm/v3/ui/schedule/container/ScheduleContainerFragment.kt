/*
 * Navigation host for the schedule section, with ScheduleFragment as its root and no screen name.
 */
package com.app.europafm.v3.ui.schedule.container

import androidx.fragment.app.Fragment
import com.app.europafm.R
import com.app.europafm.v3.common.navigation.host.NavigationHostFragment
import com.app.europafm.v3.ui.schedule.ScheduleFragment

private const val ACTION_ID = R.id.navigation_schedule_container

class ScheduleContainerFragment: NavigationHostFragment() {
    /**
     * The getter builds a new ScheduleFragment on each access.
     */
    override val rootFragment: Fragment get() = ScheduleFragment()

    override val actionId: Int get() = ACTION_ID

    override fun getScreenName(): String? = null

}
