/*
 * A single shared instance owns a cached pool of daemon threads; post runs one blocking
 * HttpURLConnection exchange per call on that pool, gathers either the body or the exception, and
 * then posts one callback to the main looper. No request is retried or cancelled, and callbacks
 * come in the order that requests finish.
 */
package com.fenvabex.network.http;

import android.os.Handler;
import android.os.Looper;

import com.fenvabex.network.callback.StringCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * HTTP 工具：请求在后台线程执行，结果回调到主线程
 */
public class HttpUtils {

    private static final HttpUtils INSTANCE = new HttpUtils();

    // Daemon threads, so pending requests never keep the process alive.
    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "HttpUtils");
            t.setDaemon(true);
            return t;
        }
    });

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    /**
     * POST 请求体（JSON）到 baseUrl + url；2xx 时回调 onSuccess(响应体)，否则 onFailure
     */
    public void post(final String baseUrl, final String url, final HttpRequest request, final StringCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String body = null;
                Throwable error = null;
                HttpURLConnection conn = null;
                try {
                    // baseUrl and url are joined as plain strings, so the caller supplies any
                    // slash between them.
                    conn = (HttpURLConnection) new URL(baseUrl + url).openConnection();
                    conn.setRequestMethod("POST");
                    // 15 s to connect and 15 s between reads; a timeout arrives as onFailure.
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream os = conn.getOutputStream();
                    os.write(request.getBody().getBytes("UTF-8"));
                    os.close();
                    int code = conn.getResponseCode();
                    // Any status outside 200–299, e.g. 404 or 500, becomes an IOException so that
                    // it takes the same failure path as a network error.
                    if (code < 200 || code > 299) {
                        throw new IOException("HTTP " + code + " from " + baseUrl + url);
                    }
                    InputStream is = conn.getInputStream();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    // Reads in 4 KB chunks until end of stream; the whole body is held in memory.
                    for (int n; (n = is.read(buf)) != -1; ) {
                        bos.write(buf, 0, n);
                    }
                    is.close();
                    body = bos.toString("UTF-8");
                } catch (Exception e) {
                    // Catches every Exception, including a ClassCastException for a non-HTTP URL,
                    // so the callback still fires.
                    error = e;
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                // Copied into finals so that the main-thread runnable can capture them.
                final String result = body;
                final Throwable failure = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // An error wins, so onSuccess only sees a body read from a 2xx answer.
                        if (failure != null) {
                            callback.onFailure(failure);
                        } else {
                            callback.onSuccess(result);
                        }
                    }
                });
            }
        });
    }
}
