/*
 * Lets a ViewPager2 show parts of its neighbouring pages by turning off clipping, keeping three
 * pages offscreen and shifting each page toward the current one.
 */
package com.app.europafm.v3.ui.home.widgets

import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.setShowSideItems(pageMarginPx: Int, offsetPx: Int) {
    clipToPadding = false
    clipChildren = false
    offscreenPageLimit = 3
    setPageTransformer { page, position ->
        val translationOffset = (offsetPx * 2 + pageMarginPx) * -position
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            val isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
            if (isRtl) {
                page.translationX = -translationOffset
            } else {
                page.translationX = translationOffset
            }
        } else {
            page.translationY = translationOffset
        }
    }
}
