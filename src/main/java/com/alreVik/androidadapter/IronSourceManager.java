/*
 * Wraps the IronSource mediation SDK for interstitials and a bottom banner. InitIronSource stores
 * the static activity, context and instance, then fetches the advertiser id on a worker thread.
 * Back on the main thread, it registers this object as listener, initializes the SDK and loads the
 * first interstitial. Interstitials are shown when ready and otherwise loaded, and the close,
 * show-success and show-failure callbacks each start a new load. The banner is built once on the
 * UI thread and afterwards only has its visibility toggled; rewarded video and offerwall callbacks
 * do nothing.
 */
package com.alreVik.androidadapter;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSourceManager extends Activity implements RewardedVideoListener, OfferwallListener, InterstitialListener {
    /**
     * Set only by InitIronSource; the instance methods below read these statics, not this object's
     * own Activity state.
     */
    private static IronSourceManager _ironSourceManager;
    private static Activity currentActivity;
    private static Context currentContext;

    private final String APP_KEY = "YOUR_IRONSOURCE_APP_KEY";//PUT_YOUR_APP_KEY_HERE


    /**
     * Sent to the SDK as the user id whenever the advertiser id comes back null or empty.
     */
    private final String FALLBACK_USER_ID = "userId";

    /**
     * Both banner views stay null until the first ShowBanner; a non-null mBannerParentLayout marks
     * that the banner was created and loaded.
     */
    private IronSourceBannerLayout mIronSourceBannerLayout;
    private FrameLayout mBannerParentLayout;

    private Placement mPlacement;

    public static IronSourceManager GetInstance() {
        return _ironSourceManager;
    }

    public static Context GetContext() {
        return currentContext;
    }

    public static Activity GetActivity() {
        return currentActivity;
    }

    /**
     * The fields are assigned before the builder runs because its background task reads
     * currentContext and the later init reads currentActivity.
     */
    public static void InitIronSource(Context context, Activity activity, IronSourceManager ironSourceManager) {
        currentContext = context;
        currentActivity = activity;
        _ironSourceManager = ironSourceManager;
        _ironSourceManager.InitIronSourceBuilder();
    }

    public void InitIronSourceBuilder() {
        // doInBackground runs on a worker thread and onPostExecute on the main thread, so the id
        // lookup stays off the main thread while SDK setup runs on it.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return IronSource.getAdvertiserId(currentContext);
            }

            @Override
            protected void onPostExecute(String advertisingId) {
                // TextUtils.isEmpty is true for both null and an empty string, so either result
                // falls back to FALLBACK_USER_ID.
                String userId = TextUtils.isEmpty(advertisingId) ? FALLBACK_USER_ID : advertisingId;
                initIronSource(APP_KEY, userId);
            }
        }.execute();
    }

    /**
     * Listeners are set before IronSource.init so events raised by initialization and the first
     * load already have a receiver.
     */
    private void initIronSource(String appKey, String userId) {

        Log.d("IronSource", "User ID : " + userId);

        //Rewarded video listener
        IronSource.setRewardedVideoListener(this);

        //Offer walls listener
        IronSource.setOfferwallListener(this);
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);

        //Interstitial listener
        IronSource.setInterstitialListener(this);

        //Init the sdk
        IronSource.setUserId(userId);
        // Only the interstitial, rewarded video and banner units are initialized. The offerwall
        // listener is registered, but that unit is not passed here.
        IronSource.init(currentActivity, appKey, IronSource.AD_UNIT.INTERSTITIAL,IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);

        //Load Interstitial
        IronSource.loadInterstitial();
    }

    /**
     * Not being ready is not treated as an error: the call loads instead, so this call shows
     * nothing, and onInterstitialAdReady logs once the load completes.
     */
    public void ShowInterstitial() {
        Log.d("IronSource", "Show Interstitial");

        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        } else {
            IronSource.loadInterstitial();
        }
    }


    /**
     * Runs on the UI thread because views may only be created and changed there.
     */
    public void ShowBanner() {
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The first call builds the banner at the bottom of the activity's content.
                if (mBannerParentLayout == null) {
                    mBannerParentLayout = new FrameLayout(currentActivity);
                    mIronSourceBannerLayout = IronSource.createBanner(currentActivity, ISBannerSize.BANNER);
                    mBannerParentLayout.addView(mIronSourceBannerLayout);
                    // addContentView lays the frame over the existing content instead of replacing
                    // it, at full width and wrapped height, pinned to the bottom.
                    currentActivity.addContentView(mBannerParentLayout, new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                    IronSource.loadBanner(mIronSourceBannerLayout);
                }
                mBannerParentLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * GONE removes the banner from layout without destroying it, so a later ShowBanner only makes
     * it visible again; before the first ShowBanner this does nothing.
     */
    public void HideBanner() {
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mBannerParentLayout != null) {
                    mBannerParentLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Activity Lifecycle methods
     */
    @Override
    protected void onResume() {
        // The super calls are required by Activity; the SDK is given the stored currentActivity
        // rather than this instance.
        super.onResume();
        IronSource.onResume(currentActivity);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(currentActivity);
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAdStarted() {

    }

    @Override
    public void onRewardedVideoAdEnded() {

    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {

    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {

    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {

    }

    @Override
    public void onInterstitialAdReady() {
        Log.d("IronSource", "Ad Ready");

    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        Log.d("IronSource", "Ad Load failed: " + error.getErrorMessage());

    }

    @Override
    public void onInterstitialAdOpened() {

    }

    /**
     * Each finished or failed show starts the next load so that ShowInterstitial can find an ad
     * ready.
     */
    @Override
    public void onInterstitialAdClosed() {

        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {

        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        Log.d("IronSource", "Ad Show failed: " + error.getErrorMessage());

        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdClicked() {

    }

    @Override
    public void onOfferwallOpened() {

    }

    @Override
    public void onOfferwallShowFailed(IronSourceError error) {

    }

    @Override
    public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
        return false;
    }

    @Override
    public void onGetOfferwallCreditsFailed(IronSourceError error) {

    }

    @Override
    public void onOfferwallClosed() {

    }

    @Override
    public void onOfferwallAvailable(boolean available) {

    }
}
