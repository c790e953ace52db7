package vn.talvelor.base.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import vn.talvelor.base.BaseApplication;

/**
 * App-wide settings kept in SharedPreferences, so they survive a restart.
 */
public class BaseSettings {

    private static BaseSettings instance;

    private final SharedPreferences prefs;

    private BaseSettings(Context context) {
        prefs = context.getSharedPreferences("base_settings", Context.MODE_PRIVATE);
    }

    public static BaseSettings getInstance() {
        if (instance == null) instance = new BaseSettings(BaseApplication.getInstance());
        return instance;
    }

    /**
     * Stored theme mode: 0 light, 1 dark, 2 follow the system.
     */
    public int darkModeValue() {
        return prefs.getInt("dark_mode", 0);
    }

    public void setDarkMode(int value) {
        prefs.edit().putInt("dark_mode", value).apply();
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
        return prefs.getBoolean("pin_" + threadId, false);
    }

    public void pin(long threadId, boolean value) {
        prefs.edit().putBoolean("pin_" + threadId, value).apply();
    }

    public boolean hideAlerts(long threadId) {
        return prefs.getBoolean("hide_alerts_" + threadId, false);
    }

    public void hideAlerts(long threadId, boolean value) {
        prefs.edit().putBoolean("hide_alerts_" + threadId, value).apply();
    }

    /**
     * Marks that the rate dialog may be offered now.
     */
    public void setTimeDialogRate(boolean value) {
        prefs.edit().putBoolean("time_dialog_rate", value).apply();
    }

    public boolean timeDialogRate() {
        return prefs.getBoolean("time_dialog_rate", false);
    }
}
