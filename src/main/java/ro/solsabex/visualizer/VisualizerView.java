/*
 * Custom view that draws live audio from an android.media.audiofx.Visualizer session, a playback
 * indicator line and elapsed and total times, and reports taps as seek positions. link attaches a
 * Visualizer whose waveform callbacks replace the latest AudioData. It also posts the view itself
 * as a Runnable that invalidates every 100 ms until release removes it. Each onDraw hands the
 * latest data to every registered Renderer on an offscreen bitmap, dims that bitmap so earlier
 * frames fade into trails, then copies it to the screen. Playback position is pushed in through
 * setPosition and extrapolated from its timestamp while playing.
 */
package ro.solsabex.visualizer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.audiofx.Visualizer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import ro.solsabex.visualizer.renderer.Renderer;

public class VisualizerView extends View implements Runnable {

  public interface OnPositionSelectedListener {
    void onPositionSelected(long position);
  }

  private Canvas mCanvas;
  private Bitmap mCanvasBitmap;
  private Visualizer mVisualizer;
  private Handler mHandler;

  /**
   * Latest capture, replaced whole on each callback; while it is null, no renderer runs for it.
   */
  private AudioData mAudioData;
  private FFTData mFFTData;
  /**
   * Position in ms at mTimestamp, which is an elapsedRealtime value; a negative position hides the
   * indicator and the elapsed time.
   */
  private long mPosition;
  private long mTimestamp;
  private boolean mPlaying;
  private long mDuration;
  private int mTouchSlop;
  private float mDownX;
  private float mDownY;

  private int mTextPadding;

  private final Rect mRect = new Rect();
  /**
   * Because this is a set, adding the same renderer twice has no effect, and the drawing order
   * between renderers is not fixed.
   */
  private final Set<Renderer> mRenderers = new HashSet<Renderer>();
  private final Paint mIndicatorPaint = new Paint();
  private final Paint mFadePaint = new Paint();
  private final Paint mTextPaint = new Paint();
  private final List<OnPositionSelectedListener> mPositionListeners = new ArrayList<OnPositionSelectedListener>();

  public VisualizerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  public VisualizerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
    init();
  }

  public VisualizerView(Context context) {
    this(context, null, 0);
    init();
  }

  private void init() {
    // Multiplying by white at alpha 200 scales the buffered pixels by about 200/255 each frame,
    // which leaves fading trails of earlier renders.
    mFadePaint.setColor(Color.argb(200, 255, 255, 255));
    mFadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));

    mHandler = new Handler();

    DisplayMetrics metrics = getResources().getDisplayMetrics();
    // 4 dp and 12 sp are converted to pixels for the screen's density.
    mTextPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
        metrics);
    mTextPaint.setColor(Color.WHITE);
    mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
        12, metrics));

    mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    // The offscreen bitmap must match the view size, so the old one is recycled before a new one
    // replaces it.
    mRect.set(0, 0, w, h);
    if (mCanvasBitmap != null) {
        mCanvasBitmap.recycle();
    }
    mCanvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    mCanvas = new Canvas(mCanvasBitmap);
  }

  public void link(int audioSessionId) {
    // Releasing first keeps only one Visualizer and one redraw loop alive. A session id of 0 or
    // less just leaves the view unlinked.
    release();
    if (audioSessionId > 0) {
      try {
        mVisualizer = new Visualizer(audioSessionId);
        // Index 1 of the range is the largest capture size the device supports.
        mVisualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        Visualizer.OnDataCaptureListener listener = new Visualizer.OnDataCaptureListener() {
          @Override
          public void onWaveFormDataCapture(Visualizer visualizer, byte[] data, int samplingRate) {
            updateVisualizer(data);
          }

          @Override
          public void onFftDataCapture(Visualizer visualizer, byte[] data, int samplingRate) {
            updateVisualizerFFT(data);
          }
        };

        // Captures at half the maximum rate with waveform on and FFT off, so mFFTData changes only
        // through direct calls to updateVisualizerFFT.
        mVisualizer.setDataCaptureListener(listener, Visualizer.getMaxCaptureRate() / 2, true, false);
        mVisualizer.setScalingMode(Visualizer.SCALING_MODE_NORMALIZED);
        mVisualizer.setEnabled(true);

        mHandler.post(this);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public void addRenderer(Renderer renderer) {
    if (renderer != null) {
      mRenderers.add(renderer);
    }
  }

  public void clearRenderers() {
    mRenderers.clear();
  }

  public void release() {
    try {
      if (mVisualizer != null) {
        mVisualizer.release();
        mVisualizer = null;
      }

      // Stops the 100 ms invalidate loop that link started.
      mHandler.removeCallbacks(this);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void setDuration(long duration) {
    mDuration = duration;
  }

  public void setPosition(long position, long timestamp, boolean playing) {
    mPosition = position;
    mTimestamp = timestamp;
    mPlaying = playing;
  }

  public void setIndicatorWidth(float width) {
    mIndicatorPaint.setStrokeWidth(width);
  }

  public void setIndicatorColor(int color) {
    mIndicatorPaint.setColor(color);
  }

  public void updateVisualizer(byte[] data) {
    mAudioData = new AudioData(data);
  }

  public void updateVisualizerFFT(byte[] data) {
    mFFTData = new FFTData(data);
  }

  public void addOnPositionSelectedListener(OnPositionSelectedListener listener) {
    if (listener != null) {
      mPositionListeners.add(listener);
    }
  }

  public void removeOnPositionSelectedListener(OnPositionSelectedListener listener) {
    if (listener != null) {
      mPositionListeners.remove(listener);
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Extrapolates from the timestamp while playing, like the indicator. For example, position
    // 30000, 2000 ms later, duration 64000 gives 0.5.
    float progress = 0;
    if (mPosition > -1 && mDuration > 0) {
      progress = ((mPosition + (mPlaying ? SystemClock.elapsedRealtime() - mTimestamp : 0)) * 1f) / mDuration;
    }

    if (mAudioData != null) {
      for (Renderer r : mRenderers) {
        r.render(mCanvas, mAudioData, mRect, progress);
      }
    }

    if (mFFTData != null) {
      for (Renderer r : mRenderers) {
        r.render(mCanvas, mFFTData, mRect);
      }
    }

    // The fade runs after rendering, so each frame is drawn at full strength and then dims over
    // the following frames.
    mCanvas.drawPaint(mFadePaint);
    canvas.drawBitmap(mCanvasBitmap, 0, 0, null);

    if (mPosition > -1) {
      long position = mPosition;
      if (mPlaying) {
        position += SystemClock.elapsedRealtime() - mTimestamp;
      }

      if (mDuration > 0 && mIndicatorPaint.getStrokeWidth() > 0) {
        // For example, a width of 1000 px, position 30000 and duration 60000 give x = 500.
        float x = (getWidth() * (position * 1f)) / mDuration;
        canvas.drawLine(x, 0, x, getHeight(), mIndicatorPaint);
      }

      mTextPaint.setTextAlign(Paint.Align.LEFT);
      canvas.drawText(timeFromLong(position), mTextPadding, getHeight()
              - mTextPadding, mTextPaint);
    }

    if (mDuration > 0) {
      mTextPaint.setTextAlign(Paint.Align.RIGHT);
      canvas.drawText(timeFromLong(mDuration), getWidth() - mTextPadding,
              getHeight() - mTextPadding, mTextPaint);
    }
  }

  @Override
  public boolean onTouchEvent(final MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN: {
        mDownX = event.getX();
        mDownY = event.getY();
        // Returning true claims the gesture so that the matching ACTION_UP is delivered here.
        return true;
      }
      case MotionEvent.ACTION_UP: {
        float dx = Math.abs(mDownX - event.getX());
        float dy = Math.abs(mDownY - event.getY());
        double dist = Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
        // a release close to the press point counts as a tap that selects a position
        if (dist <= mTouchSlop) {
          // The tap's share of the width maps onto the duration: x 250 on a 1000 px view with
          // duration 200000 selects 50000.
          double percent = (double) event.getX() / getWidth();
          final long position = (long) (mDuration * percent);
          for (OnPositionSelectedListener l : mPositionListeners) {
            l.onPositionSelected(position);
          }

          performClick();
          return true;
        }
        return false;
      }
    }
    return false;
  }

  @Override
  public void run() {
    invalidate();
    // Re-posting keeps redrawing every 100 ms until release removes the callback.
    mHandler.postDelayed(this, 100);
  }

  /**
   * Formats ms as mm:ss, with an hh: prefix once an hour is reached; 3725000 gives 01:02:05 and
   * 125000 gives 02:05.
   */
  private static String timeFromLong(long time) {
    StringBuilder sb = new StringBuilder();
    long hours = time / (1000 * 60 * 60);
    if (hours > 0) {
      sb.append(String.format(Locale.ENGLISH, "%02d:", hours));
    }

    long minutes = (time % (1000 * 60 * 60)) / (1000 * 60);
    sb.append(String.format(Locale.ENGLISH, "%02d:", minutes));

    long seconds = (time % (1000 * 60)) / 1000;
    sb.append(String.format(Locale.ENGLISH, "%02d", seconds));
    return sb.toString();
  }
}
