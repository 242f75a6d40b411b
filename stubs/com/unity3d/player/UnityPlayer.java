package com.unity3d.player;

import android.util.Log;

/** Stand-in for the Unity engine's UnityPlayer: there are no scripts here, so a message is only logged. */
public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.d("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
