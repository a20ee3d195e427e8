// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2:exoplayer-core), which is not served:
// only the classes and members the app calls (v3/player/PlaybackManager.kt), written from those callers.
// It plays through android.media.MediaPlayer and reports what that player reports: BUFFERING while it
// prepares or seeks, READY once prepared or the seek is done, ENDED on completion, IDLE after stop or an error; errors as
// ExoPlaybackException. MediaPlayer calls back on the main thread, so the listeners run there.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer {

    public static final class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context);
        }
    }

    /** ExoPlayer's C.TIME_UNSET: no duration is known. */
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<AnalyticsListener> analyticsListeners = new CopyOnWriteArrayList<>();

    /** The player of the prepared source; null while idle. */
    private MediaPlayer mediaPlayer;
    private int playbackState = Player.STATE_IDLE;
    private boolean playWhenReady;
    private float volume = 1f;
    /** ExoPlayer's C.AUDIO_SESSION_ID_UNSET (0) until the first source is prepared. */
    private int audioSessionId;
    /**
     * The position while MediaPlayer can't tell it: a seek before it is prepared or not yet done, the last
     * position after stop.
     */
    private long positionMs;
    private boolean seeking;
    /** MediaPlayer is prepared: it tells position and duration, and can start, pause and seek. */
    private boolean prepared;

    private SimpleExoPlayer(Context context) {
        this.context = context;
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void addAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.add(listener);
    }

    public int getAudioSessionId() {
        return audioSessionId;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (isPrepared() && playbackState != Player.STATE_ENDED && playWhenReady != this.playWhenReady) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
        updateState(playWhenReady, playbackState);
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public long getCurrentPosition() {
        return isPrepared() && !seeking ? mediaPlayer.getCurrentPosition() : positionMs;
    }

    public long getDuration() {
        long duration = isPrepared() ? mediaPlayer.getDuration() : -1;
        return duration < 0 ? TIME_UNSET : duration;
    }

    /** Starts preparing the source from its beginning: BUFFERING now, READY when MediaPlayer is prepared. */
    public void prepare(MediaSource mediaSource) {
        releaseMediaPlayer();
        positionMs = 0;
        seeking = false;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(this::onPrepared);
        player.setOnSeekCompleteListener(mp -> {
            if (mp == mediaPlayer) {
                seeking = false;
                if (playbackState == Player.STATE_BUFFERING) {
                    updateState(playWhenReady, Player.STATE_READY);
                }
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mp == mediaPlayer) {
                updateState(playWhenReady, Player.STATE_ENDED);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mediaPlayer) {
                fail(new ExoPlaybackException("what " + what + ", extra " + extra, null));
            }
            return true;
        });
        player.setVolume(volume, volume);
        updateState(playWhenReady, Player.STATE_BUFFERING);
        try {
            player.setDataSource(context, ((ExtractorMediaSource) mediaSource).getUri());
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | SecurityException e) {
            // ExoPlayer reports a source that can't be opened later, from its playback thread.
            mainHandler.post(() -> {
                if (player == mediaPlayer) {
                    fail(new ExoPlaybackException(e.getMessage(), e));
                }
            });
        }
    }

    public void seekTo(long positionMs) {
        if (!isPrepared()) {
            this.positionMs = positionMs;
            return;
        }
        this.positionMs = positionMs;
        seeking = true;
        mediaPlayer.seekTo((int) positionMs);
        if (playbackState == Player.STATE_ENDED && playWhenReady) {
            mediaPlayer.start();
        }
        // Like ExoPlayer, a seek buffers until it is done.
        updateState(playWhenReady, Player.STATE_BUFFERING);
    }

    public void stop() {
        positionMs = getCurrentPosition();
        releaseMediaPlayer();
        updateState(playWhenReady, Player.STATE_IDLE);
    }

    /** Frees the MediaPlayer; the listeners hear nothing more. */
    public void release() {
        releaseMediaPlayer();
        playbackState = Player.STATE_IDLE;
        listeners.clear();
        analyticsListeners.clear();
    }

    private void onPrepared(MediaPlayer mp) {
        if (mp != mediaPlayer) {
            return;
        }
        prepared = true;
        if (positionMs > 0) {
            seeking = true;
            mp.seekTo((int) positionMs);
        }
        if (playWhenReady) {
            mp.start();
        }
        int sessionId = mp.getAudioSessionId();
        if (sessionId != audioSessionId) {
            audioSessionId = sessionId;
            AnalyticsListener.EventTime eventTime = new AnalyticsListener.EventTime(SystemClock.elapsedRealtime());
            for (AnalyticsListener listener : analyticsListeners) {
                listener.onAudioSessionId(eventTime, sessionId);
            }
        }
        updateState(playWhenReady, Player.STATE_READY);
    }

    private void fail(ExoPlaybackException error) {
        releaseMediaPlayer();
        for (Player.EventListener listener : listeners) {
            listener.onPlayerError(error);
        }
        updateState(playWhenReady, Player.STATE_IDLE);
    }

    private boolean isPrepared() {
        return mediaPlayer != null && prepared;
    }

    private void releaseMediaPlayer() {
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** Like ExoPlayer, the listeners hear of a change of playWhenReady or of the state, not of a repeat. */
    private void updateState(boolean playWhenReady, int playbackState) {
        if (playWhenReady == this.playWhenReady && playbackState == this.playbackState) {
            return;
        }
        this.playWhenReady = playWhenReady;
        this.playbackState = playbackState;
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
