package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the IronSource mediation SDK: no ads are served. It keeps what it is given, loads an
 * interstitial at once for a unit named at init, and shows it by calling the listener through.
 */
public class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    private static final String TAG = "IronSourceSDK";
    private static RewardedVideoListener rewardedVideoListener;
    private static OfferwallListener offerwallListener;
    private static InterstitialListener interstitialListener;
    private static String userId;
    private static List<AD_UNIT> adUnits = Arrays.asList();
    private static boolean interstitialReady;

    /** Play services' advertising id stands here as the device's ANDROID_ID; empty when unset. */
    public static String getAdvertiserId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setUserId(String id) {
        userId = id;
        Log.d(TAG, "setUserId " + id);
    }

    /**
     * Only stores the unit list and clears readiness; the SDK starts its own initialisation work
     * here.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... units) {
        adUnits = Arrays.asList(units);
        interstitialReady = false;
        Log.d(TAG, "init " + appKey + " " + adUnits + " user " + userId);
    }

    /**
     * Calls the listener back before it returns, where the SDK reports the load result later.
     */
    public static void loadInterstitial() {
        Log.d(TAG, "loadInterstitial");
        if (adUnits.contains(AD_UNIT.INTERSTITIAL)) {
            interstitialReady = true;
            interstitialListener.onInterstitialAdReady();
        } else {
            interstitialListener.onInterstitialAdLoadFailed(new IronSourceError("interstitial not initialised"));
        }
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /**
     * Opened, show-succeeded and closed all fire within this call with nothing displayed; the SDK
     * fires them as a real ad plays.
     */
    public static void showInterstitial() {
        Log.d(TAG, "showInterstitial");
        if (!interstitialReady) {
            interstitialListener.onInterstitialAdShowFailed(new IronSourceError("no interstitial ready"));
            return;
        }
        interstitialReady = false;
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
        interstitialListener.onInterstitialAdClosed();
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    /** The placeholder: one solid-colour view of the banner's height, with "Ad" on it. */
    public static void loadBanner(IronSourceBannerLayout banner) {
        if (!adUnits.contains(AD_UNIT.BANNER)) {
            Log.d(TAG, "loadBanner failed: banner not initialised");
            return;
        }
        TextView placeholder = new TextView(banner.getContext());
        placeholder.setText("Ad");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.DKGRAY);
        placeholder.setGravity(Gravity.CENTER);
        float density = banner.getResources().getDisplayMetrics().density;
        banner.addView(placeholder, IronSourceBannerLayout.LayoutParams.MATCH_PARENT, (int) (banner.size.height * density));
        Log.d(TAG, "loadBanner: placeholder shown");
    }

    /**
     * Only logs; the SDK uses these calls to pause and resume its work along with the activity.
     */
    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume " + activity);
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause " + activity);
    }
}
