/*
 * Hosts the podcast screen in a NavigationHostFragment, giving PodcastFragment as its root, the
 * podcast container navigation id as its action id, and no screen name.
 */
package com.app.europafm.v3.ui.podcast.container

import androidx.fragment.app.Fragment

import com.app.europafm.R
import com.app.europafm.v3.common.navigation.host.NavigationHostFragment
import com.app.europafm.v3.ui.podcast.PodcastFragment

private const val ACTION_ID: Int = R.id.navigation_podcast_container

class PodcastContainerFragment : NavigationHostFragment() {
    override val rootFragment: Fragment get() {
        return PodcastFragment()
    }

    override val actionId: Int get() {
        return ACTION_ID
    }

    override fun getScreenName(): String? {
        return null
    }
}
