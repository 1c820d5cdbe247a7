package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/** Stand-in for the game engine's player (not the real engine): the game's view; messages to the game are logged. */
public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) { super(context); }

    /** Logs what the game receives, under the tag "Unity". */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("Unity", "UnitySendMessage " + gameObject + " " + methodName + " " + message);
    }
}
