/*
 * A Leanback HeaderItem with an extra showNowPlaying flag, which defaults to false.
 */
package com.app.europafm.tv.ui.view

import androidx.leanback.widget.HeaderItem

class MenuItem(id: Long, name: String, val showNowPlaying: Boolean = false) :
    HeaderItem(id, name)
