// Stand-in for play-services-ads 19.x (com.google.android.gms:play-services-ads), which is not served:
// only the classes and members the app calls (v3/ui/MainActivity.kt), written from those callers.
// No ad service is reached: no ad is ever loaded.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        /** No ad is requested, so the test devices are not used. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
