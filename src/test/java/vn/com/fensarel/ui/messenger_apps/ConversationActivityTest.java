/*
 * Robolectric tests of ConversationActivity, mostly reached by tapping a home-list row after
 * StartApp.reachHome(false). Because Robolectric only records started activities, openRow and
 * start take the recorded intent and build the activity by hand. send() types into the compose
 * field and taps Send. sent() reads the last multipart send recorded by the shadow SmsManager of
 * one subscription. Tests cover opening a thread, sending with its delivery report, new messages
 * to typed or picked recipients, emoji and contact insertion, scheduled sends, SIM choice and
 * drafts, the message popup and resend, and recipient suggestions.
 */
package vn.com.fensarel.ui.messenger_apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.soltetix.sms.chat.messenger.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager.TextMultipartParams;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowSystem;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import mabbas007.tagsedittext.TagsEditText;
import stubs.host.Phone;
import stubs.host.StartApp;
import vn.com.fensarel.adapter.RecipientAdapter;
import vn.com.fensarel.db.ConversationSim;
import vn.com.fensarel.db.DraftDb;
import vn.com.fensarel.db.RecentEmoji;
import vn.com.fensarel.db.ScheduleMessageDb;
import vn.com.fensarel.model.contact.Contact;
import vn.com.fensarel.ui.NewConversationActivity;
import vn.com.fensarel.ui.new_message.ConversationActivityPermissionsDispatcher;
import vn.com.fensarel.widget.AvatarView;
import vn.com.fensarel.widget.ComposeView;
import vn.com.fensarel.widget.RecipientLayout;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConversationActivityTest {

    // Thread rows on the home screen, newest first: Anna (thread 1), Ben (thread 2, last send failed)
    private static ActivityController<ConversationActivity> openRow(Activity home, int row) throws Exception {
        ((RecyclerView) home.findViewById(R.id.list)).getChildAt(row).findViewById(R.id.root).performClick();
        // The row click only records an intent, which is built into the activity here.
        return start(shadowOf(home).getNextStartedActivity());
    }

    private static ActivityController<ConversationActivity> start(Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume before the wait.
        ActivityController<ConversationActivity> controller = Robolectric.buildActivity(ConversationActivity.class, intent).setup();
        Phone.idle(1000);
        return controller;
    }

    private static void send(Activity conv, String text) throws Exception {
        ((EditText) conv.findViewById(R.id.input_message)).setText(text);
        conv.findViewById(R.id.ivSend).performClick();
        // The long wait gives the send and the list refresh time to finish before callers check
        // the provider and bubbles.
        Phone.idle(1500);
    }

    // SmsUtils sends through the SIM's own SmsManager (default subscription 1)
    private static TextMultipartParams sent(int subscription) {
        // Returns null while nothing has been sent on that subscription. assertNull(sent(1))
        // relies on this to prove nothing was sent.
        return shadowOf(SmsManager.getSmsManagerForSubscriptionId(subscription)).getLastSentMultipartTextMessageParams();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Looks up by child index among laid-out views, not by adapter position. The tests read index
     * 0 as the newest message.
     */
    private static String bubble(Activity conv, int index) {
        RecyclerView list = conv.findViewById(R.id.list);
        return ((TextView) list.getChildAt(index).findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void threadOpensFromListAndFromSmsUri() throws Exception {
        Activity home = StartApp.reachHome(false);
        ActivityController<ConversationActivity> controller = openRow(home, 0);
        Activity conv = controller.get();
        assertEquals("Anna Tran", text(conv, R.id.tvName));
        // The thread shows its three messages, and opening it marks all of them read.
        assertEquals(3, ((RecyclerView) conv.findViewById(R.id.list)).getAdapter().getItemCount());
        assertEquals("Great, see you there. Menu: https://example.com/menu", bubble(conv, 0));
        assertEquals(0, Phone.smsCount("thread_id=1 AND read=0"));
        // An SMS for the thread arrives while its settings screen is on top; back, it shows
        conv.findViewById(R.id.llName).performClick();
        // Pausing stands in for the settings screen covering the thread. The SMS arrives while
        // paused, and after resume the list shows it as the newest bubble.
        controller.pause();
        Phone.receiveSms("+15550100101", "Table for four");
        controller.resume();
        Phone.idle(1000);
        assertEquals("Table for four", bubble(conv, 0));

        // An ACTION_SENDTO intent with an smsto URI opens the thread for that number. setClassName
        // routes it to this activity.
        Intent sendTo = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:+15550100103"));
        sendTo.setClassName(Phone.app(), ConversationActivity.class.getName());
        Activity chloe = start(sendTo).get();
        assertEquals("Chloe Nguyen", text(chloe, R.id.tvName));
        assertEquals("Thank you so much!", bubble(chloe, 0));

        // Call, with the permission held, dials the number
        ConversationActivityPermissionsDispatcher.makeCallWithCheck((ConversationActivity) chloe, "+15550100103");
        Intent call = shadowOf(chloe).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+15550100103", call.getDataString());

        // The avatar rebound to a contact without a photo keeps its letter when the earlier photo arrives
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AvatarView avatar = chloe.findViewById(R.id.avatar);
        // The photo load for one contact starts, then the view is rebound at once to another
        // contact with no photo. After the wait the drawable must still be the same letter
        // drawable, so the late photo was not applied.
        avatar.loadAvatar(Uri.fromFile(photo).toString(), "Chloe Nguyen", "+15550100103");
        avatar.loadAvatar(null, "Ben Carter", "+15550100102");
        Drawable letter = avatar.getDrawable();
        Phone.idle(1500);
        assertSame(letter, avatar.getDrawable());
    }

    @Test
    public void typedMessageIsSentStoredAndShown() throws Exception {
        Activity home = StartApp.reachHome(false);
        ActivityController<ConversationActivity> controller = openRow(home, 0);
        Activity conv = controller.get();
        // Tapping Send with an empty field sends nothing.
        conv.findViewById(R.id.ivSend).performClick();
        Phone.idle(500);
        assertNull(sent(1));

        send(conv, "On my way");
        TextMultipartParams params = sent(1);
        assertEquals("+15550100101", params.getDestinationAddress());
        assertEquals(Collections.singletonList("On my way"), params.getParts());
        assertEquals("", text(conv, R.id.input_message));
        assertEquals("On my way", bubble(conv, 0));
        // The message is stored at once with type 4, the provider's outbox type, and appears as
        // the newest bubble while the field is cleared.
        assertEquals(1, Phone.smsCount("thread_id=1 AND type=4 AND body=?", "On my way"));
        // A phone rejects the library's flag-less report PendingIntent when the app targets 31+
        PendingIntent report = params.getSentIntents().get(0);
        // Holds when the app targets below Android 12 (S), or when the report intent carries
        // either mutability flag.
        assertTrue(Phone.app().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.S
                || (shadowOf(report).getFlags() & (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_MUTABLE)) != 0);
        // The radio reports the send: the message moves to sent
        report.send(Phone.app(), Activity.RESULT_OK, null);
        Phone.idle(300);
        assertEquals(1, Phone.smsCount("thread_id=1 AND type=2 AND body=?", "On my way"));
        // Back on the list, the thread's row shows the sent message
        controller.pause();
        Phone.idle(1000);
        assertEquals("On my way", ((TextView) ((RecyclerView) home.findViewById(R.id.list)).getChildAt(0).findViewById(R.id.snippet)).getText().toString());
    }

    @Test
    public void newMessageToTypedNumberAndToPickedContact() throws Exception {
        Activity home = StartApp.reachHome(false);
        // The app shortcut opens a new message; a typed number becomes the thread
        Intent shortcut = Phone.app().getSystemService(ShortcutManager.class).getDynamicShortcuts().get(0).getIntent();
        Activity conv = start(shortcut).get();
        assertEquals(View.VISIBLE, conv.findViewById(R.id.recipients_layout).getVisibility());
        ((TagsEditText) conv.findViewById(R.id.recipients)).setText("+15550100777, ");
        send(conv, "Hello");
        assertEquals("+15550100777", sent(1).getDestinationAddress());
        assertEquals(1, Phone.smsCount("address=? AND body=?", "+15550100777", "Hello"));
        // After the first send the recipients row hides and the title shows the number the thread
        // was created for.
        assertEquals(View.GONE, conv.findViewById(R.id.recipients_layout).getVisibility());
        assertEquals("+15550100777", text(conv, R.id.tvName));

        // The new-message button, then the contact picker
        home.findViewById(R.id.new_message).performClick();
        Activity conv2 = start(shadowOf(home).getNextStartedActivity()).get();
        conv2.findViewById(R.id.add_contact).performClick();
        // The add-contact button starts the contact picker for a result. The recorded intent is
        // built into the picker by hand.
        Intent pick = shadowOf(conv2).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(NewConversationActivity.class, pick).setup().get();
        Phone.idle(1000);
        // Rows: a letter header above each contact; the last one is David Lee, who has no thread
        RecyclerView contacts = picker.findViewById(R.id.contacts);
        contacts.getChildAt(7).findViewById(R.id.root).performClick();
        // The create-conversation menu item sets the picker's result, which is delivered to the
        // waiting conversation with RESULT_OK.
        shadowOf(picker).clickMenuItem(R.id.create_conversation);
        shadowOf(conv2).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Phone.idle(500);
        send(conv2, "Hi David");
        assertEquals("+15550100104", sent(1).getDestinationAddress());
        assertEquals(1, Phone.smsCount("address=? AND body=?", "+15550100104", "Hi David"));
        assertEquals("David Lee", text(conv2, R.id.tvName));
    }

    @Test
    public void emojiAndContactAreInserted() throws Exception {
        Activity conv = openRow(StartApp.reachHome(false), 0).get();
        conv.findViewById(R.id.insert).performClick();
        Phone.idle(300);
        // The pager keeps neighbouring pages laid out. The visible page is the child whose left
        // edge equals the pager's scrollX, and its first emoji is clicked.
        ViewPager pager = conv.findViewById(R.id.viewpager_emoji);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                ((RecyclerView) pager.getChildAt(i)).getChildAt(0).performClick();
            }
        }
        conv.findViewById(R.id.insert_contact).performClick();
        Phone.idle(800);
        // Insert-contact shows a popup window whose done button stays hidden until a contact is
        // picked.
        View popup = shadowOf(Phone.app()).getLatestPopupWindow().getContentView();
        assertEquals(View.GONE, popup.findViewById(R.id.done).getVisibility());
        ((RecyclerView) popup.findViewById(R.id.contacts)).getChildAt(1).findViewById(R.id.root).performClick();
        popup.findViewById(R.id.done).performClick();
        // The contact is appended after the emoji as name, " : ", number. The picked emoji is also
        // recorded once in RecentEmoji.
        assertEquals("\uD83D\uDE00Anna Tran : +15550100101", text(conv, R.id.input_message));
        assertEquals(Collections.singletonList("1f600"), new RecentEmoji(conv).getEmojis());

        // The compose bar and the recipient strip also work when made in code
        ComposeView bar = new ComposeView(conv);
        bar.setConversation(conv.getIntent().getParcelableExtra(ConversationActivity.EXTRA_CONVERSATION), null);
        RecipientLayout strip = new RecipientLayout(conv);
        strip.addRecipient(new TextView(conv));
        strip.removeAllRecipient();
    }

    @Test
    public void scheduledMessageIsSentAtItsTime() throws Exception {
        ActivityController<ConversationActivity> controller = openRow(StartApp.reachHome(false), 0);
        Activity conv = controller.get();
        // The insert panel has to be open before its schedule button can be used.
        conv.findViewById(R.id.insert).performClick();
        Phone.idle(300);
        conv.findViewById(R.id.schedule).performClick();
        View schedule = conv.findViewById(R.id.container_content);
        // No time has been set yet, so the unschedule control is hidden.
        assertEquals(View.GONE, schedule.findViewById(R.id.unschedule).getVisibility());
        // The user picks the day and the time a minute or so ahead in the pickers
        Calendar at = Calendar.getInstance();
        // The target time is 90 seconds ahead on Robolectric's clock. Seconds are then passed as
        // 0, so the send falls on the minute boundary, between 30 and 90 seconds from now.
        at.setTimeInMillis(ShadowSystem.currentTimeMillis() + 90_000);
        schedule.findViewById(R.id.date).performClick();
        Phone.idle(300);
        // The pickers are platform fragments found by tag. Their listeners are called directly, as
        // a user's choice would be.
        DatePickerDialog day = (DatePickerDialog) conv.getFragmentManager().findFragmentByTag("Datepickerdialog");
        day.getOnDateSetListener().onDateSet(day, at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        schedule.findViewById(R.id.time).performClick();
        Phone.idle(300);
        TimePickerDialog time = (TimePickerDialog) conv.getFragmentManager().findFragmentByTag("Timepickerdialog");
        time.getOnTimeSetListener().onTimeSet(time, at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), 0);

        send(conv, "Running late");
        // A scheduled send goes nowhere yet. It shows as a bubble and waits as one row in
        // ScheduleMessageDb.
        assertNull(sent(1));
        assertEquals("Running late", bubble(conv, 0));
        assertEquals(1, ScheduleMessageDb.getInstance(conv).getAllScheduleMessages().size());
        // Two minutes is more than the at most 90-second wait, so the scheduled time has passed.
        // The message is then sent and its row removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        Phone.idle(1000);
        assertEquals(Collections.singletonList("Running late"), sent(1).getParts());
        assertEquals(0, ScheduleMessageDb.getInstance(conv).getAllScheduleMessages().size());

        // A time set and left when the screen closes leaves nothing waiting that holds the screen
        at.setTimeInMillis(ShadowSystem.currentTimeMillis() + 90_000);
        day.getOnDateSetListener().onDateSet(day, at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        time.getOnTimeSetListener().onTimeSet(time, at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), 0);
        // Setting a time shows the unschedule control.
        assertEquals(View.VISIBLE, schedule.findViewById(R.id.unschedule).getVisibility());
        controller.pause().stop().destroy();
        Phone.idle(1000);
        // After destroy the main looper holds no scheduled task, so nothing is left waiting that
        // refers to the closed screen.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void simChoiceAndDraft() throws Exception {
        Activity home = StartApp.reachHome(false);
        // Two active subscriptions, ids 1 and 2, give the thread a SIM choice.
        shadowOf(Phone.app().getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setIccId("8901").setSimSlotIndex(0).setDisplayName("Alpha").buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setIccId("8902").setSimSlotIndex(1).setDisplayName("Beta").buildSubscriptionInfo());
        ActivityController<ConversationActivity> controller = openRow(home, 0);
        Activity conv = controller.get();
        // A long press on Send opens the SIM choice and sends nothing on release
        ((EditText) conv.findViewById(R.id.input_message)).setText("Not yet");
        View sendButton = conv.findViewById(R.id.ivSend);
        long t = SystemClock.uptimeMillis();
        sendButton.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The looper is advanced past the long-press timeout plus 100 ms between down and up, so
        // the touch counts as a long press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        sendButton.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        Phone.idle(500);
        // The long press opens the SIM popup, sends nothing, and keeps the typed text.
        assertTrue(shadowOf(Phone.app()).getLatestPopupWindow().isShowing());
        assertNull(sent(1));
        assertEquals("Not yet", text(conv, R.id.input_message));
        // Opening the choice picks nothing yet
        assertNull(new ConversationSim(Phone.app()).getSim(1));
        shadowOf(Phone.app()).getLatestPopupWindow().dismiss();

        conv.findViewById(R.id.sim_layout).performClick();
        assertTrue(shadowOf(Phone.app()).getLatestPopupWindow().isShowing());
        RadioGroup sims = shadowOf(Phone.app()).getLatestPopupWindow().getContentView().findViewById(R.id.radio_group);
        assertEquals("SIM 2: Beta", ((RadioButton) sims.getChildAt(1)).getText().toString());
        sims.getChildAt(1).performClick();
        // Choosing the second radio button shows "2" as the SIM index. The next send goes through
        // subscription 2's SmsManager, and subscription 1 records nothing.
        assertEquals("2", text(conv, R.id.sim_index));
        send(conv, "Via Beta");
        assertEquals(Collections.singletonList("Via Beta"), sent(2).getParts());
        assertNull(sent(1));

        // Leaving keeps the typed text as the thread's draft, and reopening shows it
        ((EditText) conv.findViewById(R.id.input_message)).setText("Half typed");
        // Destroying the screen saves the typed text as thread 1's draft, and reopening the row
        // puts it back in the field.
        controller.pause().stop().destroy();
        assertEquals("Half typed", new DraftDb(Phone.app()).getDraft(1));
        assertEquals("Half typed", text(openRow(home, 0).get(), R.id.input_message));
    }

    @Test
    public void messagePopupActionsAndResend() throws Exception {
        // The second home row is the thread whose last send failed. Its bubble at child 1 is the
        // message the popup acts on.
        Activity conv = openRow(StartApp.reachHome(false), 1).get();
        RecyclerView list = conv.findViewById(R.id.list);
        View popup = conv.findViewById(R.id.popupMessage);
        assertEquals("Sure, tonight.", bubble(conv, 1));

        // The popup closes after each action, so every action is preceded by a fresh long press on
        // the same bubble.
        list.getChildAt(1).findViewById(R.id.text).performLongClick();
        Phone.idle(300);
        popup.findViewById(R.id.rlCopy).performClick();
        ClipboardManager clipboard = conv.getSystemService(ClipboardManager.class);
        assertEquals("Sure, tonight.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        list.getChildAt(1).findViewById(R.id.text).performLongClick();
        Phone.idle(300);
        popup.findViewById(R.id.rlShare).performClick();
        // Share starts a chooser. The actual share intent, carrying the text, is inside
        // EXTRA_INTENT.
        Intent share = shadowOf(conv).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Sure, tonight.", share.getStringExtra(Intent.EXTRA_TEXT));
        list.getChildAt(1).findViewById(R.id.text).performLongClick();
        Phone.idle(300);
        popup.findViewById(R.id.rlInfo).performClick();
        // The info dialog's message starts with the sender's address on its own line.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("+15550100102\n"));
        list.getChildAt(1).findViewById(R.id.text).performLongClick();
        Phone.idle(300);
        // Delete removes the message from the provider and drops the list to two items.
        popup.findViewById(R.id.rlDelete).performClick();
        Phone.idle(500);
        assertEquals(0, Phone.smsCount("body=?", "Sure, tonight."));
        assertEquals(2, list.getAdapter().getItemCount());

        // The failed message's mark offers the resend bar: cancel hides it, try again resends
        View error = list.getChildAt(0).findViewById(R.id.ivError);
        assertEquals(View.VISIBLE, error.getVisibility());
        error.performClick();
        // Cancel hides the resend bar without sending anything.
        conv.findViewById(R.id.resend_tvCancel).performClick();
        assertEquals(View.GONE, conv.findViewById(R.id.rlReSend).getVisibility());
        assertNull(sent(1));
        error.performClick();
        // Try again resends the failed text to the thread's number. No row of type 5, the failed
        // type, remains, and the message is back as one outbox row.
        conv.findViewById(R.id.resend_tvTryAgain).performClick();
        Phone.idle(1500);
        assertEquals("+15550100102", sent(1).getDestinationAddress());
        assertEquals(Collections.singletonList("Thanks a lot!"), sent(1).getParts());
        assertEquals(0, Phone.smsCount("type=5"));
        assertEquals(1, Phone.smsCount("thread_id=2 AND type=4 AND body=?", "Thanks a lot!"));
    }

    @Test
    public void recipientsFromSuggestionsAndRepeatedPicks() throws Exception {
        Activity home = StartApp.reachHome(false);
        home.findViewById(R.id.new_message).performClick();
        Activity conv = start(shadowOf(home).getNextStartedActivity()).get();
        // A name typed in the recipients row is offered as a suggestion; picking it sends to it alone
        TagsEditText to = conv.findViewById(R.id.recipients);
        // Typing a partial name into the recipients field, then opening the drop-down, gives
        // exactly one suggestion.
        to.append("Ann");
        Phone.idle(500);
        to.showDropDown();
        Phone.idle(200);
        ListView suggestions = shadowOf(Phone.app()).getLatestListPopupWindow().getListView();
        assertEquals(1, suggestions.getCount());
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        // Picking the suggestion replaces the typed text with a completed tag. The send goes to
        // that contact's number and lands in no other thread.
        assertEquals("Anna Tran, ", to.getText().toString());
        send(conv, "Hi Anna");
        assertEquals("+15550100101", sent(1).getDestinationAddress());
        assertEquals(0, Phone.smsCount("thread_id<>1 AND body=?", "Hi Anna"));

        // A contact without a name does not stop the search by name
        Contact named = new Contact("+15550100101");
        named.setName("Anna Tran");
        // The contact without a name comes first. Filtering by name must skip it instead of
        // failing, so only the named contact remains.
        RecipientAdapter adapter = new RecipientAdapter(Arrays.asList(new Contact("+15550100888"), named));
        adapter.getFilter().filter("Ann");
        Phone.idle(300);
        assertEquals(1, adapter.getCount());

        // A contact picked in one new message can be picked again in the next one
        for (int round = 0; round < 2; round++) {
            // Each round builds a fresh picker with an empty EXTRA_CONTACT list. It picks the same
            // row and expects the same contact back in the result.
            Intent pick = new Intent(Phone.app(), NewConversationActivity.class);
            pick.putParcelableArrayListExtra(NewConversationActivity.EXTRA_CONTACT, new java.util.ArrayList<>());
            Activity picker = Robolectric.buildActivity(NewConversationActivity.class, pick).setup().get();
            Phone.idle(800);
            ((RecyclerView) picker.findViewById(R.id.contacts)).getChildAt(3).findViewById(R.id.root).performClick();
            shadowOf(picker).clickMenuItem(R.id.create_conversation);
            Intent result = shadowOf(picker).getResultIntent();
            assertEquals("Ben Carter", ((Contact) result.getParcelableArrayListExtra(NewConversationActivity.EXTRA_CONTACT).get(0)).getName());
        }
    }
}
