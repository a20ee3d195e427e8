/*
 * Shows a web page inside the app. newInstance puts the URL into the fragment arguments.
 * onViewCreated then sets up the toolbar, the close button and the WebView client, and last loads
 * that URL after passing it through Utils.setParametersToUrl. The client shows the loading layout
 * while each page loads and keeps every link inside the WebView.
 */
package com.app.europafm.v3.ui.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.app.europafm.R
import com.app.europafm.databinding.FragmentWebBrowserBinding
import com.app.europafm.v1.util.Utils
import com.app.europafm.v3.base.BaseFragment
import com.app.europafm.v3.common.FirebaseScreenNamesConstants

/**
 * newInstance writes the URL under this key and onViewCreated reads it back, so both must use the
 * same string.
 */
internal const val ARG_URL_TO_LOAD = "argUrlToLoad"

class WebBrowserFragment : BaseFragment<FragmentWebBrowserBinding, WebBrowserViewModel>(WebBrowserViewModel::class) {

    override var bindingLayoutId: Int = R.layout.fragment_web_browser

    override fun getScreenName(): String? =
        FirebaseScreenNamesConstants.SCREEN_BROWSER

    companion object {

        fun newInstance(
            urlToLoad: String
        ): WebBrowserFragment {

            val bundle = Bundle()
            bundle.putString(ARG_URL_TO_LOAD, urlToLoad)

            val fragment = WebBrowserFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        setActions()

        setupWebView()

        // The client is set before loadUrl, so the first page already drives the loading layout.
        // If no URL argument exists, nothing is loaded.
        arguments?.getString(ARG_URL_TO_LOAD)?.let {
            binding.wvContent.loadUrl(Utils.setParametersToUrl(it))
        }
    }

    private fun setupToolbar() {
        binding.tvToolbarTitle.setText(R.string.title_web)
        (activity as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
    }

    private fun setActions() {
        // Close goes through the activity's back handling, not the WebView's page history.
        binding.ivClose.setOnClickListener { requireActivity().onBackPressed() }
    }

    private fun setupWebView() {
        binding.wvContent.settings.javaScriptEnabled = true
        binding.wvContent.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                // loadingLayout is nullable in the binding, and when it is null this step is
                // skipped.
                binding.loadingLayout?.startLoading()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                binding.loadingLayout?.stopLoading()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning false lets the WebView load every link itself instead of handing it to
                // another app.
                return false
            }

        }
    }

}
