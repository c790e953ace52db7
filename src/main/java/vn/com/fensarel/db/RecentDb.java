/*
 * Counts messages per number in the recent_contact preferences file. upCounter reads the current
 * count, 0 when absent, adds one, and writes it with apply, which saves asynchronously.
 */
package vn.com.fensarel.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the messages sent to each number.
 */
public class RecentDb {

    public static void upCounter(Context context, String number) {
        SharedPreferences prefs = context.getSharedPreferences("recent_contact", Context.MODE_PRIVATE);
        prefs.edit().putInt(number, prefs.getInt(number, 0) + 1).apply();
    }
}
