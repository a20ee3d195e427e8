// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2:exoplayer-core), which is not served:
// only the classes and members the app calls (v3/player/PlaybackManager.kt), written from those callers.
package com.google.android.exoplayer2;

public interface Player {

    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface EventListener {

        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }
    }
}
