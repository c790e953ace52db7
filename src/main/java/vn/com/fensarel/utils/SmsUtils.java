package vn.com.fensarel.utils;

import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.klinker.android.send_message.Settings;
import com.klinker.android.send_message.Transaction;

import java.util.List;

import vn.com.DeliveredReceiver;
import vn.com.SentReceiver;
import vn.com.fensarel.db.ConversationSim;

public class SmsUtils {

    /**
     * Sends the body as plain SMS to each number through android-smsmms, which stores it in the
     * thread's outbox first; the sent and delivered results go to SentReceiver and
     * DeliveredReceiver. Uses the SIM chosen for the thread, if any.
     */
    public static void sendSms(Context context, String body, long threadId, String[] numbers) {
        Settings settings = new Settings();
        settings.setGroup(false);
        settings.setSendLongAsMms(false);
        settings.setDeliveryReports(true);
        settings.setSubscriptionId(getSubscriptionId(context, threadId));
        Transaction transaction = new Transaction(context, settings);
        transaction.setExplicitBroadcastForSentSms(new Intent(context, SentReceiver.class));
        transaction.setExplicitBroadcastForDeliveredSms(new Intent(context, DeliveredReceiver.class));
        transaction.sendNewMessage(new com.klinker.android.send_message.Message(body, numbers), threadId);
    }

    /**
     * Subscription of the SIM saved for the thread when it is active, else the default SMS one.
     */
    private static int getSubscriptionId(Context context, long threadId) {
        ConversationSim db = new ConversationSim(context);
        String iccid = db.getSim(threadId);
        db.close();
        if (iccid != null && isMultiSim(context)) {
            for (SubscriptionInfo info : getSubscriptions(context)) {
                if (iccid.equals(info.getIccId())) {
                    return info.getSubscriptionId();
                }
            }
        }
        return SmsManager.getDefaultSmsSubscriptionId();
    }

    /**
     * True with more than one active SIM; false without the phone-state permission.
     */
    public static boolean isMultiSim(Context context) {
        List<SubscriptionInfo> infos = getSubscriptions(context);
        return infos != null && infos.size() > 1;
    }

    private static List<SubscriptionInfo> getSubscriptions(Context context) {
        try {
            return SubscriptionManager.from(context).getActiveSubscriptionInfoList();
        } catch (SecurityException e) {
            return null;
        }
    }
}
