/*
 * Loads and shows an AppLovin MAX interstitial that serves both as the popup ad and as the
 * fallback for AdmobAds. initApplovin registers test devices, selects the max mediation provider
 * and starts the SDK; setupPopupApplovinAds loads only after that callback and when the timing,
 * network and enable checks pass. A new ad object is made per load and held in a static field
 * until shown, failed or cleared, and the listener stored by showPopupAds runs when the ad hides
 * or fails to display. A failed load falls back to the Admob interstitial when the configured
 * network is max.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import java.util.Arrays;

import vn.com.fensarel.ui.main.PermisstionActivity;
import vn.talvelor.base.model.BaseConfig;


public class ApplovinAds {

    private static String LOG_TAG = "Applovin Max Ads";

    /**
     * Set only in the SDK initialization callback; setupPopupApplovinAds does nothing while it is
     * false.
     */
    private static boolean isInitApplovinDone = false;
    private static boolean isLoadingPopupApplovinAds = false;

    /**
     * Non-null from the start of a load, not only once loaded, which is why isReadyPopup also asks
     * isReady.
     */
    private static MaxInterstitialAd interstitialAd;

    private static PopupNetworkAds.OnShowAdCompleteListener onAdPopupApplovin;

    public static final String key_max_banner = "YOUR_MAX_BANNER_AD_UNIT_ID";
    public static final String key_max_popup = "YOUR_MAX_POPUP_AD_UNIT_ID";

    /**
     * Registers the listed advertising IDs as test devices on the SDK settings; initApplovin calls
     * it before initializing.
     */
    private static void addTestDeviceApplovin(Context context) {
        AppLovinSdk.getInstance(context).getSettings().setTestDeviceAdvertisingIds(Arrays.asList("00000000-0000-0000-0000-000000000001", "00000000-0000-0000-0000-000000000002", "00000000-0000-0000-0000-000000000003",
                "00000000-0000-0000-0000-000000000004", "00000000-0000-0000-0000-000000000005", "00000000-0000-0000-0000-000000000006",
                "00000000-0000-0000-0000-000000000007", "00000000-0000-0000-0000-000000000008", "00000000-0000-0000-0000-000000000009",
                "00000000-0000-0000-0000-000000000010", "00000000-0000-0000-0000-000000000011", "00000000-0000-0000-0000-000000000012",
                "00000000-0000-0000-0000-000000000013", "00000000-0000-0000-0000-000000000014", "00000000-0000-0000-0000-000000000015",
                "00000000-0000-0000-0000-000000000016", "00000000-0000-0000-0000-000000000017", "00000000-0000-0000-0000-000000000018",
                "00000000-0000-0000-0000-000000000019", "00000000-0000-0000-0000-000000000020", "00000000-0000-0000-0000-000000000021",
                "00000000-0000-0000-0000-000000000022", "00000000-0000-0000-0000-000000000023", "00000000-0000-0000-0000-000000000024"));
    }

    public static void initApplovin(Context context) {
        addTestDeviceApplovin(context);
        // Set before initializeSdk so the mediation provider applies when the SDK starts.
        AppLovinSdk.getInstance(context).setMediationProvider("max");
        AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                isInitApplovinDone = true;
            }
        });
    }

    /**
     * Popup Applovin ads
     */
    public static void setupPopupApplovinAds(Activity activity) {
        boolean checkCondition = PopupNetworkAds.checkConditionPopupAds(activity);
        // The interstitialAd null check also blocks a new load while an object is loading or
        // waiting to be shown.
        if (isInitApplovinDone && !isLoadingPopupApplovinAds && interstitialAd == null && checkCondition && PopupNetworkAds.ADS_NETWORK_POPUP.equals("max") && BaseConfig.getInstance().getConfig_ads().getAds_max_enable() == 1) {
            loadPopupApplovinAds(activity);
        }
    }

    public static void loadPopupApplovinAds(Activity activity) {
        isLoadingPopupApplovinAds = true;
        // Assigned before loadAd, replacing any previous object.
        interstitialAd = new MaxInterstitialAd(key_max_popup, activity);
        interstitialAd.setListener(new MaxAdListener() {

            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.d(LOG_TAG, "Ad was loaded.");
                // The ad object is already stored, so a successful load only clears the loading
                // flag.
                isLoadingPopupApplovinAds = false;
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.d(LOG_TAG, error.getMessage());
                isLoadingPopupApplovinAds = false;
                // Clearing lets the next setup call create a new object, and also drops any stored
                // listener.
                clearPopupApplovinAds();
                if (PopupNetworkAds.loadConfigNetwork().equals("max")) {
                    AdmobAds.loadPopupAdmobAds(activity);
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                try {
                    if (onAdPopupApplovin != null)
                        onAdPopupApplovin.onCloseAdComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                clearPopupApplovinAds();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Log.d(LOG_TAG, "Ad showed fullscreen content.");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                Log.d(LOG_TAG, "Ad dismissed fullscreen content.");
                try {
                    // When shown on PermisstionActivity the hide records the open-app time instead
                    // of the popup time, so that ad counts toward the open-app interval.
                    if (activity instanceof PermisstionActivity) {
                        PopupNetworkAds.saveTimeOpenAppAds(activity);
                    } else {
                        PopupNetworkAds.saveTimePopupAds(activity);
                    }
                    if (onAdPopupApplovin != null)
                        onAdPopupApplovin.onCloseAdComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                clearPopupApplovinAds();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

        });
        // Started after the listener is attached so no load callback is missed.
        interstitialAd.loadAd();
    }

    public static boolean isReadyPopup() {
        // Both checks are needed: the object exists during loading, but isReady is true only after
        // it has loaded.
        return interstitialAd != null && interstitialAd.isReady();
    }

    /**
     * Chooses in order: the ready MAX interstitial, else a ready Admob interstitial when the
     * configured network is max, else the listener runs at once. A null listener makes the call do
     * nothing.
     */
    public static void showPopupAds(Activity activity, PopupNetworkAds.OnShowAdCompleteListener _listenerClosePopup) {
        onAdPopupApplovin = _listenerClosePopup;
        if (onAdPopupApplovin != null) {
            if (isReadyPopup()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (isReadyPopup())
                                interstitialAd.showAd();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Nulled right after showing so isReadyPopup returns false and setup may
                        // load again; the stored listener stays until onAdHidden or
                        // onAdDisplayFailed clears it.
                        interstitialAd = null;
                    }
                });
            } else if (PopupNetworkAds.loadConfigNetwork().equals("max") && AdmobAds.isReadyPopup()) {
                // Hands off with the same listener so Admob's callbacks complete the caller's
                // flow.
                AdmobAds.showPopupAdmobAds(activity, onAdPopupApplovin);
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // With no ad ready on either network, the listener runs so whatever
                            // waits on it can continue.
                            onAdPopupApplovin.onCloseAdComplete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * Clear all
     */
    public static void clearPopupApplovinAds() {
        // Nulling the object is what lets setupPopupApplovinAds pass its null check and load
        // again.
        interstitialAd = null;
        onAdPopupApplovin = null;
    }

    /**
     * Getters
     */
    public static boolean isInitApplovinDone() {
        return isInitApplovinDone;
    }

}
