/*
 * Host fragment that lets a leanback browse screen show the TV player as a main fragment and
 * forwards remote key presses to it. On view creation it either adds a new TvPlayerFragment to its
 * container or picks up the one the fragment manager restored, and onKeyDown hands keys to
 * whichever it holds.
 */
package com.app.europafm.tv.ui.screens.nowplaying

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.leanback.app.BrowseSupportFragment
import com.app.europafm.R

class TvNowPlayingFragmentWrapper : Fragment(), BrowseSupportFragment.MainFragmentAdapterProvider {
    var tvPlayerFragment: TvPlayerFragment? = null
    /**
     * Created on first request and then reused, so the browse fragment always gets the same
     * adapter.
     */
    private val mainAdapter: BrowseSupportFragment.MainFragmentAdapter<TvNowPlayingFragmentWrapper> by lazy {
        BrowseSupportFragment.MainFragmentAdapter(this)
    }

    override fun getMainFragmentAdapter(): BrowseSupportFragment.MainFragmentAdapter<TvNowPlayingFragmentWrapper> {
        return mainAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // inflate view
        return inflater.inflate(R.layout.fragment_tv_news_wrapper, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Added only on first creation; after recreation the manager restores the child, which
        // is then picked up so that keys still reach it.
        if (childFragmentManager.findFragmentById(R.id.frag_container) == null) {
            tvPlayerFragment = TvPlayerFragment()

            // inject fragment
            childFragmentManager
                .beginTransaction()
                .replace(
                    R.id.frag_container,
                    tvPlayerFragment!!
                )
                .commitNow()
        } else {
            tvPlayerFragment = childFragmentManager.findFragmentById(R.id.frag_container) as TvPlayerFragment
        }
    }

    /**
     * Returns false, leaving the key to default handling, when no player fragment is held.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return tvPlayerFragment?.onKeyDown(keyCode, event) ?: false
    }
}
