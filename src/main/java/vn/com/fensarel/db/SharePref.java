/*
 * Stores and tests flags in the private "share_pref" preferences file. A flag counts as set once
 * its key exists, whatever string was stored under it.
 */
package vn.com.fensarel.db;

import android.content.Context;

/**
 * Flags kept as keys of a SharedPreferences file.
 */
public class SharePref {

    private static final String NAME = "share_pref";

    public static boolean check(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).contains(key);
    }

    public static void putKey(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
