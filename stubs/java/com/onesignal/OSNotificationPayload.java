// Stand-in for OneSignal 3.x (com.onesignal:OneSignal), which is not served: only the classes and
// members the app calls (v3/App.kt, v3/ui/settings/SettingsFragment.kt), written from those callers.
package com.onesignal;

public class OSNotificationPayload {

    public String launchURL;
}
