/*
 * Robolectric tests that deliver SMS through Phone.receiveSms and then check three results: the
 * rows in the Telephony SMS inbox, the notifications held by the shadow NotificationManager, and
 * the home list or thread screens. Each test first calls StartApp.reachHome(false), so the home
 * screen is up and its seeded threads exist before any message arrives. The private helpers at the
 * end query the inbox by address and read notification titles from EXTRA_TITLE. Tests use these
 * titles to find the notification for a sender: the contact's name when the number is saved,
 * otherwise the raw number.
 */
package vn.com.fensarel.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetix.sms.chat.messenger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.Arrays;
import java.util.List;

import stubs.host.Phone;
import stubs.host.StartApp;
import vn.com.fensarel.db.Settings;
import vn.com.fensarel.model.sms.Conversation;
import vn.com.fensarel.ui.main.MainActivity;
import vn.com.fensarel.ui.messenger_apps.ConversationActivity;
import vn.com.fensarel.utils.PhoneNumberUtils;
import vn.talvelor.base.model.BaseSettings;

@RunWith(RobolectricTestRunner.class)
public class SmsReceiverTest {

    /** SMS from two senders land in the inbox, notify with the sender's name or number and show on the open home list. */
    @Test
    public void smsFromTwoSendersStoredNotifiedAndListed() throws Exception {
        Activity home = StartApp.reachHome(false);
        RecyclerView list = home.findViewById(R.id.list);
        // The home list starts with four thread rows. The two new senders have no thread yet, so
        // after they write the count becomes six, as checked at the end.
        assertEquals(4, list.getAdapter().getItemCount());

        Phone.receiveSms("+15550100104", "See you at 5");
        Phone.receiveSms("+15550100777", "Your parcel is at the door.");

        // inboxBody returns the newest body for the address because it sorts by _id descending, so
        // older seeded messages from the same number do not hide the new one.
        assertEquals("See you at 5", inboxBody("+15550100104"));
        assertEquals("Your parcel is at the door.", inboxBody("+15550100777"));
        // A local number without a country code is read as Vietnamese
        assertEquals("0912 345 678", PhoneNumberUtils.formatPhoneNumber("0912345678"));
        // Unread threads: Anna's and the two new ones
        assertEquals(3, SmsReceiver.showBadge(Phone.app()));
        // Notifications are expected in arrival order. The first sender is a saved contact and
        // shows a name. The second is unknown and shows its number.
        List<Notification> shown = notifications().getAllNotifications();
        assertEquals(2, shown.size());
        assertEquals("David Lee", title(shown.get(0)));
        assertEquals("+15550100777", title(shown.get(1)));
        for (Notification n : shown) {
            // The order of actions is fixed. Index 0 is mark-as-read and index 1 is reply. The
            // reply action must carry RemoteInputs, because the second test fills them in to
            // simulate an inline reply.
            assertEquals("Mark as read", n.actions[0].title.toString());
            assertEquals("Reply", n.actions[1].title.toString());
            assertNotNull(n.actions[1].getRemoteInputs());
        }
        assertEquals(R.mipmap.ic_app, shown.get(0).getSmallIcon().getResId());
        // The sound is read from the notification's channel rather than from the notification
        // itself.
        Uri sound = Phone.app().getSystemService(NotificationManager.class).getNotificationChannel(shown.get(0).getChannelId()).getSound();
        // The channel sound URI must end in a numeric resource id whose type is raw, so the sound
        // comes from the app's own raw resources. A URI with a non-numeric last segment makes
        // parseInt throw and fails the test.
        assertEquals("raw", Phone.app().getResources().getResourceTypeName(Integer.parseInt(sound.getLastPathSegment())));
        assertEquals(6, list.getAdapter().getItemCount());
    }

    /** "Mark as read" reads the thread and drops its notification, "reply" sends the typed text, a tap opens the thread. */
    @Test
    public void notificationMarksReadRepliesAndOpensThread() throws Exception {
        StartApp.reachHome(false);
        Phone.receiveSms("+15550100104", "See you at 5");
        Phone.receiveSms("+15550100777", "Your parcel is at the door.");

        Notification david = shown("David Lee");
        // Sending the PendingIntent directly stands in for the user pressing the first action
        // button.
        david.actions[0].actionIntent.send();
        Phone.idle(300);
        // Only the first sender's inbox rows become read. The second sender still has its one
        // unread message and the only remaining notification.
        assertEquals(0, unread("+15550100104"));
        assertEquals(1, unread("+15550100777"));
        assertEquals(1, notifications().size());

        Notification parcel = shown("+15550100777");
        // These steps build the reply the way the system does for inline input. The typed text
        // goes under the first RemoteInput's result key, then addResultsToIntent packs it into a
        // fill-in intent that is sent with the action.
        android.app.RemoteInput[] inputs = parcel.actions[1].getRemoteInputs();
        Bundle typed = new Bundle();
        typed.putCharSequence(inputs[0].getResultKey(), "Thanks, got it");
        Intent reply = new Intent();
        android.app.RemoteInput.addResultsToIntent(inputs, reply, typed);
        parcel.actions[1].actionIntent.send(Phone.app(), 0, reply);
        Phone.idle(500);
        // The reply is expected on subscription 1's SmsManager. The shadow keeps only the last
        // multipart send, so this reads the reply just made.
        ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getSmsManagerForSubscriptionId(1))
                .getLastSentMultipartTextMessageParams();
        assertEquals("+15550100777", sent.getDestinationAddress());
        assertEquals(Arrays.asList("Thanks, got it"), sent.getParts());
        // Replying also clears that thread's notification, leaving none.
        assertEquals(0, notifications().size());

        // The tap goes through MainActivity's goToConversation extra to the thread
        Phone.receiveSms("+15550100104", "Running late");
        shown("David Lee").contentIntent.send();
        // Robolectric records started activities but does not launch them. Both hops are therefore
        // built by hand: first MainActivity from the tap intent, then the conversation intent that
        // MainActivity starts.
        Intent tap = shadowOf(Phone.app()).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, tap).setup();
        Activity thread = Robolectric.buildActivity(ConversationActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        Phone.idle(500);
        assertEquals("David Lee", ((TextView) thread.findViewById(R.id.tvName)).getText().toString());
        // Recreated, as when the phone turns, the home screen does not open the thread again
        shadowOf(Phone.app()).clearNextStartedActivities();
        // Recreating reuses the same intent, extra included. The null below shows the extra is not
        // acted on a second time.
        main.recreate();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    /** Rules: hidden alerts, the thread's notification switch off or the thread open on screen store the SMS without a notification. */
    @Test
    public void hiddenAlertsSwitchOffAndOpenThreadGetNoNotification() throws Exception {
        Activity home = StartApp.reachHome(false);
        Context app = Phone.app();
        // getOrCreateThreadId returns the provider's thread id for the number. These settings
        // therefore apply to the same threads the incoming SMS will land in.
        BaseSettings.getInstance().hideAlerts(Telephony.Threads.getOrCreateThreadId(app, "+15550100101"), true);
        Settings.getInstance(app).setEnableNotificationConversation(Telephony.Threads.getOrCreateThreadId(app, "+15550100102"), false);
        // The third number's thread is launched and built, so it is the conversation on screen
        // when its SMS arrives.
        ConversationActivity.launch(home, new Conversation(app, Telephony.Threads.getOrCreateThreadId(app, "+15550100103")));
        Robolectric.buildActivity(ConversationActivity.class, shadowOf(home).getNextStartedActivity()).setup();

        Phone.receiveSms("+15550100101", "Lunch moved to 1");
        Phone.receiveSms("+15550100102", "Photos sent");
        Phone.receiveSms("+15550100103", "Thanks again");
        assertEquals("Lunch moved to 1", inboxBody("+15550100101"));
        assertEquals("Photos sent", inboxBody("+15550100102"));
        assertEquals("Thanks again", inboxBody("+15550100103"));
        // All three messages are stored, yet each rule holds back its notification, so none is
        // posted.
        assertEquals(0, notifications().size());
    }

    /**
     * Returns the first notification with an exactly matching title. It throws AssertionError
     * instead of returning null, so a missing notification fails with the title in the message.
     */
    private static Notification shown(String title) {
        for (Notification n : notifications().getAllNotifications()) {
            if (title.equals(title(n))) return n;
        }
        throw new AssertionError("no notification titled " + title);
    }

    /**
     * Counts the unread inbox rows for one address. Other senders' unread messages do not affect
     * the count.
     */
    private static int unread(String address) {
        try (Cursor c = Phone.app().getContentResolver().query(Telephony.Sms.Inbox.CONTENT_URI, null,
                "address=? AND read=0", new String[]{address}, null)) {
            return c.getCount();
        }
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) Phone.app().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Assumes every posted notification has a title extra. One without it would make toString
     * throw.
     */
    private static String title(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    /**
     * Takes the newest inbox body for the address, or null when the address has no inbox rows.
     */
    private static String inboxBody(String address) {
        try (Cursor c = Phone.app().getContentResolver().query(Telephony.Sms.Inbox.CONTENT_URI, new String[]{"body"},
                "address=?", new String[]{address}, "_id DESC")) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
