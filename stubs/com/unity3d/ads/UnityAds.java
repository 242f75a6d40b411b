package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Unity Ads SDK: no ads are served. After initialize every placement is ready, and a
 * show of a ready placement plays through to the end at once.
 */
public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    private static final String TAG = "UnityAdsSDK";
    private static boolean initialized;
    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener, boolean testMode) {
        Log.d(TAG, "initialize " + gameId + " testMode=" + testMode);
        listener = adsListener;
        initialized = true;
    }

    public static boolean isReady(String placementId) {
        // Ignores the placement id, unlike the real SDK, which checks each placement.
        return initialized;
    }

    public static void show(Activity activity, String placementId) {
        Log.d(TAG, "show " + placementId);
        if (isReady(placementId) && listener != null) {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }
}
