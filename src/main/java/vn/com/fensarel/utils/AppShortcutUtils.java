/*
 * Publishes the launcher's dynamic shortcut list as one entry that opens ConversationActivity with
 * ACTION_VIEW. The entry's labels and icon come from app resources, and on devices before API 25
 * the method does nothing.
 */
package vn.com.fensarel.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.soltetix.sms.chat.messenger.R;

import java.util.Arrays;

import vn.com.fensarel.ui.messenger_apps.ConversationActivity;

public class AppShortcutUtils {

    public static void createAppShortcuts(Context context) {
        // ShortcutManager arrived in API 25 (N_MR1), so older devices return here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return;
        }

        ShortcutManager manager = (ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE);

        Intent sendMessageIntent = new Intent(context, ConversationActivity.class);
        sendMessageIntent.setAction(Intent.ACTION_VIEW);

        // The id "new_conversation" identifies this shortcut, so a later call with the same id
        // updates it rather than creating a second one.
        ShortcutInfo sendMessageShortcut = new ShortcutInfo.Builder(context, "new_conversation")
                .setShortLabel(context.getString(R.string.new_message))
                .setLongLabel(context.getString(R.string.new_message))
                .setIcon(Icon.createWithResource(context, R.drawable.ic_add_primary_color_24dp))
                .setIntent(sendMessageIntent)
                .build();

        // setDynamicShortcuts replaces the whole dynamic set, so repeated calls leave just this
        // one shortcut instead of piling up copies.
        manager.setDynamicShortcuts(Arrays.asList(sendMessageShortcut));
    }
}
