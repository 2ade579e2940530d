package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Stand-in for OkGo (com.lzy.okgo), the HTTP library the app configures at start: only the
 * members the app calls. The requests go through okhttp3, with a failed call tried again up to
 * the retry count.
 */
public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private int retryCount;
    private OkHttpClient okHttpClient;

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public Application getContext() {
        return context;
    }

    public OkGo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /**
     * The client: a call that fails with an IOException is made again, up to the retry count.
     */
    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    for (int i = 0; ; i++) {
                        try {
                            return chain.proceed(chain.request());
                        } catch (IOException e) {
                            if (i >= retryCount) {
                                throw e;
                            }
                        }
                    }
                }
            }).build();
        }
        return okHttpClient;
    }

    /**
     * Runs the callbacks on the main thread.
     */
    public Handler getDelivery() {
        // A new Handler on every call here, while OkGo makes one main-thread Handler and returns
        // it each time.
        return new Handler(Looper.getMainLooper());
    }
}
