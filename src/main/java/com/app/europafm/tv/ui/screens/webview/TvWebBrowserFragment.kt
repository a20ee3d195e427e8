/*
 * Shows one web page on TV. newInstance stores the address in the arguments, and onViewCreated
 * configures the WebView before loading that address after passing it through
 * Utils.setParametersToUrl. The WebViewClient starts and stops the loadingLayout indicator as
 * pages begin and finish, and it keeps every navigation inside the WebView.
 */
package com.app.europafm.tv.ui.screens.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import com.app.europafm.R
import com.app.europafm.v1.util.Utils
import com.app.europafm.v3.common.views.LoadingLayout

/**
 * Bundle key written by newInstance and read back in onViewCreated.
 */
private const val ARG_URL_TO_LOAD = "argUrlToLoad"

class TvWebBrowserFragment : Fragment() {
    companion object {
        /**
         * Carrying the address in arguments lets the fragment manager recreate the fragment with
         * the same page.
         */
        fun newInstance(urlToLoad: String): TvWebBrowserFragment {
            return TvWebBrowserFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_URL_TO_LOAD, urlToLoad)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tv_web_browser, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup must run before loadUrl so that JavaScript and the client are in place for the
        // first page.
        setupWebView()
        arguments?.let {
            // With no arguments, or no string under the key, nothing is loaded and the WebView
            // stays blank.
            it.getString(ARG_URL_TO_LOAD)?.let { url ->
                requireView().findViewById<WebView>(R.id.wvContent)
                    .loadUrl(Utils.setParametersToUrl(url))
            }
        }
    }

    private fun setupWebView() {
        requireView().findViewById<WebView>(R.id.wvContent).apply {
            settings.javaScriptEnabled = true
        }
        requireView().findViewById<WebView>(R.id.wvContent).apply {
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // The safe calls skip the indicator once the view is gone or if the layout has
                    // no loadingLayout.
                    this@TvWebBrowserFragment.view?.findViewById<LoadingLayout>(R.id.loadingLayout)?.startLoading()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    this@TvWebBrowserFragment.view?.findViewById<LoadingLayout>(R.id.loadingLayout)?.stopLoading()
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Returning false makes the WebView load every link itself rather than passing
                    // it to another app.
                    return false
                }
            }
        }
    }
}
