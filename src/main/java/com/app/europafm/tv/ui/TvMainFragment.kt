/*
 * Builds a Leanback browse screen whose side menu is a list of PageRow headers. An inner factory
 * maps each header to a page fragment that is created on first selection and reused after that.
 * onActivityCreated sets an empty row adapter, registers the factory and posts a one-second
 * delayed task that fills the menu and plays the entrance transition. The background colour comes
 * from a BackgroundManager that is kept until onDestroy. Key presses passed in by the host
 * activity are forwarded to the now-playing page only while that page is added and visible.
 */
package com.app.europafm.tv.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.leanback.app.BackgroundManager
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.PageRow
import androidx.leanback.widget.Row
import com.app.europafm.R
import com.app.europafm.tv.ui.presenter.MenuItemPresenter
import com.app.europafm.tv.ui.screens.contact.TvContactFragmentWrapper
import com.app.europafm.tv.ui.screens.news.TvNewsFragmentWrapper
import com.app.europafm.tv.ui.screens.nowplaying.TvNowPlayingFragmentWrapper
import com.app.europafm.tv.ui.screens.podcasts.TvPodcastsFragmentWrapper
import com.app.europafm.tv.ui.screens.privacy.TvPrivacyPolicyFragmentWrapper
import com.app.europafm.tv.ui.view.MenuItem

class TvMainFragment : BrowseSupportFragment() {

    /**
     * addHeader and PageRowFragmentFactory share these header ids, and a page is matched to its
     * menu row only through these values, so the two lists must stay in step.
     */
    companion object {
        private const val MENU_ID_LIVE_PLAYER = 1L
        private const val MENU_ID_NEWS = 2L
        private const val MENU_ID_PODCASTS = 3L
        private const val MENU_ID_PRIVACY_POLICY = 4L
        private const val MENU_ID_CONTACT = 5L
    }

    /**
     * Runs the delayed menu setup; Handler() with no arguments binds to the looper of the thread
     * that creates the fragment, and onDestroy clears its queue.
     */
    private val handler = Handler()

    /**
     * Kept so that it can be released in onDestroy, because handleBackground switches off auto
     * release on stop.
     */
    private var backgroundManager: BackgroundManager? = null

    /**
     * Page fragments cached by the factory; each stays null until its header is first selected,
     * and from then on the same instance is returned.
     */
    private var tvNewsFragment: TvNewsFragmentWrapper? = null
    private var tvPlayerFragment: TvNowPlayingFragmentWrapper? = null
    private var tvPodcastsFragment: TvPodcastsFragmentWrapper? = null
    private var tvContactFragment: TvContactFragmentWrapper? = null
    private var tvPrivacyPolicyFragment: TvPrivacyPolicyFragmentWrapper? = null

    /**
     * Runs the setup in a fixed order; the factory is registered while the adapter still has no
     * rows, because the rows are only added by the delayed task that setupUi posts.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The adapter is created before setupUi because addHeader casts it to ArrayObjectAdapter.
        super.onActivityCreated(savedInstanceState)

        //initialize the adapter
        adapter = ArrayObjectAdapter(ListRowPresenter())

        //build the UI
        setupUi()

        //add background to the UI
        handleBackground()

        //register the page fragment factory
        mainFragmentRegistry.registerFragment(PageRow::class.java, PageRowFragmentFactory())
    }

    /**
     * Removing with a null token drops every pending callback, so initHeadersMenu cannot run on a
     * fragment destroyed within its first second.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        backgroundManager?.release()
        super.onDestroy()
    }

    /**
     * Instantiate the background manager and set a drawable to it
     */
    private fun handleBackground() {
        backgroundManager = BackgroundManager.getInstance(activity)
        backgroundManager?.run {
            // With auto release off, the background stays set across onStop, which is why
            // onDestroy releases it by hand.
            isAutoReleaseOnStop = false
            attach(activity?.window)
            drawable = ColorDrawable(ResourcesCompat.getColor(resources, R.color.tv_background_color, null))
        }
    }

    /**
     * Make all transitions and add the data to the left side menu.
     */
    private fun setupUi() {
        // Headers are shown, and pressing back on a page returns focus to the header list instead
        // of leaving the screen at once.
        headersState = HEADERS_ENABLED
        isHeadersTransitionOnBackEnabled = true

        // The brand colour fills the background of the headers panel.
        brandColor = ResourcesCompat.getColor(resources, R.color.efmNewRed, null)

        //setup titles
        setupTitles()

        // The menu is filled and the entrance transition is started one second after setup, both
        // through the handler; until then the adapter holds no rows.
        handler.postDelayed({
            initHeadersMenu()
            startEntranceTransition()
        }, 1000)

    }

    /**
     * Sets the header presenter before any row is added, so every PageRow in the menu is drawn by
     * MenuItemPresenter; prepareEntranceTransition comes last, just before the posted task calls
     * startEntranceTransition.
     */
    private fun initHeadersMenu() {
        //show the title
        showTitle(true)

        headersSupportFragment.presenterSelector = ClassPresenterSelector()
            .addClassPresenter(PageRow::class.java, MenuItemPresenter())

        // If the headers view or its browse_headers_root cannot be found yet, addLogoHeader adds
        // no logo and the menu is built without it.
        addLogoHeader()
        //add headers
        addHeader(MENU_ID_LIVE_PLAYER, R.string.tv_menu_title_now_playing, true)
        addHeader(MENU_ID_NEWS, R.string.menu_news)
        addHeader(MENU_ID_PODCASTS, R.string.menu_podcast)
        addHeader(MENU_ID_PRIVACY_POLICY, R.string.label_settings_privacy_policy)
        addHeader(MENU_ID_CONTACT, R.string.menu_contact)

        prepareEntranceTransition()
    }

    /**
     * Appends a horizontally centred, full-width logo with a white background and
     * activity_vertical_margin padding above and below as the last child of the headers root; with
     * no vertical rule, RelativeLayout places it at the top.
     */
    private fun addLogoHeader() {

        val sidebar = headersSupportFragment.view?.findViewById<RelativeLayout?>(R.id.browse_headers_root)
        if (sidebar != null) {
            // Padding is cleared so that the logo can span the full width of the sidebar.
            sidebar.setPadding(0, 0, 0, 0)
            val logoView = ImageView(sidebar.context)
            sidebar.addView(logoView)
            logoView.setImageResource(R.drawable.ic_new_toolbar_logo)
            logoView.setBackgroundResource(R.color.white)
            val padding = resources.getDimensionPixelOffset(R.dimen.activity_vertical_margin)
            logoView.setPadding(0, padding, 0, padding)

            // The cast holds because addView into a RelativeLayout gives the child
            // RelativeLayout.LayoutParams.
            val layoutParams = logoView.layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * Wraps the title in a MenuItem inside a PageRow, and that header item carries the id that
     * PageRowFragmentFactory later switches on.
     */
    private fun addHeader(id: Long,
                           @StringRes titleRes: Int,
                           isNowPlayingItem: Boolean = false) {
        val pageRow = PageRow(MenuItem(id, resources.getString(titleRes), isNowPlayingItem))
        if (isNowPlayingItem) {
            (adapter as ArrayObjectAdapter).add(0, pageRow)
        } else {
            (adapter as ArrayObjectAdapter).add(pageRow)
        }
    }

    private fun setupTitles() {
        // An empty title leaves the title area blank, even though initHeadersMenu later calls
        // showTitle(true).
        title = ""
    }

    /**
     * Called by the host activity for each key press; it returns false when the now-playing page
     * was never created, is not attached or is hidden, so the activity then handles the key
     * itself.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (tvPlayerFragment?.isAdded == true && tvPlayerFragment?.isVisible == true) {
            tvPlayerFragment?.onKeyDown(keyCode, event) ?: false
        } else {
            false
        }
    }

    /**
     * Registered for PageRow, so Leanback asks it for the page to show when a header is selected.
     */
    private inner class PageRowFragmentFactory : BrowseSupportFragment.FragmentFactory<Fragment>() {
        override fun createFragment(rowObj: Any?): Fragment {
            // An object that is not a Row, or a Row with no header item, falls through to an empty
            // RowsSupportFragment.
            val row = rowObj as? Row

            if (row != null) {
                val headerItem = row.headerItem
                if (headerItem != null) {
                    // Each id returns its cached wrapper and creates it first if needed; for
                    // example, selecting news twice gives the same TvNewsFragmentWrapper both
                    // times.
                    return when (headerItem.id) {
                        MENU_ID_LIVE_PLAYER -> {
                            if (tvPlayerFragment == null) {
                                tvPlayerFragment = TvNowPlayingFragmentWrapper()
                            }
                            return tvPlayerFragment!!
                        }
                        MENU_ID_NEWS -> {
                            if (tvNewsFragment == null) {
                                tvNewsFragment = TvNewsFragmentWrapper()
                            }
                            return tvNewsFragment!!
                        }
                        MENU_ID_PODCASTS -> {
                            if (tvPodcastsFragment == null) {
                                tvPodcastsFragment = TvPodcastsFragmentWrapper()
                            }
                            return tvPodcastsFragment!!
                        }
                        MENU_ID_CONTACT -> {
                            if (tvContactFragment == null) {
                                tvContactFragment = TvContactFragmentWrapper()
                            }
                            return tvContactFragment!!
                        }
                        MENU_ID_PRIVACY_POLICY -> {
                            if (tvPrivacyPolicyFragment == null) {
                                tvPrivacyPolicyFragment = TvPrivacyPolicyFragmentWrapper()
                            }
                            return tvPrivacyPolicyFragment!!
                        }
                        else -> {
                            // Any unknown id shares the now-playing wrapper with
                            // MENU_ID_LIVE_PLAYER instead of getting a page of its own.
                            if (tvPlayerFragment == null) {
                                tvPlayerFragment = TvNowPlayingFragmentWrapper()
                            }
                            return tvPlayerFragment!!
                        }
                    }
                }
            }
            return RowsSupportFragment()
        }
    }
}
