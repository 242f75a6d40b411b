/*
 * Wraps Unity Ads for the single placement rewardedVideo and reports its outcome to the Unity
 * game. InitUnityAds stores the static references and initializes the SDK with the stored instance
 * as listener. ShowRewardVideo shows only when the placement is ready, and the finish and error
 * callbacks send RewardVideoComplete to the Unity object named AdsManager.
 */
package com.alreVik.androidadapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.player.UnityPlayer;

public class UnityAdsManger implements IUnityAdsListener
{
    private static UnityAdsManger _unityAdsManager;

    private static Activity currentActivity;
    private static Context currentContext;

    private final static Boolean DebugMode = false;
    private final static String GameId = "YOUR_UNITY_GAME_ID";
    private final static String TAG = "UnityAds";

    public static UnityAdsManger GetInstance()
    {
        return _unityAdsManager;
    }

    public static Context GetContext() {
        return currentContext;
    }

    public static Activity GetActivity() {
        return currentActivity;
    }

    public static void InitUnityAds(Context context, Activity activity, UnityAdsManger unityAdsManager) {

        currentContext = context;
        currentActivity = activity;
        // Assigned before initialize because GetInstance supplies the listener; in the other order
        // the first call would pass a null listener.
        _unityAdsManager = unityAdsManager;

        UnityAds.initialize(currentActivity, GameId, GetInstance(), DebugMode);
    }

    public static void ShowRewardVideo() {

        Log.d(TAG, "ShowRewardVideo: call here");

        // When the placement is not ready nothing is shown and no message is sent, so the game
        // hears nothing back for that call.
        if (UnityAds.isReady("rewardedVideo")){
            UnityAds.show(currentActivity, "rewardedVideo");
        }
    }

    @Override
    public void onUnityAdsReady(String placementId) {
        // Readiness is only logged; ShowRewardVideo checks it again itself.
        Log.d(TAG, "onUnityAdsReady: " + placementId);
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        Log.d(TAG, "onUnityAdsStart: " + placementId);
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        Log.d(TAG, "onUnityAdsFinish: " + placementId + " - " + finishState);

        // Sends "true" only when the video was watched to the end; skipped and error states send "false".
        UnityPlayer.UnitySendMessage("AdsManager", "RewardVideoComplete", finishState == UnityAds.FinishState.COMPLETED ? "true" : "false");
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
        Log.d(TAG, "onUnityAdsError: " + unityAdsError + " - " + message);

        // Errors send the finish message with "false", so the Unity side grants no reward for them.
        UnityPlayer.UnitySendMessage("AdsManager", "RewardVideoComplete", "false");
    }
}
