package app.ads;

import android.app.Activity;
import android.text.TextUtils;

import vn.com.fensarel.utils.SharedPreferencesGlobalUtil;
import vn.talvelor.base.model.BaseConfig;
import vn.talvelor.base.util.BaseConstant;

/**
 * Picks the popup ad network from the remote config and keeps the times that space the ads out.
 */
public class PopupNetworkAds {

    /**
     * Called when an ad is closed, or at once when none can be shown, so the caller goes on.
     */
    public interface OnShowAdCompleteListener {
        void onCloseAdComplete();
    }

    public static String ADS_NETWORK_POPUP = "admob";

    private static long timeStartApp = 0;

    /**
     * Reads the network ("admob" or "max") from the config; "admob" when none is set.
     */
    public static String loadConfigNetwork() {
        String network = BaseConfig.getInstance().getConfig_ads().getAds_network_popup();
        ADS_NETWORK_POPUP = TextUtils.isEmpty(network) ? "admob" : network;
        return ADS_NETWORK_POPUP;
    }

    public static boolean isPopupAdmobConfig() {
        return loadConfigNetwork().equals("admob") && BaseConfig.getInstance().getConfig_ads().getAds_admob_enable() == 1;
    }

    public static boolean isPopupApplovinConfig() {
        return loadConfigNetwork().equals("max") && BaseConfig.getInstance().getConfig_ads().getAds_max_enable() == 1;
    }

    public static void setTimeStartAppAds() {
        timeStartApp = System.currentTimeMillis();
    }

    /**
     * An open-app ad may show once the configured gap since the last one has passed.
     */
    public static boolean checkConditionOpenAppAds(Activity activity) {
        long gap = BaseConfig.getInstance().getConfig_ads().getTime_show_open_app() * 1000L;
        return !BaseConstant.noAds && System.currentTimeMillis() - SharedPreferencesGlobalUtil.getLongValue(activity, "time_open_app_ads") >= gap;
    }

    /**
     * A popup ad may show once the gaps since the app start and since the last popup have passed.
     */
    public static boolean checkConditionPopupAds(Activity activity) {
        long now = System.currentTimeMillis();
        BaseConfig.config_ads config = BaseConfig.getInstance().getConfig_ads();
        return !BaseConstant.noAds && now - timeStartApp >= config.getTime_start_popup() * 1000L
                && now - SharedPreferencesGlobalUtil.getLongValue(activity, "time_popup_ads") >= config.getTime_show_popup() * 1000L;
    }

    public static void saveTimeOpenAppAds(Activity activity) {
        SharedPreferencesGlobalUtil.setLongValue(activity, "time_open_app_ads", System.currentTimeMillis());
    }

    public static void saveTimePopupAds(Activity activity) {
        SharedPreferencesGlobalUtil.setLongValue(activity, "time_popup_ads", System.currentTimeMillis());
    }

    /**
     * Starts loading a popup ad of the configured network.
     */
    public static void setupPopupAds(Activity activity) {
        loadConfigNetwork();
        AdmobAds.setupPopupAdmobAds(activity);
        ApplovinAds.setupPopupApplovinAds(activity);
    }

    /**
     * Starts loading the ad shown when the app opens: an AdMob open-app ad, or a MAX popup.
     */
    public static void initOpenAppAds(Activity activity) {
        loadConfigNetwork();
        AdmobAds.setupOpenAppAds(activity);
        ApplovinAds.setupPopupApplovinAds(activity);
    }

    /**
     * Shows the open-app ad that is ready; with none ready the listener is called at once.
     */
    public static void showOpenAppAds(Activity activity, OnShowAdCompleteListener listener) {
        if (AdmobAds.isReadyOpenApp()) {
            AdmobAds.showOpenAppAds(activity, listener);
        } else if (ApplovinAds.isReadyPopup()) {
            ApplovinAds.showPopupAds(activity, listener);
        } else {
            activity.runOnUiThread(listener::onCloseAdComplete);
        }
    }
}
