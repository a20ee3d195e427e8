// Stand-in for OneSignal 3.x (com.onesignal:OneSignal), which is not served: only the classes and
// members the app calls (v3/App.kt, v3/ui/settings/SettingsFragment.kt), written from those callers.
package com.onesignal;

import org.json.JSONException;
import org.json.JSONObject;

public class OSNotification {

    public OSNotificationPayload payload;

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            JSONObject payloadJson = new JSONObject();
            if (payload != null) {
                payloadJson.put("launchURL", payload.launchURL);
            }
            json.put("payload", payloadJson);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
