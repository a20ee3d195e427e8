// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2:exoplayer-core), which is not served:
// only the classes and members the app calls (v3/player/PlaybackManager.kt), written from those callers.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

/** The media at one URI; SimpleExoPlayer hands the URI to android.media.MediaPlayer. */
public final class ExtractorMediaSource implements MediaSource {

    public interface EventListener {
    }

    private final Uri uri;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory,
            Handler eventHandler, EventListener eventListener) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
