package app.ads;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: a screen that opts in shows a popup ad, when one is ready, as it is
 * left with back.
 */
public abstract class BaseAdsPopupActivity extends AppCompatActivity {

    protected BaseAdsPopupActivity baseActivity;

    private boolean isUserSetShowPopupAds = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseActivity = this;
    }

    public void userSetShowPopupAds(boolean show) {
        isUserSetShowPopupAds = show;
        if (show) PopupNetworkAds.setupPopupAds(this);
    }

    /**
     * True when this screen opted in, the gaps allow it and a popup ad is loaded.
     */
    public boolean isCanShowPopupAdsNow() {
        return isUserSetShowPopupAds && PopupNetworkAds.checkConditionPopupAds(this)
                && (AdmobAds.isReadyPopup() || ApplovinAds.isReadyPopup());
    }

    @Override
    public void onBackPressed() {
        if (!isCanShowPopupAdsNow()) {
            super.onBackPressed();
            return;
        }
        PopupNetworkAds.OnShowAdCompleteListener listener = super::onBackPressed;
        if (AdmobAds.isReadyPopup()) AdmobAds.showPopupAdmobAds(this, listener);
        else ApplovinAds.showPopupAds(this, listener);
    }
}
