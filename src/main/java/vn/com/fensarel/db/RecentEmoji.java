/*
 * Keeps emoji use counts as ints in the recent_emoji preferences file. upCounterEmoji increments a
 * key from 0. getEmojis returns every stored key ordered by count.
 */
package vn.com.fensarel.db;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Emoji use counters, keyed by the emoji's hex code point.
 */
public class RecentEmoji {

    private static final String NAME = "recent_emoji";
    private final SharedPreferences mPrefs;

    public RecentEmoji(Context context) {
        mPrefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Used emojis, most used first.
     */
    public List<String> getEmojis() {
        List<String> emojis = new ArrayList<>(mPrefs.getAll().keySet());
        // Comparing b before a sorts in descending order: counts 5 and 2 put the emoji used 5
        // times first.
        emojis.sort((a, b) -> Integer.compare(mPrefs.getInt(b, 0), mPrefs.getInt(a, 0)));
        return emojis;
    }

    public static void upCounterEmoji(Context context, String emoji) {
        SharedPreferences prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        prefs.edit().putInt(emoji, prefs.getInt(emoji, 0) + 1).apply();
    }
}
