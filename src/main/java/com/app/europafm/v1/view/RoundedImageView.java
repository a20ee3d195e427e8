/*
 * Image view that shows a rounded copy of its own normal rendering. A change of size, drawable or
 * corners calls resetDrawable, which cancels the pending job and submits a new render to the
 * shared worker. The worker draws the view into a pooled bitmap, masks it with the corner path,
 * stores the result in mBitmap and posts an invalidate. onDraw then paints that cached bitmap, or
 * the plain image while there is none, and both sides take the view's lock when they touch
 * mBitmap.
 */
package com.app.europafm.v1.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.app.europafm.R;
import com.app.europafm.v1.util.BitmapProvider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Image view that draws its content clipped to rounded corners,
 * set through {@link #setCorners(float, float, float, float)} or the layout attributes.
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * Stays false until init finishes. The superclass constructor can call setImageDrawable before
     * init has read the corners, and resetDrawable must not run then.
     */
    private boolean isCreated;
    /**
     * Latest rounded rendering, or null while none exists; onDraw falls back to plain drawing when
     * it is null.
     */
    private Bitmap mBitmap;
    /**
     * A single worker thread shared by every view, so renders run one at a time in submission
     * order and no view leaves an idle thread behind.
     */
    private static final ExecutorService service = Executors.newSingleThreadExecutor();
    /**
     * Pending render job, kept so that a newer request can cancel it.
     */
    private Future<Bitmap> mFuture;

    /**
     * Radii in the order top-left, top-right, bottom-right, bottom-left, the same order getPath
     * reads them.
     */
    private final float[] mCorners = new float[4];

    public RoundedImageView(@NonNull Context context) {
        super(context);
        init(null, 0);
    }

    public RoundedImageView(@NonNull Context context,
                            @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public RoundedImageView(@NonNull Context context,
                            @Nullable AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(@Nullable AttributeSet attrs,
                      int defStyle) {
        if (attrs != null) {
            // Load attributes
            final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                    attrs, R.styleable.RoundedImageView, defStyle, 0);

            try {

                float radius = a.getDimension(R.styleable.RoundedImageView_radius, 0);

                // A positive radius attribute wins over the four per-corner attributes; otherwise
                // each missing corner defaults to 0.
                if (radius > 0) {
                    setCorners(radius, radius, radius, radius);
                } else {
                    mCorners[0] = a.getDimension(R.styleable.RoundedImageView_rounded_top_left, 0);
                    mCorners[1] = a.getDimension(R.styleable.RoundedImageView_rounded_top_right, 0);
                    mCorners[2] = a.getDimension(R.styleable.RoundedImageView_rounded_bottom_right, 0);
                    mCorners[3] = a.getDimension(R.styleable.RoundedImageView_rounded_bottom_left, 0);

                    // isCreated is still false at this point, so no render is submitted; the first
                    // one comes from layout or a later drawable change.
                    setCorners(mCorners[0], mCorners[1], mCorners[2], mCorners[3]);
                }

            } finally {
                a.recycle();
            }
        }

        isCreated = true;
    }

    @Override
    protected void onLayout(boolean changed,
                            int left,
                            int top,
                            int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The cached bitmap is sized to the view, so a render is needed only when the bounds
        // change.
        if (changed) {
            resetDrawable();
        }
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        resetDrawable();
    }

    public void setCorners(float topLeft,
                           float topRight,
                           float bottomRight,
                           float bottomLeft) {
        mCorners[0] = topLeft;
        mCorners[1] = topRight;
        mCorners[2] = bottomRight;
        mCorners[3] = bottomLeft;
        resetDrawable();
    }

    private void resetDrawable() {
        if (isCreated) {
            // Only the newest request should finish; cancel(true) also interrupts a job that has
            // already started.
            if (mFuture != null && !mFuture.isDone()) {
                mFuture.cancel(true);
            }

            mFuture = service.submit(this::doWorkInBackground);
        }
    }

    /**
     * The old bitmap has to be cleared before drawing, because super.draw calls this class's
     * onDraw and must take its plain path rather than paint the previous rounded result. At zero
     * width or height mBitmap stays null and the view draws normally.
     */
    private Bitmap doWorkInBackground() {
        synchronized (this) {
            if (mBitmap != null) {
                mBitmap.recycle();
                mBitmap = null;
            }
        }

        if (getWidth() > 0 && getHeight() > 0) {
            BitmapProvider bitmapProvider = BitmapProvider.get(getContext());
            Bitmap bitmap = bitmapProvider.getBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            super.draw(new Canvas(bitmap));

            // getRoundedCornerBitmap writes into a new bitmap, so the pooled scratch bitmap can go
            // back to the pool right after.
            mBitmap = getRoundedCornerBitmap(bitmap, null, mCorners);
            bitmapProvider.putBitmap(bitmap);
        }

        // Runs on the worker thread, so the redraw is posted to the UI thread instead of calling
        // invalidate.
        postInvalidate();
        return mBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        synchronized (this) {
            if (mBitmap != null) {
                canvas.drawBitmap(mBitmap, 0, 0, null);
            } else {
                super.onDraw(canvas);
            }
        }
    }

    /**
     * Same size: reused as is. Larger in either dimension, or before KitKat: recycled and replaced
     * by a new bitmap. Otherwise it is reconfigured to the source size. Any exception on these
     * paths is printed and a new bitmap is created.
     */
    private static Bitmap reuseOrCreate(@Nullable Bitmap reusable,
                                        @NonNull Bitmap src) {
        try {
            if (reusable != null) {
                if (reusable.getWidth() == src.getWidth()
                        && reusable.getHeight() == src.getHeight()) {
                    return reusable;

                } else if (reusable.getWidth() > src.getWidth()
                        || reusable.getHeight() > src.getHeight()
                        || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    reusable.recycle();
                    return Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
                }

                reusable.reconfigure(src.getWidth(), src.getHeight(), src.getConfig());

                return reusable;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /**
     * Paints the corner path opaque on a transparent canvas, then draws the source with SRC_IN,
     * which keeps source pixels only where the path covered; the grey colour matters only for its
     * alpha.
     */
    public static Bitmap getRoundedCornerBitmap(@NonNull Bitmap bitmap,
                                                @Nullable Bitmap output,
                                                float[] corners) {
        output = reuseOrCreate(output, bitmap);

        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        final int color = 0xff424242;
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawPath(getPath(bitmap.getWidth(), bitmap.getHeight(), corners), paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }

    /**
     * Builds a clockwise outline from quarter arcs, each in a square twice its radius, joined by
     * straight edges. Example: w 100, h 50 and all radii 10 start at (10,0); the first arc sits in
     * (80,0,100,20) and runs from 270 to 360 degrees. A radius of 0 collapses its arc to a sharp
     * corner.
     */
    public static Path getPath(float w,
                               float h,
                               float[] rad) {
        Path p = new Path();

        p.moveTo(rad[0], 0);
        p.arcTo(new RectF(w - rad[1] * 2, 0, w, rad[1] * 2), 270, 90, false);
        p.arcTo(new RectF(w - rad[2] * 2, h - rad[2] * 2, w, h), 0, 90, false);
        p.arcTo(new RectF(0, h - rad[3] * 2, rad[3] * 2, h), 90, 90, false);
        p.arcTo(new RectF(0, 0, rad[0] * 2, rad[0] * 2), 180, 90, false);

        p.close();
        return p;
    }
}
