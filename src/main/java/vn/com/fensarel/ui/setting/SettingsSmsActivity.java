/*
 * Builds the settings screen with rows for language, privacy, rating, sharing, theme choice and a
 * list of other apps, plus an optional upgrade button. Theme state lives in the BaseSettings
 * singleton: 0 when light is chosen, 1 for dark, and 2 while the auto switch is on. select and the
 * auto switch write this value and post an "action_change_darkmode" event on the default EventBus.
 * initDarkMode reads it back through updateData to sync the checkboxes and switch. onResume
 * rebuilds the app list and the upgrade button from BaseConfig each time the screen returns;
 * onPause stops the sale animation and onDestroy releases the banner.
 */
package vn.com.fensarel.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.ads.BannerAds;
import app.ads.PopupSaleProBottom;
import app.ads.ProAdsActivity;

import com.soltetix.sms.chat.messenger.R;
import com.soltetix.sms.chat.messenger.databinding.ActivitySettingsSmsBinding;
import com.r0adkll.slidr.Slidr;

import org.greenrobot.eventbus.EventBus;

import vn.com.fensarel.DialogRateManager;
import vn.com.fensarel.bus.EventBusEventItem;
import vn.com.fensarel.ui.BaseActivity;
import vn.com.fensarel.ui.LanguageActivity;
import vn.com.fensarel.widget.SettingsMoreAppsItem;
import vn.talvelor.base.model.BaseConfig;
import vn.talvelor.base.model.BaseSettings;
import vn.talvelor.base.util.BaseUtils;
import vn.talvelor.base.util.Log;

public class SettingsSmsActivity extends BaseActivity {
    private ActivitySettingsSmsBinding binding;

    private LinearLayout layoutMoreApp;
    private LinearLayout listMoreApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userSetShowPopupAds(true);

        binding = ActivitySettingsSmsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.rlLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingsSmsActivity.this, LanguageActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.setting_is_pro).setVisibility(View.GONE);
        layoutMoreApp = binding.llMoreApps;
        listMoreApp = binding.moreAppsList;
        binding.llMoreAppsPro.setVisibility(View.GONE);
        binding.llMoreApps.setVisibility(View.VISIBLE);

        // The banner is loaded only when isCanShowPopupAdsNow reports false.
        if (!isCanShowPopupAdsNow()) {
            BannerAds.loadBannerAds(this, binding.getRoot());
        }

        binding.toolbar.setTitle(R.string.more);
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Any exception from startActivity, such as no app able to open the link, is swallowed, so
        // the tap does nothing rather than crashing.
        binding.rlPrivacy.setOnClickListener(view -> {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/policy"));
                startActivity(i);
            } catch (Exception e) {
            }
        });

        binding.rlData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/policy"));
                    startActivity(i);
                } catch (Exception e) {
                }
            }
        });

        binding.rlRate.setOnClickListener(view -> DialogRateManager.show(baseActivity));

        binding.rlShare.setOnClickListener(view -> {
            // The shared text ends with a store link built from this app's own package name.
            BaseUtils.shareText(baseActivity, getString(R.string.app_name), getString(R.string.share_msg) + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
        });

        // Slidr lets the user close this activity with a swipe gesture.
        Slidr.attach(this);

        binding.llLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select(false);
            }
        });

        binding.cbLight.setOnClickListener(view -> select(false));

        binding.llDark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select(true);
            }
        });

        binding.cbDark.setOnClickListener(view -> select(true));

        // Turning auto on stores 2 and compares the resulting effective theme with the checked
        // box. Only when they differ are the boxes flipped, the event posted and the activity
        // recreated to redraw its colours. Turning auto off keeps the checked box as the manual
        // choice, e.g. dark checked stores 1.
        binding.swAuto.setOnClickListener(view -> {
            if (binding.swAuto.isChecked()) {
                BaseSettings.getInstance().setDarkMode(2);
                boolean isDarkMode = BaseSettings.getInstance().darkMode();
                if (isDarkMode != binding.cbDark.isChecked()) {
                    EventBus.getDefault().post(new EventBusEventItem("action_change_darkmode"));
                    binding.cbLight.setChecked(!isDarkMode);
                    binding.cbDark.setChecked(isDarkMode);
                    recreate();
                }
            } else {
                BaseSettings.getInstance().setDarkMode(binding.cbDark.isChecked() ? 1 : 0);
            }

            // The boxes are disabled whenever 2 is stored, matching select's early return in auto
            // mode.
            binding.cbDark.setEnabled(BaseSettings.getInstance().darkModeValue() != 2);
            binding.cbLight.setEnabled(BaseSettings.getInstance().darkModeValue() != 2);
        });
    }

    private void select(boolean isDark) {
        // In auto mode, taps on the theme rows or boxes change nothing, not even the check marks.
        if (BaseSettings.getInstance().darkModeValue() == 2) {
            return;
        }

        binding.cbLight.setChecked(!isDark);
        binding.cbDark.setChecked(isDark);

        // The boxes are updated before this check, so tapping the theme already in effect still
        // restores its check mark, then returns without saving or posting.
        if (isDark == BaseSettings.getInstance().darkMode()) {
            return;
        }

        // A manual pick always turns the auto switch off before storing 0 or 1.
        binding.swAuto.setChecked(false);

        BaseSettings.getInstance().setDarkMode(isDark ? 1 : 0);
        EventBus.getDefault().post(new EventBusEventItem("action_change_darkmode"));
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            BaseConfig.getInstance().initMoreApps();
            // The list is rebuilt from scratch on every resume; clearing it first stops entries
            // added on an earlier resume from doubling. Any exception is logged and the rest of
            // onResume still runs.
            listMoreApp.removeAllViews();
            if (BaseConfig.getInstance().getMore_apps().size() > 0) {
                layoutMoreApp.setVisibility(View.VISIBLE);
                for (int i = 0; i < BaseConfig.getInstance().getMore_apps().size(); i++) {
                    BaseConfig.more_apps app = BaseConfig.getInstance().getMore_apps().get(i);
                    SettingsMoreAppsItem settingsMoreAppsItem = new SettingsMoreAppsItem(baseActivity);
                    settingsMoreAppsItem.setItem(app);
                    listMoreApp.addView(settingsMoreAppsItem);
                }
            } else {
                layoutMoreApp.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("more apps settings", e);
        }

        View btnProSetting = binding.getRoot().findViewById(R.id.btn_up_to_pro);
        // The button shows only when a pro package name is configured, show_button_pro is 1 and
        // that package is not installed; every other case hides it.
        if (!TextUtils.isEmpty(BaseConfig.getInstance().getConfig_ads().getPackage_app_pro())) {
            if (BaseConfig.getInstance().getConfig_ads().getShow_button_pro() == 1 && !isAppInstalled(this, BaseConfig.getInstance().getConfig_ads().getPackage_app_pro())) {
                btnProSetting.setVisibility(View.VISIBLE);
                btnProSetting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(SettingsSmsActivity.this, ProAdsActivity.class);
                        startActivity(intent);
                    }
                });
            } else {
                btnProSetting.setVisibility(View.GONE);
            }
        } else {
            btnProSetting.setVisibility(View.GONE);
        }

        // Started on every resume and paired with stopRunAnimSale in onPause.
        PopupSaleProBottom.init(this, findViewById(R.id.screen_root));
    }

    @Override
    public void onPause() {
        super.onPause();
        PopupSaleProBottom.stopRunAnimSale();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, while the binding's root view is still in hand.
        BannerAds.destroy(binding.getRoot());
        super.onDestroy();
    }

    /**
     * Syncs the boxes with the effective theme and the switch with the stored value. For example,
     * stored 2 with a dark effective theme checks dark, turns the switch on and disables both
     * boxes.
     */
    private void updateData() {
        boolean isDarkMode = BaseSettings.getInstance().darkMode();
        binding.cbLight.setChecked(!isDarkMode);
        binding.cbDark.setChecked(isDarkMode);
        binding.swAuto.setChecked(BaseSettings.getInstance().darkModeValue() == 2);
        binding.cbDark.setEnabled(BaseSettings.getInstance().darkModeValue() != 2);
        binding.cbLight.setEnabled(BaseSettings.getInstance().darkModeValue() != 2);

    }

    @Override
    public void initDarkMode() {
        super.initDarkMode();
        // Only the dark case sets backgrounds here; the light look comes from the layout as
        // inflated.
        if (BaseSettings.getInstance().darkMode()) {
            binding.llContent.setBackgroundResource(R.drawable.settings_darkmode_bg_dark);
            binding.line.setBackgroundColor(ContextCompat.getColor(this, vn.talvelor.base.R.color.white10));
            binding.rlAll.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.Dark_Background));
        }
        updateData();
    }

    /**
     * Returns true only when the name is non-empty, some activity resolves a bare ACTION_VIEW
     * intent, and getPackageInfo finds the package. NameNotFoundException and all other paths give
     * false.
     */
    private boolean isAppInstalled(Context context, String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            final PackageManager pm = context.getPackageManager();
            Intent i = new Intent(Intent.ACTION_VIEW);
            if (i.resolveActivity(pm) != null) {
                try {
                    pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }
        }
        return false;
    }


}
