/*
 * Static bridge that the Unity game calls into: InitAdapterManager stores the context, activity
 * and instance, and every other method is a static entry point. Banner and interstitial calls go
 * to the IronSourceManager singleton and the reward video goes to UnityAdsManger, while sharing
 * and the rate dialog are built here and posted to the UI thread. InitAdapterManager must run
 * before NativeShare or ShowRateUs, and each ad manager's own Init method must run before the
 * calls forwarded to it.
 */
package com.alreVik.androidadapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

public class AdsManager {
    private static AdsManager mAdsManager;
    private static Activity currentActivity;
    private static Context currentContext;

    public static AdsManager GetInstance() {
        return mAdsManager;
    }

    public static Context GetContext() {
        return currentContext;
    }

    public static Activity GetActivity() {
        return currentActivity;
    }


    /**
     * Each call overwrites all three fields, and the arguments are stored as given without checks.
     */
    public static void InitAdapterManager(Context context, Activity activity, AdsManager aManager) {
        currentContext = context;
        currentActivity = activity;
        mAdsManager = aManager;
    }

    /**
     * Hiding and showing only toggle the IronSourceManager banner; they need
     * IronSourceManager.InitIronSource to have run, because GetInstance returns the stored
     * instance or null.
     */
    public static void HideBanner() {
        IronSourceManager.GetInstance().HideBanner();
    }

    public static void ShowBanner() {
        IronSourceManager.GetInstance().ShowBanner();
    }

    /**
     * When no interstitial is ready the call starts a load instead, so this call can show nothing
     * and a later call shows the loaded ad.
     */
    public static void ShowAdInterstitial() {

        IronSourceManager.GetInstance().ShowInterstitial();

    }

    /**
     * The outcome is not returned here: UnityAdsManger reports it to Unity later through a
     * RewardVideoComplete message.
     */
    public static void ShowRewardVideo() {

          UnityAdsManger.ShowRewardVideo();
    }

    public static void NativeShare() {
        // Posted to the UI thread so the chooser is started from there, whatever thread the game
        // calls on.
        GetActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);


                String shareSubText = "Mad Fist";
                String shareBodyText = "Check out this awesome game : ";
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubText);


                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBodyText
                        + "https://play.google.com/store/apps/details?id=com.example.brawler");
                sharingIntent.setType("text/plain");
                GetActivity().startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });
    }

    public static void ShowRateUs() {
        GetActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //custom dialog
                final int width = 800;

                final Dialog dialog = new Dialog(currentActivity);
                dialog.setTitle("Rate Rampage Rally");

                LinearLayout ll = new LinearLayout(currentActivity);
                ll.setOrientation(LinearLayout.VERTICAL);

                TextView tv = new TextView(currentActivity);
                tv.setText("If you enjoy playing Rampage Rally, please take a moment to rate it. Thanks for your support!");
                tv.setWidth(width);
                tv.setPadding(4, 0, 4, 4);
                ll.addView(tv);

                Button b1 = new Button(currentActivity);
                b1.setText("Rate");
                b1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The market scheme opens the store app directly; FLAG_ACTIVITY_NEW_TASK
                        // is set because the launch goes through the stored Context, which need
                        // not be an Activity.
                        Uri uri = Uri.parse("market://details?id=" + GetContext().getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {

                            GetContext().startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {

                            // Reached when no installed app handles the market scheme; the same
                            // package id is then opened as a web page instead.
                            Intent goToOtherMarket = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + GetContext().getPackageName()));
                            goToOtherMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            GetContext().startActivity(goToOtherMarket);
                        }
                        // Tells the Unity object named AdsManager that the user chose to rate,
                        // after a store launch returned; the second button sends nothing.
                        UnityPlayer.UnitySendMessage("AdsManager", "OnRateUsTrue", "true");
                        dialog.dismiss();
                    }
                });
                ll.addView(b1);

                Button b2 = new Button(currentActivity);
                b2.setText("No, thanks");
                b2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                });
                ll.addView(b2);

                dialog.setContentView(ll);
                dialog.show();
            }
        });
    }
}
