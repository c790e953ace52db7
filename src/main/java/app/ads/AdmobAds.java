/*
 * Loads and shows two full-screen Google Mobile Ads formats, an app-open ad and an interstitial
 * popup, through shared static state. Setup methods load only after initAdmob's callback, and only
 * when no load is running, no ad is cached, PopupNetworkAds' timing check passes, the popup
 * network is admob and the remote enable flag is 1. A loaded ad waits in a static field until a
 * show method stores the caller's listener and shows it. Full-screen callbacks run that listener,
 * record show times and clear the cache. A failed load falls back to the AppLovin interstitial
 * when the configured network is admob.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import vn.talvelor.base.model.BaseConfig;

public class AdmobAds {

    private static String LOG_TAG = "Admob Ads";

    /**
     * Set only by the SDK initialization callback; while it is false both setup methods do
     * nothing, so setup calls made before initialization completes load no ad.
     */
    private static boolean isInitAdmobDone = false;
    /**
     * Guards against overlapping app-open loads: set before the request and reset in both load
     * callbacks.
     */
    private static boolean isLoadingOpenAppAds = false;
    private static boolean isLoadingPopupAdmobAds = false;

    /**
     * Cached loaded ads; null means nothing is ready. Each is cleared after it is dismissed or
     * fails to show, so every show needs a fresh load.
     */
    private static InterstitialAd mInterstitialAd;
    private static AppOpenAd mOpenAppAds;

    /**
     * Listeners stored by the show methods and run when the matching ad closes or fails; the clear
     * methods reset them to null.
     */
    public static PopupNetworkAds.OnShowAdCompleteListener onAdOpenApp, onAdPopupAdmob;

    public static final String key_admob_banner = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    public static final String key_admob_native = "YOUR_ADMOB_NATIVE_AD_UNIT_ID";
    public static final String key_admob_openapp = "YOUR_ADMOB_OPENAPP_AD_UNIT_ID";
    public static final String key_admob_popup = "YOUR_ADMOB_POPUP_AD_UNIT_ID";

    public static void initAdmob(Context context) {
        // Initialization is asynchronous, so the flag flips when the SDK calls back, not when this
        // method returns.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                isInitAdmobDone = true;
            }
        });
    }

    /**
     * Open ads Admob
     */
    public static void setupOpenAppAds(Activity activity) {
        boolean checkCondition = PopupNetworkAds.checkConditionOpenAppAds(activity);
        // Every condition must hold to start a load; for example, if a load is in flight or an ad
        // is already cached, the call is a no-op.
        if (isInitAdmobDone && !isLoadingOpenAppAds && mOpenAppAds == null && checkCondition && PopupNetworkAds.ADS_NETWORK_POPUP.equals("admob") && BaseConfig.getInstance().getConfig_ads().getAds_admob_enable() == 1) {
            loadOpenAppAds(activity);
        }
    }

    private static void loadOpenAppAds(Activity activity) {
        // Set before the request so a second setup call during the request sees a load in
        // progress.
        isLoadingOpenAppAds = true;
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                activity, key_admob_openapp, request,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        Log.d(LOG_TAG, "Ad OpenApp was loaded.");
                        isLoadingOpenAppAds = false;
                        mOpenAppAds = ad;
                        // The callback is attached at load time so show-time events reach whatever
                        // listener showOpenAppAds stores later.
                        mOpenAppAds.setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.e(LOG_TAG, "Ad OpenApp failed to show fullscreen content.");
                                try {
                                    if (onAdOpenApp != null)
                                        onAdOpenApp.onCloseAdComplete();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Clearing after the listener runs nulls the cached ad, letting
                                // the next setupOpenAppAds call pass its null check and load
                                // again.
                                clearOpenAppAds();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d(LOG_TAG, "Ad OpenApp dismissed fullscreen content.");
                                try {
                                    // Dismissing an app-open ad records both times, so it also
                                    // counts toward the interval checked by
                                    // checkConditionPopupAds.
                                    PopupNetworkAds.saveTimeOpenAppAds(activity);
                                    PopupNetworkAds.saveTimePopupAds(activity);
                                    if (onAdOpenApp != null)
                                        onAdOpenApp.onCloseAdComplete();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                clearOpenAppAds();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d(LOG_TAG, "Ad OpenApp showed fullscreen content.");
                            }

                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(LOG_TAG, loadAdError.getMessage());
                        isLoadingOpenAppAds = false;
                        // Clearing here also drops any listener stored before the failure.
                        clearOpenAppAds();
                        // The fallback loads the AppLovin interstitial, not an app-open ad.
                        if (PopupNetworkAds.loadConfigNetwork().equals("admob")) {
                            ApplovinAds.loadPopupApplovinAds(activity);
                        }
                    }

                });
    }

    /**
     * The listener is stored even when no ad is cached; in that case nothing is shown and the
     * listener is not called here.
     */
    public static void showOpenAppAds(Activity activity, PopupNetworkAds.OnShowAdCompleteListener onAdCompleteListener) {
        onAdOpenApp = onAdCompleteListener;
        if (onAdOpenApp != null && mOpenAppAds != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Re-checked on the UI thread because a callback may null the field
                        // between posting and running.
                        if (mOpenAppAds != null)
                            mOpenAppAds.show(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Popup ads admob
     */
    public static void setupPopupAdmobAds(Activity activity) {
        boolean checkCondition = PopupNetworkAds.checkConditionPopupAds(activity);
        if (isInitAdmobDone && !isLoadingPopupAdmobAds && mInterstitialAd == null && checkCondition && PopupNetworkAds.ADS_NETWORK_POPUP.equals("admob") && BaseConfig.getInstance().getConfig_ads().getAds_admob_enable() == 1) {
            loadPopupAdmobAds(activity);
        }
    }

    public static void loadPopupAdmobAds(Activity activity) {
        isLoadingPopupAdmobAds = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, key_admob_popup, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Log.d(LOG_TAG, "Ad Popup was loaded.");
                isLoadingPopupAdmobAds = false;
                mInterstitialAd = interstitialAd;
                // Attached at load time so show events reach the listener stored later by
                // showPopupAdmobAds.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e(LOG_TAG, "Ad Popup failed to show fullscreen content.");
                        try {
                            if (onAdPopupAdmob != null)
                                onAdPopupAdmob.onCloseAdComplete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        clearPopupAdmobAds();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d(LOG_TAG, "Ad Popup dismissed fullscreen content.");
                        // Dismissal records the popup time but does not call the listener; that
                        // call comes from the delayed notification below. If the ad is dismissed
                        // within that delay, this clear nulls the listener and the delayed call
                        // skips it.
                        PopupNetworkAds.saveTimePopupAds(activity);
                        clearPopupAdmobAds();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(LOG_TAG, "Ad Popup showed fullscreen content.");
                        // Notify the listener shortly after the ad is on screen
                        new Thread() {
                            public void run() {
                                try {
                                    // The pause runs on a worker thread so the UI thread is not
                                    // blocked; afterwards the listener runs on the UI thread and
                                    // the cached ad is cleared, whether or not the ad is still on
                                    // screen.
                                    Thread.sleep(1000);
                                    activity.runOnUiThread(new Runnable() {
                                        public void run() {
                                            try {
                                                if (onAdPopupAdmob != null)
                                                    onAdPopupAdmob.onCloseAdComplete();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            clearPopupAdmobAds();
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                    }

                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(LOG_TAG, loadAdError.getMessage());
                isLoadingPopupAdmobAds = false;
                clearPopupAdmobAds();
                // Same fallback as the app-open path: the AppLovin interstitial is loaded when the
                // configured network is admob.
                if (PopupNetworkAds.loadConfigNetwork().equals("admob")) {
                    ApplovinAds.loadPopupApplovinAds(activity);
                }
            }

        });
    }

    /**
     * Chooses in order: the cached Admob interstitial, else a ready AppLovin interstitial when the
     * configured network is admob, else the listener is called at once. A null listener makes the
     * call do nothing.
     */
    public static void showPopupAdmobAds(Activity activity, PopupNetworkAds.OnShowAdCompleteListener onAdCompleteListener) {
        onAdPopupAdmob = onAdCompleteListener;
        if (onAdPopupAdmob != null) {
            if (isReadyPopup()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (mInterstitialAd != null) {
                                mInterstitialAd.show(activity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else if (PopupNetworkAds.loadConfigNetwork().equals("admob") && ApplovinAds.isReadyPopup()) {
                // Passes the same listener so AppLovin's close callbacks complete the caller's
                // flow.
                ApplovinAds.showPopupAds(activity, onAdPopupAdmob);
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // With no ad from either network, the listener still runs so whatever
                            // waits on it can continue.
                            onAdPopupAdmob.onCloseAdComplete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * Clear all ads
     */
    public static void clearOpenAppAds() {
        // Also called after failures; nulling the ad is what lets setupOpenAppAds load again.
        mOpenAppAds = null;
        onAdOpenApp = null;
    }

    public static void clearPopupAdmobAds() {
        mInterstitialAd = null;
        onAdPopupAdmob = null;
    }

    /**
     * Getters
     */
    public static boolean isInitAdmobDone() {
        return isInitAdmobDone;
    }

    public static boolean isReadyOpenApp() {
        return mOpenAppAds != null;
    }

    /**
     * True as soon as an interstitial is cached; there is no age or expiry check.
     */
    public static boolean isReadyPopup() {
        return mInterstitialAd != null;
    }

}
