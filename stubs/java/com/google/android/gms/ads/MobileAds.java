// Stand-in for play-services-ads 19.x (com.google.android.gms:play-services-ads), which is not served:
// only the classes and members the app calls (v3/ui/MainActivity.kt), written from those callers.
// No ad service is reached: no ad is ever loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
