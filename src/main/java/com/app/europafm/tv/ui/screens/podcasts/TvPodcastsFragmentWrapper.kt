/*
 * Hosts the podcast rows inside the main area of a BrowseSupportFragment. It hands the browse
 * fragment a MainFragmentAdapter and, once its view exists, places a TvPodcastsRowsFragment into
 * frag_container. The child is added only when the container is empty, so after recreation the
 * restored child is kept instead of a second one being stacked on it.
 */
package com.app.europafm.tv.ui.screens.podcasts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.leanback.app.BrowseSupportFragment
import com.app.europafm.R

class TvPodcastsFragmentWrapper : Fragment(), BrowseSupportFragment.MainFragmentAdapterProvider {

    /**
     * Set only when this wrapper creates the child itself; after a restore it stays null.
     */
    private var tvPodcastsRowsFragment: TvPodcastsRowsFragment? = null

    /**
     * Lazy, so the browse fragment gets the same adapter instance on every call.
     */
    private val fragmentAdapter by lazy {
        BrowseSupportFragment.MainFragmentAdapter(this)
    }

    override fun getMainFragmentAdapter(): BrowseSupportFragment.MainFragmentAdapter<TvPodcastsFragmentWrapper> {
        return fragmentAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tv_news_wrapper, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (childFragmentManager.findFragmentById(R.id.frag_container) == null) {
            tvPodcastsRowsFragment = TvPodcastsRowsFragment()
            tvPodcastsRowsFragment?.let {
                childFragmentManager
                    .beginTransaction()
                    .replace(R.id.frag_container, it)
                    .commitNow()
            }
        }
    }
}
