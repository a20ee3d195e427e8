// Stand-in for com.google.firebase:firebase-analytics, which is not served: only what the app calls
// (v3/ui/player/full/SleepTimePickerDialog.kt), written from that caller.
// No analytics service is reached: screen reports go nowhere.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;

public final class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
    }
}
