/*
 * Lets the news rows screen appear as a page inside a Leanback BrowseSupportFragment. It supplies
 * a lazily created MainFragmentAdapter and inflates a layout with frag_container. On first view
 * creation, it puts a TvNewsRowsFragment there as a child fragment.
 */
package com.app.europafm.tv.ui.screens.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.leanback.app.BrowseSupportFragment.MainFragmentAdapter
import androidx.leanback.app.BrowseSupportFragment.MainFragmentAdapterProvider
import com.app.europafm.R
import com.app.europafm.tv.ui.screens.news.rows.TvNewsRowsFragment

class TvNewsFragmentWrapper : Fragment(), MainFragmentAdapterProvider {

    private val fragmentAdapter by lazy { MainFragmentAdapter<TvNewsFragmentWrapper>(this) }
    /**
     * This is assigned only when the child is created here, so it is null when the child was
     * restored.
     */
    private var tvNewsRowsFragment: TvNewsRowsFragment? = null

    override fun getMainFragmentAdapter(): MainFragmentAdapter<TvNewsFragmentWrapper> = fragmentAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tv_news_wrapper, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A restored child already occupies the container after recreation, so a new one is
        // created only when the container is empty.
        if (childFragmentManager.findFragmentById(R.id.frag_container) == null) {
            tvNewsRowsFragment = TvNewsRowsFragment()
            // This commits synchronously, so the rows fragment is attached by the time
            // onViewCreated finishes.
            childFragmentManager.beginTransaction()
                    .replace(R.id.frag_container, tvNewsRowsFragment!!)
            .commitNow();
        }
    }
}
