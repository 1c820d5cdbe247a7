package wj.utils;

import com.fenvabex.utils.GameUtils;
import com.unity3d.player.UnityPlayer;

/**
 * Sends messages to the game engine: a message code and its payload.
 */
public class WJUtils {

    private static final String GAME_OBJECT = "WJUtils";
    private static final String GAME_METHOD = "onMessage";

    public static void sendMessageToCpp(int code, String msg) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, GAME_METHOD, code + "|" + msg);
    }

    /**
     * Sends only when the game runs on the Unity engine.
     */
    public static void sendMessageToCppOnlyUnity(int code, String msg) {
        if (GameUtils.isUnityGame()) {
            sendMessageToCpp(code, msg);
        }
    }
}
