/*
 * Embeds a web page in a Leanback browse screen: it supplies the browse fragment with its adapter
 * and, the first time a view is built, places a TvWebBrowserFragment for a fixed privacy-policy
 * address into frag_container.
 */
package com.app.europafm.tv.ui.screens.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.leanback.app.BrowseSupportFragment.MainFragmentAdapter
import androidx.leanback.app.BrowseSupportFragment.MainFragmentAdapterProvider

import com.app.europafm.R
import com.app.europafm.tv.ui.screens.webview.TvWebBrowserFragment

class TvPrivacyPolicyFragmentWrapper : Fragment(), MainFragmentAdapterProvider {
    private var tvWebBrowserFragment: TvWebBrowserFragment? = null
    /**
     * Built on the first getMainFragmentAdapter call and then reused, so the browse fragment
     * always gets the same adapter instance.
     */
    private val adapter = lazy { MainFragmentAdapter(this) }

    override fun getMainFragmentAdapter(): MainFragmentAdapter<TvPrivacyPolicyFragmentWrapper> =
        adapter.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tv_news_wrapper, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a configuration change the child fragment manager restores the earlier browser
        // child, so this check stops a second one from being added.
        if (childFragmentManager.findFragmentById(R.id.frag_container) == null) {
            tvWebBrowserFragment = TvWebBrowserFragment.newInstance("https://www.radio.example/privacy-policy/")
            // commitNow runs synchronously, so the child is attached before onViewCreated returns.
            childFragmentManager.beginTransaction()
                .replace(R.id.frag_container, tvWebBrowserFragment!!)
                .commitNow()
        }
    }
}
