/*
 * Places an AdMob banner in a screen's rootAdBanner container and removes it again. loadBannerAds
 * hides the container before anything else and shows it only from the listener's onAdLoaded
 * callback, so no empty strip appears while nothing is loaded. destroy takes the same root and
 * releases what the loader attached.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.soltetix.sms.chat.messenger.R;

import vn.talvelor.base.model.BaseConfig;
import vn.talvelor.base.util.BaseConstant;

/**
 * AdMob banner in the rootAdBanner container of a screen; the container is hidden while no banner
 * is loaded.
 */
public class BannerAds {

    public static void loadBannerAds(Activity activity, View root) {
        ViewGroup container = root.findViewById(R.id.rootAdBanner);
        // A screen whose layout has no rootAdBanner gets no banner and no error.
        if (container == null) return;
        // The container is hidden before the checks, so a return for no-ads, uninitialised AdMob
        // or disabled AdMob config leaves it collapsed.
        container.setVisibility(View.GONE);
        if (BaseConstant.noAds || !AdmobAds.isInitAdmobDone() || BaseConfig.getInstance().getConfig_ads().getAds_admob_enable() != 1) {
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AdmobAds.key_admob_banner);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                container.setVisibility(View.GONE);
            }
        });
        // Clearing first means a second call on the same screen replaces the banner instead of
        // stacking another beside it.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void destroy(View root) {
        ViewGroup container = root.findViewById(R.id.rootAdBanner);
        if (container == null) return;
        // Only AdView children get destroy(); any other child is simply removed by removeAllViews
        // below.
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof AdView) ((AdView) container.getChildAt(i)).destroy();
        }
        container.removeAllViews();
    }
}
