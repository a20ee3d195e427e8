// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2:exoplayer-core), which is not served:
// only the classes and members the app calls (v3/player/PlaybackManager.kt), written from those callers.
package com.google.android.exoplayer2.analytics;

public interface AnalyticsListener {

    final class EventTime {

        /** SystemClock.elapsedRealtime() when the event happened. */
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }

    default void onAudioSessionId(EventTime eventTime, int audioSessionId) {
    }
}
