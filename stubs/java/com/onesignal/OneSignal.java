// Stand-in for OneSignal 3.x (com.onesignal:OneSignal), which is not served: only the classes and
// members the app calls (v3/App.kt, v3/ui/settings/SettingsFragment.kt), written from those callers.
// No push service is reached: it keeps the handlers and the subscription state, so a run can read them
// and hand a notification to the app's handlers.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public static class Builder {

        private NotificationOpenedHandler openedHandler;
        private NotificationReceivedHandler receivedHandler;

        private Builder() {
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            openedHandler = handler;
            return this;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            receivedHandler = handler;
            return this;
        }

        /** No notification permission is watched here, so there is nothing to unsubscribe from. */
        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        public void init() {
            notificationOpenedHandler = openedHandler;
            notificationReceivedHandler = receivedHandler;
        }
    }

    private static NotificationOpenedHandler notificationOpenedHandler;
    private static NotificationReceivedHandler notificationReceivedHandler;
    private static boolean subscription = true;

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static void setSubscription(boolean enable) {
        subscription = enable;
    }

    public static boolean getSubscription() {
        return subscription;
    }

    public static NotificationOpenedHandler getNotificationOpenedHandler() {
        return notificationOpenedHandler;
    }

    public static NotificationReceivedHandler getNotificationReceivedHandler() {
        return notificationReceivedHandler;
    }
}
