/*
 * Keeps one process-wide Glide LruBitmapPool so views can borrow and return scratch bitmaps
 * instead of allocating new ones. get creates the single instance lazily under a class lock, the
 * pool size comes from Glide's MemorySizeCalculator for the device, and getBitmap and putBitmap
 * pass straight through to that pool.
 */
package com.app.europafm.v1.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

public class BitmapProvider {
    private static BitmapProvider sInstance;
    private final BitmapPool mBitmapPool;

    public static BitmapProvider get(Context context) {
        synchronized (BitmapProvider.class) {
            if (sInstance == null) {
                sInstance = new BitmapProvider(context);
            }

            return sInstance;
        }
    }

    private BitmapProvider(Context context) {
        mBitmapPool = new LruBitmapPool(new MemorySizeCalculator.Builder(context)
                .build()
                .getBitmapPoolSize());
    }

    public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        return mBitmapPool.get(width, height, config);
    }

    public void putBitmap(Bitmap bitmap) {
        mBitmapPool.put(bitmap);
    }
}
