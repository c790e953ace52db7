/*
 * Checks that the app's small stores keep their data when read back through fresh instances:
 * per-thread settings, drafts, the SIM chosen per thread, recent emojis and SharePref flags. It
 * also runs the schedule flow, where a scheduled row shows in its thread list, App sends it when
 * the main looper reaches its time, and the row is then removed.
 */
package vn.com.fensarel.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Telephony.Threads;
import android.telephony.SmsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.host.Phone;
import vn.com.fensarel.App;
import vn.com.fensarel.model.sms.Conversation;
import vn.com.fensarel.model.sms.Message;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        Phone.defaultSmsApp();
        app = Phone.app();
    }

    /** Per-thread settings, drafts, SIM choice, recent emojis and flags read back from fresh instances. */
    @Test
    public void settingsStoresPersist() {
        Settings.getInstance(app).setColor(7, 0xff112233);
        Settings.getInstance(app).setEnableNotificationConversation(7, false);
        Settings.getInstance(app).setEnableVibrate(7, false);
        Settings s = Settings.getInstance(app);
        // The stored color comes back for thread 7; the second argument is only the fallback.
        assertEquals(0xff112233, s.getColor(7, 0));
        assertFalse(s.enableNotificationConversation(7));
        assertFalse(s.enableVibrate(7));
        // A thread with nothing stored, such as 8, has notifications enabled, as does the global
        // switch.
        assertTrue(s.enableNotificationConversation(8));
        assertTrue(s.enableNotification());

        new DraftDb(app).addDraft(7, "half written");
        new DraftDb(app).addDraft(7, "half written, more");
        DraftDb drafts = new DraftDb(app);
        // A second addDraft for the same thread replaces the first.
        assertEquals("half written, more", drafts.getDraft(7));
        drafts.removeDraft(7);
        assertFalse(new DraftDb(app).isExistDraft(7));

        new ConversationSim(app).insert(7, "8901");
        new ConversationSim(app).insert(7, "8902");
        // The latest SIM stored for a thread wins, and a thread with none gives null.
        assertEquals("8902", new ConversationSim(app).getSim(7));
        assertNull(new ConversationSim(app).getSim(8));

        RecentEmoji.upCounterEmoji(app, "1f600");
        RecentEmoji.upCounterEmoji(app, "1f44d");
        RecentEmoji.upCounterEmoji(app, "1f44d");
        // Emojis come most-used first: "1f44d" was counted twice, "1f600" once.
        assertEquals(Arrays.asList("1f44d", "1f600"), new RecentEmoji(app).getEmojis());

        // The flag is absent until putKey stores it.
        assertFalse(SharePref.check(app, "permisstion"));
        SharePref.putKey(app, "permisstion", "permisstion");
        assertTrue(SharePref.check(app, "permisstion"));
    }

    /** Schedule: the row shows in its thread (also a thread with no SMS yet), App sends it at its time and drops it. */
    @Test
    public void scheduledMessageSentAtItsTimeAndRemoved() {
        List<Conversation> threads = SmsHelper.getThreads(app).toBlocking().first();
        long anna = threads.get(0).getThreadId();
        // The first message is due one minute from now and the second one second later.
        long later = System.currentTimeMillis() + 60_000;
        // A thread is created for David's number with no SMS in it yet.
        long fresh = Threads.getOrCreateThreadId(app, "+15550100104");
        ScheduleMessageDb db = ScheduleMessageDb.getInstance(app);
        db.insert(anna, "+15550100101", "Running late", later);
        db.insert(fresh, "+15550100104", "Hello David", later + 1000);
        // Only Anna's scheduled row comes back for her thread, dated at its send time.
        List<Message> scheduled = db.getScheduleMessagesByThread(anna);
        assertEquals(1, scheduled.size());
        assertTrue(scheduled.get(0).isScheduleMessage());
        assertEquals(later, scheduled.get(0).getDateSent());

        List<Conversation> list = new ArrayList<>(threads);
        ConversationHelper.addConversationsHaveScheduleMessage(app, list);
        // The fresh thread is added to the four provider threads, showing its contact name and the
        // scheduled text.
        assertEquals(5, list.size());
        assertEquals("David Lee", list.get(0).getName());
        assertEquals("Hello David", list.get(0).getLastMessage());

        ((App) app).rescheduleMessage();
        ((App) app).rescheduleMessage();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // After 30 seconds neither message is due (60 and 61 seconds), so both rows remain.
        assertEquals(2, db.getAllScheduleMessages().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32));
        // At 62 seconds both are due, sent, and their rows removed.
        assertTrue(db.getAllScheduleMessages().isEmpty());
        // The last multipart send on subscription 1 went to the later message's number.
        assertEquals("+15550100104", shadowOf(SmsManager.getSmsManagerForSubscriptionId(1))
                .getLastSentMultipartTextMessageParams().getDestinationAddress());
        List<Message> annaMessages = SmsHelper.getMessageByThreadIdSync(app, anna);
        assertEquals("Running late", annaMessages.get(0).getBody());
        // Anna's three earlier messages plus one sent message make four.
        assertEquals(4, annaMessages.size()); // sent once though rescheduled twice
    }
}
