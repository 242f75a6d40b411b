/*
 * Provides the shared start-up used by every test in the package and, as its own test, calls each
 * ad, share and rate-us entry point in turn, printing what comes back. start returns the activity
 * given to the Init calls, so callers can inspect its views, started intents and dialogs.
 */
package com.alreVik.androidadapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The start: does Unity's part under Robolectric, as the game's scripts would, and prints what comes
 * back. Run it with: mvn -B -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    /** Builds Unity's player activity, makes the three Init calls and lets the IronSource init finish. */
    static Activity start() {
        // Runs AsyncTask work inline on the calling thread, so the init's background work finishes
        // inside start.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdsManager.InitAdapterManager(activity, activity, new AdsManager());
        IronSourceManager.InitIronSource(activity, activity, new IronSourceManager());
        UnityAdsManger.InitUnityAds(activity, activity, new UnityAdsManger());
        // Drains the paused main looper, so callbacks that the Init calls posted have run before
        // start returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void run() {
        // Sends every log line to the console so that the run shows each SDK and Unity message.
        ShadowLog.stream = System.out;
        Activity activity = start();
        AdsManager.ShowAdInterstitial();
        AdsManager.ShowRewardVideo();
        ViewGroup content = activity.findViewById(android.R.id.content);
        AdsManager.ShowBanner();
        System.out.println("banner visible: " + content.getChildAt(0).isShown());
        AdsManager.HideBanner();
        System.out.println("banner visible: " + content.getChildAt(0).isShown());
        AdsManager.NativeShare();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println("started: " + chooser + " around " + send + " text: " + send.getStringExtra(Intent.EXTRA_TEXT));
        AdsManager.ShowRateUs();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("dialog shown: " + dialog.isShowing() + " " + shadowOf(dialog).getTitle());
    }
}
