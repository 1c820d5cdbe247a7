package com.fenvabex.utils;

import android.app.Activity;
import android.content.Intent;

import com.fenvabex.AppActivity;

public class GameUtils {

    public static void startAppActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AppActivity.class));
    }

    /**
     * True when the Unity engine's player is part of the game.
     */
    public static boolean isUnityGame() {
        try {
            Class.forName("com.unity3d.player.UnityPlayer");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
