/*
 * Shows the splash screen while SplashViewModel preloads data, then opens the screen the view
 * model picks, passing along any notification keys from the launching intent. Loading starts in
 * onCreate once the observer is attached. When the data-loaded event arrives, the next screen is
 * started no sooner than SECONDS_3 after this activity was created. A launch intent whose
 * NotificationData carries a URL opens that URL and closes the splash instead.
 */
package com.app.europafm.v3.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.app.europafm.R
import com.app.europafm.v1.model.NotificationData
import com.app.europafm.v1.util.Constants
import com.app.europafm.v1.util.Utils
import com.app.europafm.v3.base.BaseActivity
import com.app.europafm.v3.common.FirebaseScreenNamesConstants
import com.app.europafm.v3.common.NOTIFICATION_KEY_ID
import com.app.europafm.v3.common.NOTIFICATION_KEY_TYPE
import com.app.europafm.v3.common.NOTIFICATION_KEY_URL
import timber.log.Timber

/**
 * Minimum time the splash stays visible, in milliseconds.
 */
private const val SECONDS_3 = 3_000

class SplashActivity : BaseActivity<SplashViewModel>(SplashViewModel::class) {

    /**
     * Taken when the instance is constructed, so it marks the start of the minimum display time.
     */
    private val startTimestamp = System.currentTimeMillis()
    override var bindingLayoutId: Int = R.layout.activity_splash
    override fun getScreenName(): String =
        FirebaseScreenNamesConstants.SCREEN_SPLASH

    /**
     * Filled by processNotification and read only when startNextScreen builds its intent, so the
     * latest intent's values are the ones forwarded.
     */
    private var notificationFieldType: String? = null
    private var notificationFieldId: String? = null
    private var notificationFieldUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeData()
        viewModel.loadMenuData()
        processNotification(intent)
    }

    /**
     * Re-reading the new intent replaces the stored notification fields, and replaces them with
     * null for keys it lacks.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        processNotification(intent)
    }

    private fun observeData() {
        // Keep the splash visible for at least SECONDS_3 milliseconds
        viewModel.dataLoadedEvent.observe(this, Observer { screenToBeLaunched ->
            val elapsed = System.currentTimeMillis() - startTimestamp
            // Example: if loading ends 1200 ms after creation, the launch is posted with a 1800 ms
            // delay; if it ends at 3500 ms, the launch happens at once.
            if (elapsed < SECONDS_3) {
                Handler(Looper.myLooper()!!).postDelayed({ startNextScreen(screenToBeLaunched) }, SECONDS_3 - elapsed)
            } else {
                startNextScreen(screenToBeLaunched)
            }
        })
    }

    /**
     * Copies the stored notification fields into the next screen's intent, then finishes so the
     * splash is left off the back stack.
     */
    fun startNextScreen(clazz: Class<*>) {
        val intent = Intent(this, clazz)
        intent.putExtra(NOTIFICATION_KEY_TYPE, notificationFieldType)
        intent.putExtra(NOTIFICATION_KEY_ID, notificationFieldId)
        intent.putExtra(NOTIFICATION_KEY_URL, notificationFieldUrl)
        startActivity(intent)
        finish()
    }

    private fun processNotification(intent: Intent?) : Boolean {
        Timber.d("checkNotification: %s", intent)
        intent?.let {
            val notificationData = it.getSerializableExtra(Constants.EXTRA_NOTIFICATION_DATA) as NotificationData?
            Timber.d("checkNotification2: %s", notificationData)
            // A notification URL takes priority: the URL is opened and the splash closes without
            // reading the other keys.
            if (notificationData?.url != null) {
                Utils.openUrl(this, notificationData.url)
                finish()
                return true
            } else {
                // Values are read with get and toString, so any extra type is accepted and stored
                // as text.
                intent.extras?.let { bundle ->
                    notificationFieldType = bundle.get(NOTIFICATION_KEY_TYPE)?.toString()
                    notificationFieldId = bundle.get(NOTIFICATION_KEY_ID)?.toString()
                    notificationFieldUrl = bundle.get(NOTIFICATION_KEY_URL)?.toString()
                }
            }
        }
        return false
    }

}
