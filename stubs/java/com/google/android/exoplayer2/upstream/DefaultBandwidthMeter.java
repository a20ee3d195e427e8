// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2:exoplayer-core), which is not served:
// only the classes and members the app calls (v3/player/PlaybackManager.kt), written from those callers.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements TransferListener {
}
