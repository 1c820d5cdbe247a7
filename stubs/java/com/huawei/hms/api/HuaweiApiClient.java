/** Stand-in for the vendor's API client (not the real SDK): connect() always succeeds, reported on the main thread. */
package com.huawei.hms.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class HuaweiApiClient {
    private final ConnectionCallbacks callbacks;

    private HuaweiApiClient(ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * This stub never fails: onConnected is only posted to the main looper, whereas the real
     * client connects to HMS and can report failure to the connection-failed listener.
     */
    public void connect(Activity activity) {
        if (callbacks == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callbacks.onConnected();
            }
        });
    }

    public interface ConnectionCallbacks {
        void onConnected();
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(int errorCode);
    }

    public static class Builder {
        private ConnectionCallbacks callbacks;

        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        /** Accepted for the caller's sake; the stand-in never fails to connect. */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public HuaweiApiClient build() {
            return new HuaweiApiClient(callbacks);
        }
    }
}
