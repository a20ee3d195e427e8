/*
 * Inflates one layout with an application-only Robolectric config and checks that the generated R
 * class resolves it: the root view's id, tag and class, and a library colour's id as seen from the
 * app's R.
 */
package com.app.europafm

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    @Test
    fun layoutInflatesThroughGeneratedRAndPinnedIdsKeepTheirNumbers() {
        val view = LayoutInflater.from(RuntimeEnvironment.getApplication())
            .inflate(R.layout.fragment_navigation_host_v2, null)

        assertEquals(R.id.fragmentContainer, view.id)
        assertEquals("layout/fragment_navigation_host_v2_0", view.tag)
        assertEquals(FrameLayout::class.java, view.javaClass)
        // Passes only if the app's R and the cardview library's R give this colour the same
        // number.
        assertEquals(androidx.cardview.R.color.cardview_dark_background, R.color.cardview_dark_background)
    }
}
