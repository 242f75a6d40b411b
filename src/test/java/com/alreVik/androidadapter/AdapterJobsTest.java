/*
 * Drives the adapter's static entry points the way Unity's scripts would, and checks the results
 * only through what Robolectric captures: log lines, the activity's view tree, started intents and
 * shown dialogs. Each test first calls UnityHostExample.start, which builds an activity and runs
 * the three Init calls. The IronSource SDK classes log their calls under IronSourceSDK, and
 * UnityPlayer logs each message meant for Unity under Unity. ShadowLog.clear is called partway
 * through some tests so that later assertions see only lines logged after that point.
 */
package com.alreVik.androidadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** One test a job, each from the start that Unity's scripts make (UnityHostExample.start). */
@RunWith(RobolectricTestRunner.class)
public class AdapterJobsTest {

    /**
     * Keeps only the message text of each entry under the tag, in logging order, so a test can
     * compare against an exact list or use contains.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startUpUsesTheAdvertisingIdElseTheFallbackUserId() {
        // ANDROID_ID is unset here, so getAdvertiserId returns an empty string, and the expected
        // line carries the fallback id userId.
        UnityHostExample.start();
        assertTrue(logs("IronSource").contains("User ID : userId"));

        // Once ANDROID_ID is set, getAdvertiserId returns a1b2c3; start runs again so the id is
        // read anew and passed on to setUserId.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        UnityHostExample.start();
        assertTrue(logs("IronSource").contains("User ID : a1b2c3"));
        assertTrue(logs("IronSourceSDK").contains("setUserId a1b2c3"));
    }

    @Test
    public void interstitialShowsTheLoadedAdThenLoadsAnother() {
        UnityHostExample.start();
        // Clearing drops the init lines, so the exact list below holds only what the show call
        // caused.
        ShadowLog.clear();
        AdsManager.ShowAdInterstitial();
        // The list is compared exactly, so any extra or reordered SDK call on the show path fails
        // this test; it expects the show first and then two loads.
        assertEquals(Arrays.asList("showInterstitial", "loadInterstitial", "loadInterstitial"), logs("IronSourceSDK"));
        assertTrue(logs("IronSource").contains("Ad Ready"));
    }

    @Test
    public void rewardedVideoSendsRewardVideoComplete() {
        UnityHostExample.start();
        // UnityAds.show finishes at once with COMPLETED, which must reach Unity as a single true
        // reward message.
        AdsManager.ShowRewardVideo();
        assertEquals(Arrays.asList("AdsManager.RewardVideoComplete(true)"), logs("Unity"));

        ShadowLog.clear();
        // The listener is called directly to cover the other outcomes: a skipped finish and a show
        // error must each send false.
        UnityAdsManger.GetInstance().onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.SKIPPED);
        UnityAdsManger.GetInstance().onUnityAdsError(UnityAds.UnityAdsError.SHOW_ERROR, "rewardedVideo");
        assertEquals(Arrays.asList("AdsManager.RewardVideoComplete(false)", "AdsManager.RewardVideoComplete(false)"), logs("Unity"));
    }

    @Test
    public void bannerShowsHidesAndShowsTheSameOneAgain() {
        Activity activity = UnityHostExample.start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        AdsManager.ShowBanner();
        // ShowBanner is expected to append its own container as the content view's last child,
        // with the banner layout as the container's first child.
        ViewGroup parent = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        IronSourceBannerLayout banner = (IronSourceBannerLayout) parent.getChildAt(0);
        // loadBanner adds its Ad TextView only when BANNER was passed to init, so this text also
        // shows that the banner unit was initialised.
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
        assertTrue(parent.isShown());

        AdsManager.HideBanner();
        assertEquals(View.GONE, parent.getVisibility());
        AdsManager.ShowBanner();
        // assertSame shows that the second ShowBanner reuses the hidden container; a newly added
        // container would be a different last child.
        assertSame(parent, content.getChildAt(content.getChildCount() - 1));
        assertTrue(parent.isShown());
    }

    @Test
    public void shareWrapsTheMessageAndLinkInAChooser() {
        Activity activity = UnityHostExample.start();
        AdsManager.NativeShare();
        // Robolectric records started activities instead of launching them; this takes the first
        // one queued.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Mad Fist", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Check out this awesome game : https://play.google.com/store/apps/details?id=com.example.brawler",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Shows the rate-us dialog and clicks the child at the given index of the layout set as its
     * content; the tests use 1 for the store button and 2 for close. The dialog is returned so the
     * caller can check whether it was dismissed.
     */
    private static Dialog clickRateUs(int button) {
        AdsManager.ShowRateUs();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        layout.getChildAt(button).performClick();
        return dialog;
    }

    @Test
    public void rateUsOpensTheStoreOrFallsBackOrOnlyCloses() {
        Activity activity = UnityHostExample.start();
        Dialog dialog = clickRateUs(1);
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()),
                shadowOf(activity).getNextStartedActivity().getData());
        assertEquals(Arrays.asList("AdsManager.OnRateUsTrue(true)"), logs("Unity"));
        assertFalse(dialog.isShowing());

        // Nothing takes market://, so the http store page is started instead.
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        clickRateUs(1);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());

        ShadowLog.clear();
        dialog = clickRateUs(2);
        assertFalse(dialog.isShowing());
        // The log was cleared just before this click, so an empty Unity list means this button
        // sent nothing.
        assertTrue(logs("Unity").isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void ironSourceManagerForwardsPauseAndResumeWithTheInitActivity() {
        Activity activity = UnityHostExample.start();
        // setup runs create, start and resume, and pause then runs onPause; both SDK lines must
        // name the activity passed at init, not this new one.
        Robolectric.buildActivity(IronSourceManager.class).setup().pause();
        assertTrue(logs("IronSourceSDK").contains("onResume " + activity));
        assertTrue(logs("IronSourceSDK").contains("onPause " + activity));
    }
}
