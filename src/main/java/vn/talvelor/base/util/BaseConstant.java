/*
 * Holds app-wide static constants: purchase product ids, network request settings, a service key
 * and endpoints, feature flags and request codes.
 */
package vn.talvelor.base.util;

public class BaseConstant {

    public static final String SKU_ID_SUBS_PREMIUM_MONTH = "subs_premium_month";
    public static final String SKU_ID_SUBS_PREMIUM_YEAR = "subs_premium_year";
    public static final String SKU_ID_UPGRADE_PREMIUM = "upgrade_premium";

    public static final int TIME_OUT_REQUEST_OKHTTP = 10;
    public static final String IRONSOURCE_APP_KEY = "YOUR_IRONSOURCE_APP_KEY";
    public static final String URL_REQUEST = "https://sdk.vendor.example/android/apps/control-new.php";
    /**
     * Ends with "id=", so an identifier must be appended to form the full policy address.
     */
    public static final String URL_POLICY = "https://sdk.vendor.example/android/apps/policy/apps.php?id=";
    public static final String codeApp = "YOUR_APP_CODE";
    public static final boolean noAds = false;
    public static final boolean isDebugging = false;

    /**
     * The two request codes differ so each request's result can be told apart.
     */
    public static final int REQUEST_CODE_PERMISSION_STORAGE_UPDATE = 2210;
    public static final int REQUEST_CODE_SHOW_POPUP_CUSTOM = 2211;
}
