/*
 * Wraps the private "settings" preferences file. Each instance reads and writes the same
 * notifications_enabled key, so several instances share one value.
 */
package com.app.europafm.v1.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's app settings, kept in SharedPreferences.
 */
public class SettingsManager {

    private static final String PREFERENCES_NAME = "settings";
    private static final String KEY_NOTIFICATIONS_ENABLED = "notifications_enabled";

    private final SharedPreferences mPreferences;

    public SettingsManager(Context context) {
        mPreferences = context.getApplicationContext()
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Push notifications are on until the user turns them off.
     */
    public boolean hasNotificationsEnabled() {
        return mPreferences.getBoolean(KEY_NOTIFICATIONS_ENABLED, true);
    }

    public void setNotificationsEnabled(boolean enabled) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // read right after already sees the new value.
        mPreferences.edit().putBoolean(KEY_NOTIFICATIONS_ENABLED, enabled).apply();
    }
}
