/*
 * Sets up app-wide services at process start and handles OneSignal push events. onCreate
 * configures logging, starts Koin with four modules, installs an RxJava error handler, then
 * initializes OneSignal with this class as both handlers. Opening a notification restarts the UI
 * at SplashActivity, carrying any launch URL.
 */
package com.app.europafm.v3

import android.content.Intent

import androidx.multidex.MultiDexApplication

import com.app.europafm.v1.model.NotificationData
import com.app.europafm.v1.storage.SettingsManager
import com.app.europafm.v1.util.Constants
import com.app.europafm.v3.ui.splash.SplashActivity
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger

import io.reactivex.plugins.RxJavaPlugins

import org.koin.android.ext.android.startKoin
import org.koin.log.EmptyLogger

import timber.log.Timber

class App : MultiDexApplication(), OneSignal.NotificationOpenedHandler, OneSignal.NotificationReceivedHandler {

    override fun onCreate() {
        super.onCreate()

        Logger.addLogAdapter(AndroidLogAdapter())

        startKoin(
            this,
            listOf(commonModule, networkModule, repositoryModule, viewModelModule),
            logger = EmptyLogger()
        )

        // Without a global handler, RxJava 2 rethrows errors that cannot be delivered to a
        // subscriber, which would crash the app, so they are only logged.
        RxJavaPlugins.setErrorHandler { Timber.e(it) }

        OneSignal.startInit(this)
            .setNotificationOpenedHandler(this)
            .setNotificationReceivedHandler(this)
            .unsubscribeWhenNotificationsAreDisabled(true)
            .init()

        // Runs after init so the subscription matches the stored user preference on every launch.
        OneSignal.setSubscription(SettingsManager(this).hasNotificationsEnabled())
    }

    override fun notificationOpened(result: OSNotificationOpenResult) {
        val intent = Intent(this, SplashActivity::class.java)
        // NEW_TASK is required when starting an activity from the Application context, and
        // CLEAR_TASK discards any existing back stack.
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        try {
            val notification: OSNotification = result.notification
            if (notification.payload.launchURL != null) {
                val notificationData = NotificationData()
                notificationData.url = notification.payload.launchURL
                intent.putExtra(Constants.EXTRA_NOTIFICATION_DATA, notificationData)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reached even if reading the payload throws, so the app still opens, just without
        // notification data.
        startActivity(intent)
    }

    override fun notificationReceived(notification: OSNotification) {
        try {
            Timber.d("notificationReceived: %s", notification.toJSONObject())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
