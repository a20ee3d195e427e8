/*
 * Navigation host for the news section, whose root screen is a NewsFragment and whose action id is
 * navigation_news_container.
 */
package com.app.europafm.v3.ui.news.container

import androidx.fragment.app.Fragment

import com.app.europafm.R
import com.app.europafm.v3.common.navigation.host.NavigationHostFragment
import com.app.europafm.v3.ui.news.NewsFragment

private const val ACTION_ID: Int = R.id.navigation_news_container

class NewsContainerFragment : NavigationHostFragment() {

    override fun getScreenName(): String? =
        null

    /**
     * The getter builds a new NewsFragment each time it is read.
     */
    override val rootFragment: Fragment get() = NewsFragment()

    override val actionId: Int get() = ACTION_ID
}
