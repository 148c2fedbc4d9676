package com.synolix.dyspserver.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Logs requests and responses through OkHttp's HttpLoggingInterceptor at the level set.
 */
public class LoggingInterceptor implements Interceptor {
    private final HttpLoggingInterceptor mLogging = new HttpLoggingInterceptor();

    public void setLevel(HttpLoggingInterceptor.Level level) {
        mLogging.setLevel(level);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return mLogging.intercept(chain);
    }
}
