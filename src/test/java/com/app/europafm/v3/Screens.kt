package com.app.europafm.v3

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.R
import com.app.europafm.TestHost
import com.app.europafm.tapToolbarButton
import com.app.europafm.v3.ui.MainActivity
import com.app.europafm.v3.ui.webview.WebBrowserFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What a user sees and touches on the phone screens, for the job tests of this folder. */

/** The screen on top of the current tab. */
fun MainActivity.top(): Fragment =
    supportFragmentManager.findFragmentById(R.id.navigationHostFragmentContainer)!!.childFragmentManager.fragments.last()

/** The screen on top of the current tab once it is a [T] that shows [id]. */
inline fun <reified T : Fragment> MainActivity.screen(id: Int): T {
    TestHost.waitUntil { (top() as? T)?.find(id)?.isShown == true }
    return top() as T
}

fun Fragment.find(id: Int): View? = view?.findViewById(id)

fun Fragment.click(id: Int) = find(id)!!.performClick()

fun Fragment.text(id: Int): String = (find(id) as TextView).text.toString()

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** The rows of [fragment]'s list [id] once it shows [count] of them. */
fun rows(fragment: Fragment, id: Int, count: Int): List<View> {
    var list: RecyclerView? = null
    TestHost.waitUntil {
        list = fragment.find(id) as RecyclerView?
        list?.let { it.isShown && it.childCount >= count } == true
    }
    return (0 until count).map { list!!.findViewHolderForAdapterPosition(it)!!.itemView }
}

/** Taps the toolbar's home button of the screen on top, then the side menu's row [rowId]. */
fun MainActivity.openFromMenu(rowId: Int) {
    tapToolbarButton(top())
    TestHost.waitUntil { findViewById<View>(rowId)?.isShown == true }
    findViewById<View>(rowId)!!.performClick()
}

/** The intent that [action] starts for another app, if any. */
fun startedBy(action: () -> Unit): Intent? {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    while (app.nextStartedActivity != null) Unit
    action()
    return app.nextStartedActivity
}

fun started(action: () -> Unit): Intent = startedBy(action)!!

/** The in-app browser once it is over [this] (its page loads while its spinner turns). */
fun MainActivity.browser(): WebBrowserFragment {
    TestHost.waitUntil { supportFragmentManager.fragments.any { it is WebBrowserFragment && it.find(R.id.toolbar)?.isShown == true } }
    return supportFragmentManager.fragments.filterIsInstance<WebBrowserFragment>().single()
}

val WebBrowserFragment.loadedUrl: String get() = shadowOf(find(R.id.wvContent) as WebView).lastLoadedUrl
