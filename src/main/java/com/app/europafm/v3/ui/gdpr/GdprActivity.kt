/*
 * Shows the GDPR notice, records the user's acceptance, and then opens MainActivity. At creation
 * the activity registers its observers, sets up the toolbar and buttons, and then asks
 * GdprViewModel to load the notice. A successful load stops the loading layout, shows the text as
 * HTML and attaches the scroll progress bar to the content. A failed load skips the notice and
 * opens MainActivity. Agreeing stores the acceptance before opening MainActivity, while closing
 * only finishes this screen.
 */
package com.app.europafm.v3.ui.gdpr

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer

import com.app.europafm.R
import com.app.europafm.v1.util.Utils
import com.app.europafm.v3.base.BaseActivity
import com.app.europafm.v3.common.FirebaseScreenNamesConstants
import com.app.europafm.v3.common.views.LoadingLayout
import com.app.europafm.v3.controls.OnScrollCompletedListener
import com.app.europafm.v3.controls.ScrollProgressBar
import com.app.europafm.v3.ui.MainActivity

class GdprActivity : BaseActivity<GdprViewModel>(GdprViewModel::class) {

    override var bindingLayoutId = R.layout.activity_gdpr

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered before loadGdprData starts, so the load's result event has a
        // listener.
        observeData()
        setupToolbar()
        setupViews()
        viewModel.loadGdprData()
    }

    override fun getScreenName(): String? {
        return FirebaseScreenNamesConstants.SCREEN_GDPR
    }

    private fun setupToolbar() {
        findViewById<AppCompatTextView>(R.id.tvToolbarTitle).setText(R.string.settings_gdpr)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The custom tvToolbarTitle view shows the title, so the action bar's own title and up
        // arrow are hidden.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Handles the home item by finishing the screen, the same as the close icon.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupViews() {
        // Closing finishes without recording acceptance or opening MainActivity.
        findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener {
            finish()
        }
        findViewById<AppCompatButton>(R.id.btnAgree).setOnClickListener {
            // Acceptance is saved before MainActivity starts.
            viewModel.onGdprAccepted()
            startMainActivity()
        }
        // The agree button always gets the enabled background here, whatever the scroll position.
        findViewById<AppCompatButton>(R.id.btnAgree).setBackgroundResource(R.drawable.bg_d_btn_agree_enabled)
    }

    private fun observeData() {
        viewModel.gdprLoadedSuccessEvent.observe(this, Observer {
            findViewById<LoadingLayout>(R.id.loadingLayout).stopLoading()
            // Line breaks become br tags and links are wrapped before the string is parsed as
            // trimmed HTML.
            findViewById<AppCompatTextView>(R.id.tvGdprContent).setText(Utils.fromHtmlTrimmed(Utils.newLine2Br(Utils.wrapLink(it))))
            findViewById<ScrollProgressBar>(R.id.scrollProgressBar).attachToScrollView(findViewById<NestedScrollView>(R.id.nswContent),
                object : OnScrollCompletedListener {
                    override fun onScrollCompleted(isCompleted: Boolean) {
                    }
                })
        })
        viewModel.gdprDataLoadedErrorEvent.observe(this, Observer {
            // A failed or empty load does not block the user; the flow goes straight on to
            // MainActivity.
            startMainActivity()
        })
    }

    private fun startMainActivity() {
        // The notification's type/id/url extras from the splash go on to MainActivity.
        startActivity(Intent(this, MainActivity::class.java).putExtras(intent))
        // Finishing removes this screen from the back stack, so Back from MainActivity does not
        // return to the notice.
        finish()
    }
}
