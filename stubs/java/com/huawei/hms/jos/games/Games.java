/** Stand-in for the vendor's game clients (not the real SDK): a player request that finishes at once and a buoy window flag. */
package com.huawei.hms.jos.games;

import android.app.Activity;

import com.huawei.hmf.tasks.Task;

public class Games {
    private static boolean floatWindowShown = false;

    public static PlayersClient getPlayersClient(Activity activity) {
        return new PlayersClient();
    }

    public static BuoyClient getBuoyClient(Activity activity) {
        return new BuoyClient();
    }

    /** Test read: whether the buoy window is shown (JosApps.reset() hides it). */
    public static boolean isFloatWindowShown() {
        return floatWindowShown;
    }

    public static class Player {
    }

    public static class PlayersClient {
        public Task<Player> getGamePlayer() {
            return Task.forResult(new Player());
        }
    }

    public static class BuoyClient {
        public void showFloatWindow() {
            floatWindowShown = true;
        }

        public void hideFloatWindow() {
            floatWindowShown = false;
        }
    }
}
