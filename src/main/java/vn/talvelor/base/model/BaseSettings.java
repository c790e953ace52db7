package vn.talvelor.base.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import vn.talvelor.base.BaseApplication;

/**
 * App-wide settings kept in SharedPreferences, so they survive a restart.
 */
public class BaseSettings {

    private static final long RATE_DELAY = 2 * 24 * 3600_000L;

    private static BaseSettings instance;

    public static BaseSettings getInstance() {
        if (instance == null) instance = new BaseSettings();
        return instance;
    }

    // The running application's file, so nothing outlives the application
    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences("base_settings", Context.MODE_PRIVATE);
    }

    /**
     * Stored theme mode: 0 light, 1 dark, 2 follow the system.
     */
    public int darkModeValue() {
        return prefs().getInt("dark_mode", 0);
    }

    public void setDarkMode(int value) {
        prefs().edit().putInt("dark_mode", value).apply();
    }

    /**
     * The theme in effect: dark when chosen, or when following a system in night mode.
     */
    public boolean darkMode() {
        int value = darkModeValue();
        if (value == 2) {
            int night = BaseApplication.getInstance().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            return night == Configuration.UI_MODE_NIGHT_YES;
        }
        return value == 1;
    }

    public boolean pin(long threadId) {
        return prefs().getBoolean("pin_" + threadId, false);
    }

    public void pin(long threadId, boolean value) {
        prefs().edit().putBoolean("pin_" + threadId, value).apply();
    }

    public boolean hideAlerts(long threadId) {
        return prefs().getBoolean("hide_alerts_" + threadId, false);
    }

    public void hideAlerts(long threadId, boolean value) {
        prefs().edit().putBoolean("hide_alerts_" + threadId, value).apply();
    }

    /**
     * Rate timing: on starts it at the first call (the dialog is due RATE_DELAY later), off ends it
     * for good once the dialog has been offered.
     */
    public void setTimeDialogRate(boolean on) {
        if (!on) {
            prefs().edit().putLong("time_dialog_rate", -1).apply();
        } else if (prefs().getLong("time_dialog_rate", 0) == 0) {
            prefs().edit().putLong("time_dialog_rate", System.currentTimeMillis()).apply();
        }
    }

    /**
     * True once the rate timing runs and RATE_DELAY has passed since it started.
     */
    public boolean timeDialogRate() {
        long start = prefs().getLong("time_dialog_rate", 0);
        return start > 0 && System.currentTimeMillis() - start >= RATE_DELAY;
    }
}
