/*
 * Lets the contact screen appear as a page inside a Leanback BrowseSupportFragment. It hands out a
 * lazily built MainFragmentAdapter and inflates a layout holding frag_container. When the view is
 * created, it places a TvContactFragment in that container as a child fragment.
 */
package com.app.europafm.tv.ui.screens.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.leanback.app.BrowseSupportFragment.MainFragmentAdapter
import androidx.leanback.app.BrowseSupportFragment.MainFragmentAdapterProvider
import com.app.europafm.R

class TvContactFragmentWrapper : Fragment(), MainFragmentAdapterProvider {

    private val fragmentAdapter by lazy { MainFragmentAdapter<TvContactFragmentWrapper>(this) }
    /**
     * This is set only when this wrapper creates the child itself. It stays null when the child
     * manager restores an existing child.
     */
    private var tvContactFragment: TvContactFragment? = null

    override fun getMainFragmentAdapter(): MainFragmentAdapter<TvContactFragmentWrapper> = fragmentAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tv_news_wrapper, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After recreation, the child fragment manager has already restored the child. Skipping it
        // then prevents a second TvContactFragment from being added.
        if (childFragmentManager.findFragmentById(R.id.frag_container) == null) {
            tvContactFragment = TvContactFragment()
            // commitNow commits synchronously, so the child is attached before onViewCreated
            // returns.
            childFragmentManager.beginTransaction()
                    .replace(R.id.frag_container, tvContactFragment!!)
                    .commitNow();
        }
    }
}
