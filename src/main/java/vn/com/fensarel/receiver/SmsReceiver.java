/*
 * Stores each incoming SMS in the inbox, posts a notification for it and tells the rest of the app
 * through broadcasts limited to this package. It also handles the mark-as-read and reply actions
 * that come back from that notification. onReceive dispatches on the intent action. A delivery is
 * joined from its PDUs into the body, address and date fields, inserted through SmsHelper,
 * reloaded as a Message, then passed to showNotification and sendBroadcast. The notification,
 * content intent and action pending intents all take ids derived from the thread id, so a later
 * mark-read or reply can cancel the notification by the same number.
 */
package vn.com.fensarel.receiver;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.soltetix.sms.chat.messenger.R;

import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

import vn.com.fensarel.db.Settings;
import vn.com.fensarel.db.SmsHelper;
import vn.com.fensarel.db.cache.RecipientIdsCache;
import vn.com.fensarel.model.sms.Conversation;
import vn.com.fensarel.model.sms.Message;
import vn.com.fensarel.ui.main.MainActivity;
import vn.com.fensarel.utils.LocaleHelper;
import vn.com.fensarel.utils.PhoneNumberUtils;
import vn.com.fensarel.utils.SharedPreferencesGlobalUtil;
import vn.com.fensarel.utils.SmsUtils;
import vn.talvelor.base.model.BaseSettings;
import vn.talvelor.base.util.Log;

public class SmsReceiver extends BroadcastReceiver {

    /**
     * Action of the reply broadcast built in showNotification; onReceive answers it by sending the
     * text typed under KEY_TEXT_REPLY.
     */
    public static final String ACTION_REPLY = "com.soltetix.sms.chat.messenger.REPLY";
    private static final String KEY_TEXT_REPLY = "key_text_reply";

    /**
     * Sent by the notification's mark-as-read button; after handling it, onReceive broadcasts
     * ACTION_MARK_READ_COMPLETE, whose own branch in onReceive is empty.
     */
    public static final String ACTION_MARK_READ = "com.soltetix.sms.chat.messenger.MARK_READ";
    public static final String ACTION_MARK_READ_COMPLETE = "com.soltetix.sms.chat.messenger.MARK_READ_COMPLETE";
    /**
     * Broadcast within the package after each delivered SMS is stored, with the Message under
     * EXTRA_MESSAGE.
     */
    public static final String ACTION_RECEIVE_SMS = "com.soltetix.sms.chat.messenger.RECEIVE_SMS";
    public static final String EXTRA_MESSAGE = "message";
    /**
     * Filled while an SMS_DELIVER intent is parsed: body gathers the text of every PDU, while
     * address and date keep the last PDU's values.
     */
    private String body = "";
    private String address;
    private long date;
    public static final String EXTRA_CONVERSATION_ID = "conversation_id";
    public static final String EXTRA_NUMBERS = "numbers";

    /**
     * Sets both the JVM default locale and this context's resource configuration to the saved
     * language, so strings read later for the notification come out in that language.
     */
    private static void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs before any action is handled, so every later getString uses the chosen language.
        setLocale(context, SharedPreferencesGlobalUtil.getLanguage(context));
        String action = intent.getAction();

        if (action.equals(Telephony.Sms.Intents.SMS_DELIVER_ACTION)) {
            if (intent.getExtras() != null) {
                // A long SMS arrives as several PDUs; each part's body is appended in array order
                // to build one text.
                Object[] pdus = (Object[]) intent.getExtras().get("pdus");
                for (int i = 0; i < pdus.length; i++) {
                    SmsMessage message = SmsMessage.createFromPdu((byte[]) pdus[i]);
                    if (message != null) {
                        body += message.getMessageBody();
                        address = message.getDisplayOriginatingAddress();
                        date = message.getTimestampMillis();
                    }
                    Log.d("onReceive sms " + body + " " + address + "  " + date);
                }
                // The joined body is written to the inbox with the last PDU's sender and
                // timestamp. The returned row URI is reloaded as a Message so its thread id is
                // known.
                Uri insertedUri = insertMessage(context);
                Message message = new Message(context, insertedUri);

                // Hidden alerts for the thread only skip the notification; the in-app broadcast
                // below is still sent.
                if (!BaseSettings.getInstance().hideAlerts(message.getThreadId())) {
                    showNotification(context, message);
                }
                sendBroadcast(context, ACTION_RECEIVE_SMS, message);
            }
        } else if (action.equals(ACTION_MARK_READ)) {
            Message message = intent.getParcelableExtra(EXTRA_MESSAGE);
            markAsReadMessage(context, message);
        } else if (action.equals(ACTION_REPLY)) {

            // The thread id and recipient numbers come from the reply intent built in
            // showNotification; a missing id defaults to -1.
            long conversationId = intent.getLongExtra(EXTRA_CONVERSATION_ID, -1);
            String numbers[] = intent.getStringArrayExtra(EXTRA_NUMBERS);
            CharSequence text = getMessageText(intent);
            // Nothing is sent when the intent has no remote input result or no text under
            // KEY_TEXT_REPLY.
            if (text != null) {
                SmsUtils.sendSms(context, text.toString(), conversationId, numbers);
                // The cast thread id equals getNotificationId for the same thread, so this removes
                // the notification that offered the reply; thread 42 is both notified and
                // cancelled as 42.
                cancelNotification(context, (int) conversationId);
            }
        } else if (action.equals(ACTION_MARK_READ_COMPLETE)) {
        }

    }

    /**
     * Reads the fields filled in onReceive, so it must run only after the PDU loop.
     */
    private Uri insertMessage(Context context) {
        return SmsHelper.insertMessageToInbox(context, address, body, date);
    }

    /**
     * Prepares the locale and recipient cache first. It then returns early if notifications are
     * off globally, off for this thread, or the thread is already open in the foreground app.
     */
    private void showNotification(Context context, Message message) {
        Settings settings = Settings.getInstance(context);
        LocaleHelper.updateContextLocale(context);
        RecipientIdsCache.initSync(context);
        if (!settings.enableNotification()) {
            return;
        }
        if (!settings.enableNotificationConversation(message.getThreadId())) {
            return;
        }
        if (!isNeedShowNotification(context, message)) {
            return;
        }


        // Loaded from the thread id to supply the title, the numbers used for replies, and the
        // extra that MainActivity receives to open this conversation.
        Conversation conversation = new Conversation(context, message.getThreadId());


        Intent goToConversation;
        goToConversation = new Intent(context, MainActivity.class);
        goToConversation.putExtra("conversation", conversation);
        goToConversation.putExtra("goToConversation", true);


        // The task stack holds only the MainActivity intent, so tapping the notification starts
        // that activity with the conversation extras.
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addNextIntent(goToConversation);

        // Limited to this package and carrying the Message, so onReceive can mark its thread seen
        // and cancel the notification.
        Intent markReadIntent = new Intent(ACTION_MARK_READ);
        markReadIntent.setPackage(context.getPackageName());

        markReadIntent.putExtra(SmsReceiver.EXTRA_MESSAGE, message);
        PendingIntent markReadPendingIntent;
        // Android S and later get FLAG_MUTABLE, M to R get FLAG_IMMUTABLE, and below M only
        // FLAG_UPDATE_CURRENT is passed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                markReadPendingIntent = PendingIntent.getBroadcast(context, getMarkAsReadPendingIntentId(message),
                        markReadIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

            } else {
                markReadPendingIntent = PendingIntent.getBroadcast(context, getMarkAsReadPendingIntentId(message),
                        markReadIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            }
        } else {
            markReadPendingIntent = PendingIntent.getBroadcast(context, getMarkAsReadPendingIntentId(message),
                    markReadIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        }


        String textContent;
        // Privacy mode shows a generic string instead of the body, in both the collapsed and the
        // expanded text.
        if (settings.isEnablePrivacyMode()) {
            textContent = context.getString(R.string.new_message);
        } else {
            textContent = message.getBody();
        }

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(conversation.getName());
        bigTextStyle.bigText(textContent);

        PendingIntent contentIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request code is the thread id, so each thread keeps its own content intent, and
            // FLAG_UPDATE_CURRENT refreshes the extras of an earlier one for the same thread.
            contentIntent = taskStackBuilder.getPendingIntent(getContentIntentId(message), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        } else {
            contentIntent = taskStackBuilder.getPendingIntent(getContentIntentId(message),
                    PendingIntent.FLAG_UPDATE_CURRENT);

        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getString(R.string.new_message_channel_id))
                .setSmallIcon(R.mipmap.ic_app)
                .setContentTitle(conversation.getName())
                .setContentText(textContent)
                .setStyle(bigTextStyle)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setWhen(System.currentTimeMillis())
                .setContentIntent(contentIntent)
                .addAction(0, context.getString(R.string.mark_as_read), markReadPendingIntent)
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setGroup("new_message");
        // URI of the bundled sound, used both by the O+ channel and by the builder's setSound
        // below.
        Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.iphone_sms_send);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // On O and later the channel is created on every notification, with maximum importance and
        // the bundled sound; the channel id string also serves as its name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(context.getString(R.string.new_message_channel_id),
                    context.getString(R.string.new_message_channel_id),
                    NotificationManager.IMPORTANCE_MAX);
            notificationChannel.setDescription(context.getString(R.string.new_message_channel_id));

            notificationChannel.setSound(soundUri, new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build());

            notificationManager.createNotificationChannel(notificationChannel);
        }


        if (settings.enableVibrate() && settings.enableVibrate(message.getThreadId())) {
            // Pattern: no delay, vibrate 100 ms, pause 1000 ms. It is set only when vibration is
            // on both globally and for this thread.
            builder.setVibrate(new long[]{0L, 100L, 1000L});

        }
        builder.setSound(soundUri);

        // A reply action is added only when the sender address is a phone number.
        if (PhoneNumberUtils.isPhoneNumber(message.getAddress())) {
            RemoteInput remoteInput = new RemoteInput.Builder(KEY_TEXT_REPLY).setLabel(context.getString(R.string.reply)).build();
            PendingIntent pendingIntent;

            // From N on, the reply is a broadcast back to the package carrying the thread id and
            // numbers. Before N, the action opens an activity for an sms: URI of the formatted
            // address.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Intent replyIntent = new Intent(ACTION_REPLY);

                replyIntent.setPackage(context.getPackageName());
                replyIntent.putExtra(EXTRA_CONVERSATION_ID, conversation.getThreadId());
                replyIntent.putExtra(EXTRA_NUMBERS, conversation.getNumbers());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getBroadcast(context, getReplyPendingIntentId(message),
                            replyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                } else {
                    // Mutable, so the system can add the typed reply
                    pendingIntent = PendingIntent.getBroadcast(context, getReplyPendingIntentId(message),
                            replyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
            } else {
                Intent replyIntent = new Intent();
                replyIntent.setData(Uri.parse("sms://" + PhoneNumberUtils.formatPhoneNumber(message.getAddress())));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingIntent = PendingIntent.getActivity(context, getReplyPendingIntentId(message),
                            replyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {

                    pendingIntent = PendingIntent.getActivity(context, getReplyPendingIntentId(message),
                            replyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
            }

            builder.addAction(new NotificationCompat.Action.Builder(0, context.getString(R.string.reply), pendingIntent)
                    .addRemoteInput(remoteInput)
                    .build());
        }

        // The light uses the primary color, 100 ms on and 300 ms off, and needs both the global
        // and the per-thread setting.
        if (settings.enableLight() && settings.enableLight(message.getThreadId())) {
            builder
                    .setLights(ContextCompat.getColor(context, R.color.colorPrimary), 100, 300);
        }

        // The notification id is the thread id, so a newer message in the same thread replaces the
        // earlier notification.
        notificationManager.notify(getNotificationId(message), builder.build());
    }

    public static int showBadge(Context context) {
        // A one-element array lets the anonymous callback write the count; it stays 0 if no value
        // is emitted during subscribe.
        final int[] numberUnread = {0};
        // Subscribed on the calling thread, so the count is in before it is returned
        SmsHelper.getNumberConversationUnread(context).subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer number) {
                        numberUnread[0] = number;
                    }
                });
        return numberUnread[0];
    }

    private void markAsReadMessage(Context context, Message message) {
        // Marks the whole thread seen, not just this message, then removes its notification and
        // reports through ACTION_MARK_READ_COMPLETE.
        SmsHelper.markSeenConversation(context, message.getThreadId());
        cancelNotification(context, getNotificationId(message));
        sendBroadcast(context, ACTION_MARK_READ_COMPLETE, message);
    }

    private void sendBroadcast(Context context, String action, Message message) {
        Intent broadcastIntent = new Intent(action);
        broadcastIntent.setPackage(context.getPackageName());
        broadcastIntent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(broadcastIntent);
    }

    /**
     * True when the app is not in the foreground, or when the conversation open in it is a
     * different thread.
     */
    private boolean isNeedShowNotification(Context context, Message message) {
        if (!isAppOnForeground(context)) {
            return true;
        }
        Settings settings = Settings.getInstance(context);
        return settings.getCurrentConversation() != message.getThreadId();
    }

    /**
     * Looks for a running process named like the package with foreground importance; a null
     * process list counts as background.
     */
    private boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the text typed into the notification's reply field, or null when the intent has no
     * remote input result.
     */
    private CharSequence getMessageText(Intent intent) {
        Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
        if (remoteInput != null) {
            return remoteInput.getCharSequence(KEY_TEXT_REPLY);
        }
        return null;
    }

    private void cancelNotification(Context context, int notifyId) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notifyId);
    }

    /**
     * The long thread id is cast to int; the same value serves as the notification id and as the
     * content intent request code.
     */
    private int getNotificationId(Message message) {
        return (int) message.getThreadId();
    }

    private int getContentIntentId(Message message) {
        return (int) message.getThreadId();
    }

    /**
     * Offset ids keep each thread's pending intents apart: thread 7 uses 71 for mark as read and
     * 72 for reply, alongside 7 for content.
     */
    private int getMarkAsReadPendingIntentId(Message message) {
        return (int) (message.getThreadId() * 10 + 1);
    }

    private int getReplyPendingIntentId(Message message) {
        return (int) (message.getThreadId() * 10 + 2);
    }

}
