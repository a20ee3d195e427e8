/*
 * Base for per-tab container fragments: each subclass supplies its actionId and a root screen,
 * placed once in the child container, and detail screens are stacked above it through the
 * navigation listener methods. While started, it listens on the default EventBus for sticky
 * RoutingEvents; one whose actionId matches this tab is consumed and, with a non-empty id, opens
 * an article or show details screen. Child tags combine class name and actionId.
 */
package com.app.europafm.v3.common.navigation.host

import android.os.Bundle
import android.view.View

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

import com.app.europafm.R
import com.app.europafm.databinding.FragmentNavigationHostV2Binding
import com.app.europafm.v3.base.BaseFragment
import com.app.europafm.v3.base.OnNavigateToArticleDetailsListener
import com.app.europafm.v3.base.OnNavigateToContactListener
import com.app.europafm.v3.base.OnNavigateToSettingsListener
import com.app.europafm.v3.base.OnNavigateToShowDetailsListener
import com.app.europafm.v3.base.OnNavigateToVideosListListener
import com.app.europafm.v3.common.eventbus.RoutingEvent
import com.app.europafm.v3.common.network.models.ShowItem
import com.app.europafm.v3.ui.contact.ContactFragment
import com.app.europafm.v3.ui.contest.container.ContestContainerFragment
import com.app.europafm.v3.ui.home.container.HomeContainerFragment
import com.app.europafm.v3.ui.news.container.NewsContainerFragment
import com.app.europafm.v3.ui.news.details.ArticleDetailsFragment
import com.app.europafm.v3.ui.podcast.container.PodcastContainerFragment
import com.app.europafm.v3.ui.schedule.container.ScheduleContainerFragment
import com.app.europafm.v3.ui.schedule.details.ShowDetailsFragment
import com.app.europafm.v3.ui.settings.SettingsFragment
import com.app.europafm.v3.ui.video.VideosFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class NavigationHostFragment :
    BaseFragment<FragmentNavigationHostV2Binding, NavigationHostViewModel>(NavigationHostViewModel::class),
    OnNavigateToArticleDetailsListener,
    OnNavigateToShowDetailsListener,
    OnNavigateToVideosListListener,
    OnNavigateToSettingsListener,
    OnNavigateToContactListener {

    companion object {
        /**
         * Maps a bottom navigation item id to its container subclass; any other id throws
         * IllegalStateException.
         */
        fun newInstance(@IdRes actionId: Int): NavigationHostFragment = when (actionId) {
            R.id.navigation_contest_container -> ContestContainerFragment()
            R.id.navigation_home_container -> HomeContainerFragment()
            R.id.navigation_schedule_container -> ScheduleContainerFragment()
            R.id.navigation_podcast_container -> PodcastContainerFragment()
            R.id.navigation_news_container -> NewsContainerFragment()
            else -> {
                throw IllegalStateException("No action for id: $actionId")
            }
        }
    }

    override var bindingLayoutId = R.layout.fragment_navigation_host_v2

    abstract val actionId: Int
    abstract val rootFragment: Fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child manager restores the container's fragment itself, so the root
        // is loaded only into an empty container, avoiding a second root.
        if (childFragmentManager.findFragmentById(R.id.fragmentContainer) == null) {
            loadFragment(rootFragment, false)
        }
    }

    override fun onStart() {
        super.onStart()
        // Events arrive only between start and stop; sticky events posted earlier are delivered as
        // soon as registration happens.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Always adds the screen over the current one with a back stack entry.
     */
    fun loadFragment(fragment: Fragment) {
        loadFragment(fragment, true)
    }

    /**
     * The root uses replace with no back stack entry, so back never empties the tab; every other
     * screen is added over the previous one and pushed under its tag, so back pops it and reveals
     * the screen below. commitAllowingStateLoss lets this run after state is saved, though such a
     * transaction can be lost on restore.
     */
    private fun loadFragment(fragment: Fragment, addToBackStack: Boolean = true) {
        childFragmentManager.beginTransaction()
            .apply {
                when (addToBackStack) {
                    true -> add(
                        R.id.fragmentContainer,
                        fragment,
                        buildChildDefaultTagName(fragment)
                    )
                    else -> replace(
                        R.id.fragmentContainer,
                        fragment,
                        buildChildDefaultTagName(fragment)
                    )
                }
            }
            .apply {
                if (addToBackStack) {
                    addToBackStack(buildChildDefaultTagName(fragment))
                }
            }
            .commitAllowingStateLoss()
    }

    /**
     * Appending actionId keeps one screen class shown in two tabs from sharing a tag.
     */
    private fun buildChildDefaultTagName(fragment: Fragment) =
        "${fragment::class.java.name}$actionId"

    private fun buildChildDefaultTagName(fragmentClassName: String) =
        "$fragmentClassName$actionId"

    private inline fun <reified T : Fragment> findFragmentByTag(tag: String) =
        childFragmentManager.findFragmentByTag(tag) as T

    @Subscribe(sticky = true)
    open fun onEvent(event: RoutingEvent) {
        if (actionId == event.actionId) {
            // Removing the sticky event makes it handled once; otherwise every later onStart of
            // this tab would receive it again.
            EventBus.getDefault().removeStickyEvent(event)
            event.id?.let {
                if (it.isNotEmpty()) {
                    manageDetailsScreenId(it)
                }
            }
        }
    }

    private fun manageDetailsScreenId(id: String) {
        // Only the news and podcast tabs open details from an id; other tabs ignore it.
        when (actionId) {
            R.id.navigation_news_container -> showArticleDetails(id)
            R.id.navigation_podcast_container -> showShowDetailsById(id)
        }
    }

    override fun showArticleDetails(articleId: String) {
        loadFragment(ArticleDetailsFragment.newInstance(articleId))
    }

    override fun showShowDetails(showItem: ShowItem) {
        loadFragment(ShowDetailsFragment.newInstance(showItem))
    }

    override fun showShowDetailsById(showId: String) {
        loadFragment(ShowDetailsFragment.newInstance(showId))
    }

    override fun showVideosList() {
        loadFragment(VideosFragment.newInstance())
    }

    override fun showSettings() {
        loadFragment(SettingsFragment.newInstance())
    }

    override fun showContact() {
        loadFragment(ContactFragment.newInstance())
    }
}
