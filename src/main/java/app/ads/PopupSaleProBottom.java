/*
 * Adds a promotional badge for the pro app at the bottom of a screen's root. The badge's binding
 * is kept in a static field, so only one badge exists at a time. init first detaches any earlier
 * badge. It then adds a new one only when the config names a pro package, enables the pro button,
 * and that package is not installed. stopRunAnimSale stops the pulse on whichever badge is
 * current.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import com.soltetix.sms.chat.messenger.databinding.PopupSaleUpProBinding;

import vn.talvelor.base.model.BaseConfig;

/**
 * Sale badge at the bottom of a screen promoting the pro app named by the config; a tap opens
 * ProAdsActivity. One badge exists at a time.
 */
public class PopupSaleProBottom {

    /**
     * The badge now on screen, or null when the last init found nothing to show.
     */
    private static PopupSaleUpProBinding binding;

    public static void init(Activity activity, ViewGroup root) {
        if (binding != null && binding.getRoot().getParent() != null) {
            ((ViewGroup) binding.getRoot().getParent()).removeView(binding.getRoot());
        }
        // Reset before the checks so that an early return leaves no stale badge for
        // stopRunAnimSale to touch.
        binding = null;
        BaseConfig.config_ads config = BaseConfig.getInstance().getConfig_ads();
        String pro = config.getPackage_app_pro();
        if (root == null || TextUtils.isEmpty(pro) || config.getShow_button_pro() != 1) return;
        // A successful lookup means the package is installed. NameNotFoundException is the
        // expected path that lets the badge be shown.
        try {
            // Not promoted once the pro app is installed
            activity.getPackageManager().getPackageInfo(pro, 0);
            return;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        binding = PopupSaleUpProBinding.inflate(activity.getLayoutInflater());
        // These are RelativeLayout params: full width, pinned to the bottom. The bottom rule takes
        // effect only when root lays out as a RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(binding.getRoot(), params);
        binding.popupSaleProRoot.setOnClickListener(view -> activity.startActivity(new Intent(activity, ProAdsActivity.class)));

        // The sale icon pulses until stopRunAnimSale
        ScaleAnimation pulse = new ScaleAnimation(1f, 1.15f, 1f, 1.15f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The icon scales about its centre from 100% to 115% in 600 ms, then back in 600 ms with
        // REVERSE. One full pulse is therefore 1.2 s, repeated forever.
        pulse.setDuration(600);
        pulse.setRepeatCount(Animation.INFINITE);
        pulse.setRepeatMode(Animation.REVERSE);
        binding.popupSaleProIcSale.startAnimation(pulse);
    }

    public static void stopRunAnimSale() {
        if (binding != null) binding.popupSaleProIcSale.clearAnimation();
    }
}
