package vn.com.fensarel.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.soltetix.sms.chat.messenger.R;

/**
 * App and per-thread message settings in SharedPreferences. Switches are on unless turned off;
 * per-thread keys end with the thread id.
 */
public class Settings {

    private final SharedPreferences mPrefs;

    private Settings(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences("sms_settings", Context.MODE_PRIVATE);
    }

    /**
     * A light wrapper: the framework already keeps one SharedPreferences per file.
     */
    public static Settings getInstance(Context context) {
        return new Settings(context);
    }

    public int getColor(long threadId, int defaultColor) {
        return mPrefs.getInt("color_" + threadId, defaultColor);
    }

    public void setColor(long threadId, int color) {
        mPrefs.edit().putInt("color_" + threadId, color).apply();
    }

    public boolean enableNotification() {
        return mPrefs.getBoolean("notification", true);
    }

    public boolean enableNotificationConversation(long threadId) {
        return mPrefs.getBoolean("notification_" + threadId, true);
    }

    public void setEnableNotificationConversation(long threadId, boolean enable) {
        mPrefs.edit().putBoolean("notification_" + threadId, enable).apply();
    }

    public boolean enableVibrate() {
        return mPrefs.getBoolean("vibrate", true);
    }

    public boolean enableVibrate(long threadId) {
        return mPrefs.getBoolean("vibrate_" + threadId, true);
    }

    public void setEnableVibrate(long threadId, boolean enable) {
        mPrefs.edit().putBoolean("vibrate_" + threadId, enable).apply();
    }

    public boolean enableLight() {
        return mPrefs.getBoolean("light", true);
    }

    public boolean enableLight(long threadId) {
        return mPrefs.getBoolean("light_" + threadId, true);
    }

    /**
     * When on, notifications hide the message text.
     */
    public boolean isEnablePrivacyMode() {
        return mPrefs.getBoolean("privacy_mode", false);
    }

    public boolean isPlaySoundForOutgoingMessage() {
        return mPrefs.getBoolean("outgoing_sound", true);
    }

    /**
     * Thread shown on screen, -1 for none; its incoming messages get no notification.
     */
    public long getCurrentConversation() {
        return mPrefs.getLong("current_conversation", -1);
    }

    public void setCurrentConversation(long threadId) {
        mPrefs.edit().putLong("current_conversation", threadId).apply();
    }

    public TextSize getTextSizeConversation() {
        return TextSize.NORMAL;
    }

    /**
     * Message text size, given as a dimen resource.
     */
    public enum TextSize {
        NORMAL(R.dimen.font_size_conversation);

        private final int fontSizeResourceId;

        TextSize(int fontSizeResourceId) {
            this.fontSizeResourceId = fontSizeResourceId;
        }

        public int getFontSizeResourceId() {
            return fontSizeResourceId;
        }
    }
}
