/*
 * Sets light or dark drawables on views, deciding between them from either the system night-mode
 * bits or a stored dark-mode preference. A stored auto-dark flag selects which of the two sources
 * applies. Every method is static. The configDark setters read SharedPreferencesGlobalUtil on each
 * call, so a changed preference shows the next time one runs. isIsDarkMode combines the stored
 * dark flag with the static isDarkMode field instead of the auto-dark rule.
 */
package vn.com.fensarel.ui.main;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.soltetix.sms.chat.messenger.R;

import vn.com.fensarel.utils.SharedPreferencesGlobalUtil;

public class DarkModeUtil {

    /**
     * Package-visible static flag that isIsDarkMode falls back on when the stored dark setting is
     * off. Nothing in this class assigns it, so it stays false until code elsewhere sets it.
     */
    static boolean isDarkMode;
    public static boolean isNightMode(Context context) {
        // Masking uiMode with UI_MODE_NIGHT_MASK drops the UI-type bits and keeps only the night
        // bits, so the value can match the three night constants below.
        int currentNightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentNightMode) {

            case Configuration.UI_MODE_NIGHT_YES:
                return  true;
            case Configuration.UI_MODE_NIGHT_NO:
                return  false;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                return  false;
        }

        // Reached only when the masked value matches no case; like the undefined case, it counts
        // as light.
        return false;
    }

    /**
     * True whenever the stored dark setting is on, otherwise whatever the static flag holds.
     * Unlike the configDark setters, it ignores the auto-dark flag and the system night mode.
     */
    public static boolean isIsDarkMode(Context context) {
        if (SharedPreferencesGlobalUtil.getConfigDark(context)) {
            return true;
        }
        return isDarkMode;
    }

    public static void configDark(Context context, View view) {
        // When getAutoDark is true, the system night mode decides. Otherwise the stored getConfigDark
        // value decides. Every configDark method below follows this same rule.
        if (SharedPreferencesGlobalUtil.getAutoDark(context)) {
            if (isNightMode(context)) {view.setBackground(context.getDrawable(R.drawable.background_row_dark));}
            else { view.setBackground(context.getDrawable(R.drawable.background_row)); }
        } else {
            if (SharedPreferencesGlobalUtil.getConfigDark(context)) {view.setBackground(context.getDrawable(R.drawable.background_row_dark));}
            else { view.setBackground(context.getDrawable(R.drawable.background_row)); }
        }

    }
    /**
     * Same choice as configDark, applied to the full-screen background drawables.
     */
    public static void configDarkBG(Context context, View view) {
        if (SharedPreferencesGlobalUtil.getAutoDark(context)) {
            if (isNightMode(context)) {view.setBackground(context.getDrawable(R.drawable.background_bg_dark));}
            else { view.setBackground(context.getDrawable(R.drawable.background_bg_light)); }
        } else {
            if (SharedPreferencesGlobalUtil.getConfigDark(context)) {view.setBackground(context.getDrawable(R.drawable.background_bg_dark));}
            else { view.setBackground(context.getDrawable(R.drawable.background_bg_light)); }
        }

    }

    /**
     * The dark state uses the gray drawable; the light state reuses configDark's row drawable.
     */
    public static void configDarkGray(Context context, View view) {
        if (SharedPreferencesGlobalUtil.getAutoDark(context)) {
            if (isNightMode(context)) {view.setBackground(context.getDrawable(R.drawable.background_gray));}
            else { view.setBackground(context.getDrawable(R.drawable.background_row)); }
        } else {
            if (SharedPreferencesGlobalUtil.getConfigDark(context)) {view.setBackground(context.getDrawable(R.drawable.background_gray));}
            else { view.setBackground(context.getDrawable(R.drawable.background_row)); }
        }

    }

    /**
     * Matches configDarkGray except that the light state uses background_row1.
     */
    public static void configDarkGray1(Context context, View view) {
        if (SharedPreferencesGlobalUtil.getAutoDark(context)) {
            if (isNightMode(context)) {view.setBackground(context.getDrawable(R.drawable.background_gray));}
            else { view.setBackground(context.getDrawable(R.drawable.background_row1)); }
        } else {
            if (SharedPreferencesGlobalUtil.getConfigDark(context)) {view.setBackground(context.getDrawable(R.drawable.background_gray));}
            else { view.setBackground(context.getDrawable(R.drawable.background_row1)); }
        }

    }

    /**
     * The dark state selects bg_touchbar1 and the light state selects bg_touchbar.
     */
    public static void configDarkBackgroundDetail(Context context, View view) {
        if (SharedPreferencesGlobalUtil.getAutoDark(context)) {
            if (isNightMode(context)) {view.setBackground(context.getDrawable(R.drawable.bg_touchbar1));}
            else { view.setBackground(context.getDrawable(R.drawable.bg_touchbar)); }
        } else {
            if (SharedPreferencesGlobalUtil.getConfigDark(context)) {view.setBackground(context.getDrawable(R.drawable.bg_touchbar1));}
            else { view.setBackground(context.getDrawable(R.drawable.bg_touchbar)); }
        }

    }

    /**
     * Shares its dark drawable with configDarkBackgroundDetail and differs only in the light
     * drawable, bg_touchbar3.
     */
    public static void configDarkSearch(Context context, View view) {
        if (SharedPreferencesGlobalUtil.getAutoDark(context)) {
            if (isNightMode(context)) {view.setBackground(context.getDrawable(R.drawable.bg_touchbar1));}
            else { view.setBackground(context.getDrawable(R.drawable.bg_touchbar3)); }
        } else {
            if (SharedPreferencesGlobalUtil.getConfigDark(context)) {view.setBackground(context.getDrawable(R.drawable.bg_touchbar1));}
            else { view.setBackground(context.getDrawable(R.drawable.bg_touchbar3)); }
        }

    }
}
