package com.fenvabex.huaweigamead.support;

import android.app.Activity;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.game.HuaweiGame;

/**
 * Builds and connects a HuaweiApiClient for the game API, and hands the connected client (or null on
 * failure) to the caller.
 */
public class ConnectClientSupport {
    private static final ConnectClientSupport INSTANCE = new ConnectClientSupport();

    public static ConnectClientSupport get() {
        return INSTANCE;
    }

    private ConnectClientSupport() {
    }

    public void connect(Activity activity, IConnectCallBack callBack) {
        Connection connection = new Connection(callBack);
        connection.client = new HuaweiApiClient.Builder(activity)
                .addApi(HuaweiGame.GAME_API)
                .addConnectionCallbacks(connection)
                .addOnConnectionFailedListener(connection)
                .build();
        connection.client.connect(activity);
    }

    public interface IConnectCallBack {
        void onResult(HuaweiApiClient client);
    }

    // One connection attempt: the callback gets the client once it is connected, or null if it fails.
    private static class Connection implements HuaweiApiClient.ConnectionCallbacks, HuaweiApiClient.OnConnectionFailedListener {
        private final IConnectCallBack callBack;
        private HuaweiApiClient client;

        Connection(IConnectCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onConnected() {
            callBack.onResult(client);
        }

        @Override
        public void onConnectionFailed(int errorCode) {
            callBack.onResult(null);
        }
    }
}
