/*
 * Sets up the TV activity with two fragments and acts as the link between them: the browse screen
 * goes in fragmentContainer and TvInvisiblePlayerFragment goes in invisiblePlayerContainer. Stream
 * requests and the query for the current podcast are passed straight to the player fragment. Key
 * presses go first to the browse screen. The public methods read lateinit fields, so they must not
 * be called before onCreate has run.
 */
package com.app.europafm.tv.ui

import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.FragmentActivity
import com.app.europafm.R
import com.app.europafm.tv.ui.screens.nowplaying.TvInvisiblePlayerFragment
import com.app.europafm.v3.common.network.models.PodcastItem

class TvMainActivity : FragmentActivity() {

    private lateinit var tvMainFragment: TvMainFragment
    private lateinit var invisiblePlayerFragment: TvInvisiblePlayerFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main_tv)

        tvMainFragment = TvMainFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, tvMainFragment)
            .commit()

        invisiblePlayerFragment = TvInvisiblePlayerFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.invisiblePlayerContainer, invisiblePlayerFragment)
            .commit()
    }

    fun onStreamPodcastClicked(podcastItem: PodcastItem) {
        invisiblePlayerFragment.streamPodcast(podcastItem)
    }

    fun onStreamLiveClicked() {
        invisiblePlayerFragment.streamLive()
    }

    fun getStreamingPodcast(): PodcastItem? =
        invisiblePlayerFragment.getStreamingPodcast()

    /**
     * Returning true marks the key as consumed, so only keys that the browse fragment declines
     * reach the default activity handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (tvMainFragment.onKeyDown(keyCode, event)) {
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }
}
