@file:JvmName("WebBrowserFragmentKt")

package com.app.europafm.v3.ui.webview

/**
 * Bundle key written by newInstance and read in onViewCreated.
 */
internal const val ARG_URL_TO_LOAD = "argUrlToLoad"
