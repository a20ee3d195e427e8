/*
 * Hosts the bottom-navigation tabs, the full-screen overlays, interstitial ads and the small
 * player, and routes notification intents into them. Each tab is a NavigationHostFragment root
 * placed by replace into one container. Switching tabs saves the leaving root's state into a
 * per-tab SparseArray and rebuilds the arriving root from it, while navRootHistory records tab
 * order for back navigation. Overlays (menu, news timeline, web browser, full player and its
 * options and playlist) share a second container inside a card, and the show and remove methods
 * toggle that card's visibility. Back closes the topmost overlay first, then pops the visible
 * tab's own stack, then walks tab history, and finishes only from home with no history left.
 */
package com.app.europafm.v3.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import com.app.europafm.R
import com.app.europafm.v3.base.BaseActivity
import com.app.europafm.v3.base.OnNavigateToArticleDetailsListener
import com.app.europafm.v3.base.OnNavigateToContactListener
import com.app.europafm.v3.base.OnNavigateToSettingsListener
import com.app.europafm.v3.base.OnNavigateToShowDetailsListener
import com.app.europafm.v3.base.OnNavigateToVideosListListener
import com.app.europafm.v3.common.NOTIFICATION_KEY_ID
import com.app.europafm.v3.common.NOTIFICATION_KEY_TYPE
import com.app.europafm.v3.common.NOTIFICATION_KEY_URL
import com.app.europafm.v3.common.NOTIFICATION_TYPE_HOME
import com.app.europafm.v3.common.NOTIFICATION_TYPE_NEWS
import com.app.europafm.v3.common.NOTIFICATION_TYPE_PODCASTS
import com.app.europafm.v3.common.isValidUrl
import com.app.europafm.v3.common.eventbus.RoutingEvent
import com.app.europafm.v3.common.navigation.host.NavigationHostFragment
import com.app.europafm.v3.common.network.models.PodcastItem
import com.app.europafm.v3.ui.menu.MenuFragment
import com.app.europafm.v3.ui.menu.OnMenuListener
import com.app.europafm.v3.ui.news.timeline.NewsTimelineFragment
import com.app.europafm.v3.ui.player.full.OnPlayerListener
import com.app.europafm.v3.ui.player.full.PlayerFragment
import com.app.europafm.v3.ui.player.options.PlayerOptionsFragment
import com.app.europafm.v3.ui.player.options.PlayerPlaylistFragment
import com.app.europafm.v3.ui.player.small.PlayerSmallFragment
import com.app.europafm.v3.ui.schedule.details.OnPodcastStreamListener
import com.app.europafm.v3.ui.webview.WebBrowserFragment
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import kotlinx.android.synthetic.main.activity_main_v2.*
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * showInterstitialAd only tries to show an ad when its call count is a multiple of this, so on the
 * 5th, 10th, 15th call and so on.
 */
private const val INTERSTITIAL_REPEAT_INTERVAL = 5
/**
 * Bundle keys used by onSaveInstanceState and read back in setupNavigationView; the saved and read
 * keys must stay the same.
 */
private const val SAVED_STATE_CONTAINER_KEY = "saved_state_container_key"
private const val SAVED_STATE_CURRENT_TAB_KEY = "saved_state_current_tab_key"
private const val NAV_ROOT_HISTORY = "nav_root_history"

class MainActivity : BaseActivity<MainViewModel>(MainViewModel::class), OnMenuListener, OnPodcastStreamListener,
    OnPlayerListener {

    override var bindingLayoutId: Int = R.layout.activity_main_v2

    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Counts calls to showInterstitialAd, whether or not an ad was shown.
     */
    private var adCount = 0

    /**
     * Menu item id of the tab whose root is in the host container. saveNavRootFragmentState uses
     * it as the key for that root's state before replacing it with the new id.
     */
    private var currentSelectItemId = 0
    /**
     * Saved fragment state of each tab root, keyed by the tab's menu item id. A tab that was never
     * left has no entry, so its root starts fresh.
     */
    private var savedStateSparseArray: SparseArray<Fragment.SavedState>? = null
    /**
     * Tab ids with the most recent first. Each id appears at most once, because
     * swapNavigationHostFragments removes an id before inserting it at index 0.
     */
    private var navRootHistory: ArrayList<Int> = arrayListOf()

    /**
     * Overlay fragments shown in fullScreenFragmentContainer. Menu, news timeline and full player
     * keep their instance after removal and reuse it; web browser, options and playlist are set to
     * null when removed.
     */
    private var menuFragment: MenuFragment? = null
    private var newsTimelineFragment: NewsTimelineFragment? = null
    private var webBrowserFragment: WebBrowserFragment? = null
    private var smallPlayerFragment: PlayerSmallFragment? = null
    private var fullPlayerFragment: PlayerFragment? = null
    private var playerOptionsFragment: PlayerOptionsFragment? = null
    private var playerPlaylistFragment: PlayerPlaylistFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The small player comes from the layout and is not created here; the nullable cast keeps
        // it null if the fragment is not found.
        smallPlayerFragment = supportFragmentManager.findFragmentById(R.id.fragmentSmallPlayer) as PlayerSmallFragment?

        setupNavigationView(savedInstanceState)
        setupAds()
        // Notifications are handled after navigation setup, so a notification's tab overrides the
        // default home selection; a recreated activity has handled its launch intent already.
        if (savedInstanceState == null) manageNotificationsData(intent)
        viewModel.subscribeToNotificationsTopicAll()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        manageNotificationsData(intent)
    }

    private fun manageNotificationsData(intent: Intent?) {
        val openURLParam = intent?.getStringExtra(NOTIFICATION_KEY_URL)
        val openPageParam = intent?.getStringExtra(NOTIFICATION_KEY_TYPE)
        val entityIdParam = intent?.getStringExtra(NOTIFICATION_KEY_ID)

        // A valid URL takes priority: the browser opens and the page type and entity id are
        // ignored.
        if (!openURLParam.isNullOrEmpty() && openURLParam.isValidUrl) {
            showWebBrowser(openURLParam)
            pausePlayer()
            return
        }

        // Unknown or missing page types map to 0, which leaves the current tab and player
        // untouched.
        val openPageNavId = when (openPageParam) {
            NOTIFICATION_TYPE_HOME -> R.id.navigation_home_container
            NOTIFICATION_TYPE_NEWS -> R.id.navigation_news_container
            NOTIFICATION_TYPE_PODCASTS -> R.id.navigation_podcast_container
            else -> 0
        }

        if (openPageNavId != 0) {
            // Selecting the tab runs the navigation listener first, so the tab's root is in place
            // before the event is posted.
            navView.selectedItemId = openPageNavId
            // A sticky post keeps the last RoutingEvent available to subscribers that register
            // after this call. The entity id may be null when the notification carries none.
            EventBus.getDefault().postSticky(RoutingEvent(openPageNavId, entityIdParam))
            pausePlayer()
        }
    }

    /**
     * Handler() binds to the calling thread's looper. smallPlayerFragment is read when the 500 ms
     * delay ends, not when the task is posted.
     */
    private fun pausePlayer() {
        Handler().postDelayed({
            smallPlayerFragment?.pause()
        }, 500)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home button toggles the menu overlay open or closed.
            android.R.id.home -> {
                if (isMenuAddedAndVisible()) {
                    removeMenuFragment()
                } else {
                    showMenuFragment()
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSparseParcelableArray(SAVED_STATE_CONTAINER_KEY, savedStateSparseArray)
        outState.putInt(SAVED_STATE_CURRENT_TAB_KEY, currentSelectItemId)
        outState.putIntegerArrayList(NAV_ROOT_HISTORY, navRootHistory)
    }

    private fun setupAds() {
        MobileAds.initialize(this, getString(R.string.admob_app_id))
        setupInterstitialAd()
    }

    private fun setupInterstitialAd() {
        // The listener reloads the ad after each close, so a fresh ad is loading before the next
        // showInterstitialAd call.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd!!.adUnitId = getString(R.string.interstitial_ad_unit_id)
        mInterstitialAd!!.loadAd(buildRequest())

        mInterstitialAd!!.adListener = object : AdListener() {
            override fun onAdClosed() {
                mInterstitialAd!!.loadAd(buildRequest())
            }
        }
    }

    fun buildRequest(): AdRequest {
        return AdRequest.Builder()
            .addTestDevice("YOUR_TEST_DEVICE_ID_1")
            .addTestDevice("YOUR_TEST_DEVICE_ID_2")
            .build()
    }

    /**
     * Example: calls 1–4 only count. On call 5 the ad shows if loaded; if it has not loaded yet,
     * nothing is shown until call 10.
     */
    fun showInterstitialAd() {
        adCount++
        if (adCount % INTERSTITIAL_REPEAT_INTERVAL == 0) {
            if (mInterstitialAd != null && mInterstitialAd!!.isLoaded) {
                mInterstitialAd?.show()
            } else {
                Timber.d("The interstitial wasn't loaded yet.")
            }
        }
    }

    private fun setupNavigationView(savedInstanceState: Bundle?) {

        // The listener is attached before any selection is made, so the selectedItemId assignment
        // at the end of this method already builds the home root.
        navView.setOnNavigationItemSelectedListener { menuItem ->
            swapNavigationHostFragments(menuItem.itemId)
            true
        }

        // A fresh start begins on home with no saved tab states. A recreated activity restores the
        // per-tab states, the current tab and the history; the history is kept only if the bundle
        // has it.
        if (savedInstanceState == null) {
            savedStateSparseArray =
                SparseArray()
            currentSelectItemId = R.id.navigation_home_container
        } else {
            savedStateSparseArray =
                savedInstanceState.getSparseParcelableArray<Fragment.SavedState>(
                    SAVED_STATE_CONTAINER_KEY
                )
            currentSelectItemId =
                savedInstanceState.getInt(SAVED_STATE_CURRENT_TAB_KEY)
            savedInstanceState.getIntegerArrayList(NAV_ROOT_HISTORY)?.let {
                navRootHistory = it
            }
        }

        // Home is selected even after recreation. The restored root is saved under the restored
        // currentSelectItemId before home replaces it.
        navView.selectedItemId = R.id.navigation_home_container
    }

    private fun swapNavigationHostFragments(actionId: Int) {
        // Every root is placed by replace into the same container, so a root found by its tag is
        // the one being shown. The else branch therefore handles reselecting the current tab.
        var fragment = findFragmentByTag<NavigationHostFragment>(buildNavRootTagName(actionId))

        when (fragment) {
            null -> {
                // Order matters: the leaving root's state is stored under the old
                // currentSelectItemId, and only then does currentSelectItemId become actionId.
                saveNavRootFragmentState(actionId)
                fragment = createNavRootFragment(actionId)
                supportFragmentManager.beginTransaction()
                    .replace(R.id.navigationHostFragmentContainer, fragment, buildNavRootTagName(actionId))
                    .commitAllowingStateLoss()
                // Moves the tab to the front of the history. Example: history [home], select news
                // → [news, home], select home → [home, news].
                navRootHistory.remove(actionId)
                navRootHistory.add(0, actionId)
            }
            else -> {
                val fragmentManager = fragment.childFragmentManager
                val fragments = fragmentManager.fragments

                // Reselecting a tab pops every entry of its child back stack, returning the tab to
                // its first screen.
                var stackCount = fragmentManager.backStackEntryCount
                if (stackCount > 0) {
                    while (stackCount > 0) {
                        fragmentManager.popBackStack()
                        stackCount--
                    }
                } else {
                    fragments.size
                }
            }
        }
        // Runs the root replacement now instead of later, so code right after a tab selection,
        // such as the notification's sticky post, sees the new root in place.
        supportFragmentManager.executePendingTransactions()
    }

    private fun buildNavRootTagName(actionId: Int): String {
        // Example: an action id of 42 gives the tag "root42".
        return "root$actionId"
    }

    /**
     * setInitialSavedState is applied before the fragment is added, as Android requires. A tab
     * with no saved entry gets null state, so its root starts fresh.
     */
    private fun createNavRootFragment(actionId: Int): NavigationHostFragment {
        val fragment = NavigationHostFragment.newInstance(actionId)
        fragment.setInitialSavedState(savedStateSparseArray!![actionId])
        return fragment
    }

    /**
     * Only a root currently in the container has state to save. On the very first selection there
     * is none, and only currentSelectItemId is updated.
     */
    private fun saveNavRootFragmentState(actionId: Int) {
        val navRootFragment = supportFragmentManager.findFragmentById(R.id.navigationHostFragmentContainer)
        if (navRootFragment != null) {
            savedStateSparseArray!!.put(
                currentSelectItemId,
                supportFragmentManager.saveFragmentInstanceState(navRootFragment)
            )
        }
        currentSelectItemId = actionId
    }

    private fun findFragmentById(id: Int): Fragment? {
        return supportFragmentManager.findFragmentById(id)
    }

    private fun <T : Fragment?> findFragmentByTag(tag: String): T? {
        return supportFragmentManager.findFragmentByTag(tag) as T
    }

    /**
     * The tab's own child back stack is popped before the tab history is consulted.
     */
    private fun popBackStackOrFinish() {
        if (findFragmentById(R.id.navigationHostFragmentContainer) != null) {
            val activeFragments = supportFragmentManager.fragments
            for (activeFragment in activeFragments) {
                if (activeFragment != null && activeFragment.isVisible) {
                    val fragmentManager = activeFragment.childFragmentManager
                    val currentFragment = fragmentManager.findFragmentById(R.id.fragmentContainer)

                    // If the visible root has its own back stack, pop it
                    if (fragmentManager.backStackEntryCount > 0) {
                        activeFragment.childFragmentManager.popBackStack()
                        return
                    }
                }
            }
        }
        // Only with no activity-level back stack entries does back walk the tab history. Otherwise
        // the default back handling runs.
        if (supportFragmentManager.backStackEntryCount == 0 && navRootHistory.size > 0) {
            val poppedTabId = navRootHistory.removeAt(0)

            // Back finishes the activity only when the tab being left is home and no earlier tab
            // remains.
            if (poppedTabId == R.id.navigation_home_container && navRootHistory.size <= 0) {
                super.onBackPressed()
            } else {
                // Selecting the previous tab runs swapNavigationHostFragments, which moves it back
                // to the front of the history. Example: [news, home] → pop news → select home →
                // [home]; the next back then finishes.
                if (navRootHistory.size > 0) {
                    navView.selectedItemId = navRootHistory[0]
                } else {
                    navView.selectedItemId = R.id.navigation_home_container
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onBackPressed() {
        // Checked from the top layer down: playlist and options are added over the full player, so
        // they close first and leave the player showing beneath them.
        if (isPlayerPlaylistAddedAndVisible()) {
            removePlayerPlaylist()
        } else if (isPlayerOptionsAddedAndVisible()) {
            removePlayerOptions()
        } else if (isFullPlayerAddedAndVisible()) {
            removeFullPlayer()
        } else if (isMenuAddedAndVisible()) {
            removeMenuFragment()
        } else if (isNewsTimelineAddedAndVisible()) {
            removeNewsTimelineFragment()
        } else if (isWebBrowserAddedAndVisible()) {
            removeWebBrowser()
        } else {
            popBackStackOrFinish()
        }
    }

    private fun isMenuAddedAndVisible(): Boolean {
        // An instance kept after removal is no longer added, so this test also needs isAdded and
        // not only a non-null reference.
        return menuFragment != null && menuFragment!!.isAdded && menuFragment!!.isVisible
    }

    private fun isNewsTimelineAddedAndVisible(): Boolean {
        return newsTimelineFragment != null && newsTimelineFragment!!.isAdded && newsTimelineFragment!!.isVisible
    }

    private fun isWebBrowserAddedAndVisible(): Boolean {
        return webBrowserFragment != null && webBrowserFragment!!.isAdded && webBrowserFragment!!.isVisible
    }

    private fun isFullPlayerAddedAndVisible(): Boolean {
        return fullPlayerFragment != null && fullPlayerFragment!!.isAdded && fullPlayerFragment!!.isVisible
    }

    private fun isPlayerOptionsAddedAndVisible(): Boolean {
        return playerOptionsFragment != null && playerOptionsFragment!!.isAdded && playerOptionsFragment!!.isVisible
    }

    private fun isPlayerPlaylistAddedAndVisible(): Boolean {
        return playerPlaylistFragment != null && playerPlaylistFragment!!.isAdded && playerPlaylistFragment!!.isVisible
    }

    private fun removeMenuFragment() {
        // The menu instance is kept, so reopening it reuses the same fragment.
        supportFragmentManager.beginTransaction()
            .remove(menuFragment!!)
            .commit()
        cardViewFullScreenFragmentContainer.visibility = View.GONE
    }

    /**
     * replace leaves only the menu in the overlay container, so any other overlay there is removed
     * and reports not added afterwards.
     */
    private fun showMenuFragment() {
        if (menuFragment == null) {
            menuFragment = MenuFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.fullScreenFragmentContainer, menuFragment!!)
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fullScreenFragmentContainer, menuFragment!!)
                .commit()
        }
        cardViewFullScreenFragmentContainer.visibility = View.VISIBLE
    }

    private fun removeNewsTimelineFragment() {
        supportFragmentManager.beginTransaction()
            .remove(newsTimelineFragment!!)
            .commit()
        cardViewFullScreenFragmentContainer.visibility = View.GONE
    }

    fun showNewsTimelineOverlay() {
        if (newsTimelineFragment == null) {
            newsTimelineFragment = NewsTimelineFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.fullScreenFragmentContainer, newsTimelineFragment!!)
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fullScreenFragmentContainer, newsTimelineFragment!!)
                .commit()
        }
        cardViewFullScreenFragmentContainer.visibility = View.VISIBLE
    }

    private fun removeWebBrowser() {
        supportFragmentManager.beginTransaction()
            .remove(webBrowserFragment!!)
            .commit()
        cardViewFullScreenFragmentContainer.visibility = View.GONE
        // Cleared because each showWebBrowser call builds a new fragment for its URL.
        webBrowserFragment = null
    }

    fun showWebBrowser(urlToLoad: String) {
        webBrowserFragment = WebBrowserFragment.newInstance(urlToLoad)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fullScreenFragmentContainer, webBrowserFragment!!)
            .commit()
        cardViewFullScreenFragmentContainer.visibility = View.VISIBLE
    }

    private fun removeFullPlayer() {
        supportFragmentManager.beginTransaction()
            .remove(fullPlayerFragment!!)
            .commit()
        cardViewFullScreenFragmentContainer.visibility = View.GONE
    }

    fun showFullPlayer() {
        if (fullPlayerFragment == null) {
            fullPlayerFragment = PlayerFragment.newInstanceDisplayCurrentStreaming()
            supportFragmentManager.beginTransaction()
                .replace(R.id.fullScreenFragmentContainer, fullPlayerFragment!!)
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fullScreenFragmentContainer, fullPlayerFragment!!)
                .commit()
        }
        cardViewFullScreenFragmentContainer.visibility = View.VISIBLE
    }

    /**
     * add rather than replace keeps the full player under the options, so removing the options
     * reveals the player again.
     */
    private fun showPlayerOptions() {
        if (playerOptionsFragment == null) {
            playerOptionsFragment = PlayerOptionsFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.fullScreenFragmentContainer, playerOptionsFragment!!)
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .add(R.id.fullScreenFragmentContainer, playerOptionsFragment!!)
                .commit()
        }
        cardViewFullScreenFragmentContainer.visibility = View.VISIBLE
    }

    /**
     * The card is left visible because the full player is still beneath it.
     */
    private fun removePlayerOptions() {
        supportFragmentManager.beginTransaction()
            .remove(playerOptionsFragment!!)
            .commit()
        playerOptionsFragment = null
    }

    /**
     * Added over the full player in the same way as the options.
     */
    private fun showPlayerPlaylist() {
        if (playerPlaylistFragment == null) {
            playerPlaylistFragment = PlayerPlaylistFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.fullScreenFragmentContainer, playerPlaylistFragment!!)
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .add(R.id.fullScreenFragmentContainer, playerPlaylistFragment!!)
                .commit()
        }
        cardViewFullScreenFragmentContainer.visibility = View.VISIBLE
    }

    /**
     * As with the options, the card stays visible for the full player beneath.
     */
    private fun removePlayerPlaylist() {
        supportFragmentManager.beginTransaction()
            .remove(playerPlaylistFragment!!)
            .commit()
        playerPlaylistFragment = null
    }

    fun switchToNewsTab(clearStack: Boolean) {
        // Setting selectedItemId runs the navigation listener, which either builds the news root
        // or, if news is already shown, pops its stack to the first screen.
        navView.selectedItemId = R.id.navigation_news_container
        if (clearStack) {
            navView.selectedItemId = R.id.navigation_news_container
        }
    }

    fun switchToPodcastsTab(clearStack: Boolean) {
        navView.selectedItemId = R.id.navigation_podcast_container
        if (clearStack) {
            navView.selectedItemId = R.id.navigation_podcast_container
        }
    }

    fun switchToContestsTab(clearStack: Boolean) {
        navView.selectedItemId = R.id.navigation_contest_container
        if (clearStack) {
            navView.selectedItemId = R.id.navigation_contest_container
        }
    }

    fun switchToScheduleTab(clearStack: Boolean) {
        navView.selectedItemId = R.id.navigation_schedule_container
        if (clearStack) {
            navView.selectedItemId = R.id.navigation_schedule_container
        }
    }

    //// LISTENERS

    override fun getScreenName(): String? =
        null

    /**
     * Closes the topmost overlay before switching tabs.
     */
    override fun onNewsClicked() {
        onBackPressed()
        switchToNewsTab(true)
    }

    override fun onPodcastClicked() {
        onBackPressed()
        switchToPodcastsTab(true)
    }

    override fun onContestClicked() {
        onBackPressed()
        switchToContestsTab(true)
    }

    /**
     * Closes the topmost overlay before opening the browser, which then replaces anything left in
     * the overlay container.
     */
    override fun onUrlClicked(url: String) {
        onBackPressed()
        showWebBrowser(url)
    }

    override fun onVideoClicked() {
        // Acts only when the current tab root implements the listener; otherwise the click does
        // nothing and no overlay is closed.
        val currentFragment = findFragmentById(R.id.navigationHostFragmentContainer)
        if (currentFragment is OnNavigateToVideosListListener) {
            onBackPressed()
            currentFragment.showVideosList()
        }
    }

    override fun onSettingsClicked() {
        val currentFragment = findFragmentById(R.id.navigationHostFragmentContainer)
        if (currentFragment is OnNavigateToSettingsListener) {
            onBackPressed()
            currentFragment.showSettings()
        }
    }

    override fun onContactClicked() {
        val currentFragment = findFragmentById(R.id.navigationHostFragmentContainer)
        if (currentFragment is OnNavigateToContactListener) {
            onBackPressed()
            currentFragment.showContact()
        }
    }

    override fun onPlaylistClicked() {
        // Switches the small player to the live stream before opening the full player over it.
        smallPlayerFragment?.streamLive()
        showFullPlayer()
    }

    /**
     * Hands the podcast to the small player; no overlay changes here.
     */
    override fun onStreamPodcastClicked(podcastItem: PodcastItem) {
        smallPlayerFragment?.streamPodcast(podcastItem)
    }

    override fun onScheduleClicked() {
        onBackPressed()
        switchToScheduleTab(true)
    }

    /**
     * Unlike the video, settings and contact handlers, this closes the topmost overlay even when
     * the current root cannot show details.
     */
    override fun onShowDetailsClicked(showId: String) {
        onBackPressed()
        val currentFragment = findFragmentById(R.id.navigationHostFragmentContainer)
        if (currentFragment is OnNavigateToShowDetailsListener) {
            // Only an overlay still open under the first one (the full player under its options)
            // is closed, so that back never reaches the tab's own back stack here.
            if (isFullPlayerAddedAndVisible()) removeFullPlayer()
            currentFragment.showShowDetailsById(showId)
        }
    }

    fun onArticleDetailsClicked(articleId: String) {
        onBackPressed()
        val currentFragment = findFragmentById(R.id.navigationHostFragmentContainer)
        if (currentFragment is OnNavigateToArticleDetailsListener) {
            // Only an overlay still open under the first one (the full player under its options)
            // is closed, so that back never reaches the tab's own back stack here.
            if (isFullPlayerAddedAndVisible()) removeFullPlayer()
            currentFragment.showArticleDetails(articleId)
        }
    }

    /**
     * Closes the topmost overlay and selects the schedule tab, resetting it to its first screen if
     * it is already shown.
     */
    override fun onSetAlarmClicked() {
        onBackPressed()
        switchToScheduleTab(true)
    }

    /**
     * The options open over whatever is already in the overlay container.
     */
    override fun onPlayerOptionsClicked() {
        showPlayerOptions()
    }

    override fun onPlayerPlaylistClicked() {
        showPlayerPlaylist()
    }
}
