package com.app.europafm.v1.network.interceptor;

import android.content.Context;

import androidx.annotation.NonNull;

import com.app.europafm.v1.util.Utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Fails each call with an IOException, before it goes out, while the device has no network.
 */
public class NetworkConnectionInterceptor implements Interceptor {

    private final Context mContext;

    public NetworkConnectionInterceptor(Context context) {
        mContext = context.getApplicationContext();
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        if (!Utils.isNetworkAvailable(mContext)) {
            throw new IOException("No network connection");
        }
        return chain.proceed(chain.request());
    }
}
