/*
 * Reads and writes app-wide settings in the private preferences file preferences_global. These
 * cover generic string and long values, language, dark-mode flags, lock-screen and storage flags,
 * and the default song name and URI. The generic and boolean setters write with commit, which
 * blocks until the value is saved. The song, URI and language setters use apply, which saves in
 * the background. Each getter supplies its own default when the key is absent.
 */
package vn.com.fensarel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import java.util.Locale;

public class SharedPreferencesGlobalUtil {

	public static final String SHARED_PREFERENCES_GLOBAL = "preferences_global";
	public static final String LANGUAGE = "LANGUAGE";
	public static final String CONFIG_DARK = "CONFIG_DARK";

	public static String getValue(Context c, String key) {
		SharedPreferences sp = c.getSharedPreferences(SHARED_PREFERENCES_GLOBAL, Context.MODE_PRIVATE);
		// Returns null when the key has never been set.
		return sp.getString(key, null);
	}

	public static void setValue(Context c, String key, String value) {
		Editor editor = c.getSharedPreferences(SHARED_PREFERENCES_GLOBAL, Context.MODE_PRIVATE).edit();
		// A null value deletes the key, so a later getValue returns null again.
		if (value != null) {
			editor.putString(key, value);
		} else {
			editor.remove(key);
		}
		editor.commit();
	}

	public static long getLongValue(Context c, String key) {
		String value = getValue(c, key);
		// A missing or empty value reads as 0. Any other non-number also yields 0 below; for
		// example, "12a" gives 0L.
		if (TextUtils.isEmpty(value)) {
			value = "0";
		}
		try {
			return Long.parseLong(value);
		} catch (Exception e) {
			return 0L;
		}
	}

	public static void setLongValue(Context c, String key, long value) {
		// Stored as a decimal string, so 1500 becomes "1500" and both getLongValue and getValue
		// read the same key.
		setValue(c, key, value + "");
	}

	public static void setLockscreenSave(Context c , boolean enabled){
		Editor editor = c.getSharedPreferences(SHARED_PREFERENCES_GLOBAL, Context.MODE_PRIVATE).edit();
		// The lock-screen flag is stored under the generic key "status", and getLockscreenSave
		// reads it with a default of false.
		editor.putBoolean("status", enabled);
		editor.commit();
	}

	public static void setStorageSave(Context c , boolean enabled){
		Editor editor = c.getSharedPreferences(SHARED_PREFERENCES_GLOBAL, Context.MODE_PRIVATE).edit();
		editor.putBoolean("getStorageSave", enabled);
		editor.commit();
	}
	public static void setSongSave(Context c , boolean enabled){
		Editor editor = c.getSharedPreferences(SHARED_PREFERENCES_GLOBAL, Context.MODE_PRIVATE).edit();
		editor.putBoolean("song", enabled);
		editor.commit();
	}
	public static boolean getSongSave(Context c){
		return c.getSharedPreferences(SHARED_PREFERENCES_GLOBAL,Activity.MODE_PRIVATE).getBoolean("song", false);
	}
	public static void setAutoDark(Context c,boolean check){
		Editor editor = c.getSharedPreferences(SHARED_PREFERENCES_GLOBAL, Context.MODE_PRIVATE).edit();
		editor.putBoolean("auto", check);
		editor.commit();
	}
	public static boolean getAutoDark(Context c){
		// Unlike the other flags, auto defaults to true when it has never been set.
		return c.getSharedPreferences(SHARED_PREFERENCES_GLOBAL,Activity.MODE_PRIVATE).getBoolean("auto", true);
	}
	public static boolean getConfigDark(Context c){
		// CONFIG_DARK defaults to false, and setConfigdark writes the same key.
		return c.getSharedPreferences(SHARED_PREFERENCES_GLOBAL,Activity.MODE_PRIVATE).getBoolean(CONFIG_DARK, false);
	}
	public static void setConfigdark(Context c,boolean isDarkTheme){
		Editor editor = c.getSharedPreferences(SHARED_PREFERENCES_GLOBAL, Context.MODE_PRIVATE).edit();
		editor.putBoolean(CONFIG_DARK, isDarkTheme);
		editor.commit();
	}

	public static boolean getLockscreenSave(Context c){
		return c.getSharedPreferences(SHARED_PREFERENCES_GLOBAL,Activity.MODE_PRIVATE).getBoolean("status", false);
	}

	public static boolean getStorageSave(Context c){
		return c.getSharedPreferences(SHARED_PREFERENCES_GLOBAL,Activity.MODE_PRIVATE).getBoolean("getStorageSave", false);
	}


	public static final String getdefaultUriSong(Context context) {
		// Returns an empty string when no song URI has been saved.
		return context.getSharedPreferences(SHARED_PREFERENCES_GLOBAL,Activity.MODE_PRIVATE).getString("defaultUriSong", "");
	}

	public static final void setdefaultUriSong(Context context, String value) {
		context.getSharedPreferences(SHARED_PREFERENCES_GLOBAL,Activity.MODE_PRIVATE).edit().putString("defaultUriSong", value).apply();
	}

	public static final String getdefaultNameSong(Context context) {
		return context.getSharedPreferences(SHARED_PREFERENCES_GLOBAL,Activity.MODE_PRIVATE).getString("defaultNameSong", "");
	}

	public static final void setdefaultNameSong(Context context, String value) {
		context.getSharedPreferences(SHARED_PREFERENCES_GLOBAL,Activity.MODE_PRIVATE).edit().putString("defaultNameSong", value).apply();
	}

	public static final String getUriDefault(Context context) {
		// Falls back to the literal string "default" rather than an empty string.
		return context.getSharedPreferences(SHARED_PREFERENCES_GLOBAL,Activity.MODE_PRIVATE).getString("defaultUri","default");
	}

	public static final void setUriDefault(Context context, String value) {
		context.getSharedPreferences(SHARED_PREFERENCES_GLOBAL,Activity.MODE_PRIVATE).edit().putString("defaultUri", value).apply();
	}

	public static final String getLanguage(Context context) {
		// Without a saved choice this follows the device's current default language, such as "vi"
		// on a Vietnamese-locale device, so the value can change between calls.
		return context.getSharedPreferences(SHARED_PREFERENCES_GLOBAL,Activity.MODE_PRIVATE).getString(LANGUAGE, Locale.getDefault().getLanguage());
	}

	public static final void setLanguage(Context context, String value) {
		// apply returns before the write reaches disk, but a getLanguage call in the same process
		// sees the new value at once.
		context.getSharedPreferences(SHARED_PREFERENCES_GLOBAL,Activity.MODE_PRIVATE).edit().putString(LANGUAGE, value).apply();
	}

}
