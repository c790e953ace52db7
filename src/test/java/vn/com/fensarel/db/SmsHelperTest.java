/*
 * Checks SmsHelper, Conversation and Message against the SMS content provider, with the app set as
 * the default SMS app before each test. It covers the thread list, messages in a thread, read and
 * unread marks, deletion, incoming messages, group threads and failed messages. Two helpers
 * re-read the provider, so each assertion sees its state after the previous step.
 */
package vn.com.fensarel.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony.Sms;
import android.provider.Telephony.Threads;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import stubs.host.Phone;
import vn.com.fensarel.model.sms.Conversation;
import vn.com.fensarel.model.sms.Message;

@RunWith(RobolectricTestRunner.class)
public class SmsHelperTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        Phone.defaultSmsApp();
        app = Phone.app();
    }

    /**
     * Fetches the whole thread list again on every call and returns null when no thread has the
     * name, so it reflects changes made earlier in the test.
     */
    private Conversation thread(String name) {
        for (Conversation c : SmsHelper.getThreads(app).toBlocking().first()) {
            if (c.getName().equals(name)) return c;
        }
        return null;
    }

    /**
     * Reads one column of the SMS rows matching the selection, oldest first, as strings;
     * try-with-resources closes the cursor.
     */
    private List<String> column(String column, String selection, String... args) {
        List<String> values = new ArrayList<>();
        try (Cursor c = app.getContentResolver().query(Sms.CONTENT_URI, new String[]{column}, selection, args, "date ASC")) {
            while (c.moveToNext()) values.add(c.getString(0));
        }
        return values;
    }

    /** Thread list: names (number for an unsaved one), snippets, unread marks, newest first; messages newest first. */
    @Test
    public void threadsAndMessagesComeFromProvider() {
        List<Conversation> threads = SmsHelper.getThreads(app).toBlocking().first();
        List<String> names = new ArrayList<>();
        for (Conversation c : threads) names.add(c.getName());
        // Threads come newest first; the thread with no saved contact is named by its number.
        assertEquals(Arrays.asList("Anna Tran", "Ben Carter", "+15550100199", "Chloe Nguyen"), names);
        Conversation anna = threads.get(0);
        assertEquals("Great, see you there. Menu: https://example.com/menu", anna.getLastMessage());
        assertTrue(anna.hasUnreadMessage);
        assertFalse(threads.get(1).hasUnreadMessage);
        assertFalse(anna.isGroupMessage());
        assertArrayEquals(new String[]{"+15550100101"}, anna.getNumbers());
        List<String> bodies = new ArrayList<>();
        for (Message m : SmsHelper.getMessagesByThreadId(app, anna.getThreadId()).toBlocking().first()) bodies.add(m.getBody());
        // Messages come newest first, the opposite of the column helper's oldest-first order.
        assertEquals(Arrays.asList("Great, see you there. Menu: https://example.com/menu", "Yes, 12:30 at the usual place.",
                "Hi! Are we still on for lunch tomorrow?"), bodies);
        // Only Anna's thread has an unread message, so the count is 1.
        assertEquals(Integer.valueOf(1), SmsHelper.getNumberConversationUnread(app).toBlocking().first());
    }

    /** Swipe/popup actions: read, unread and delete change the provider. */
    @Test
    public void markReadUnreadAndDeleteChangeProvider() {
        Conversation anna = thread("Anna Tran");
        String id = String.valueOf(anna.getThreadId());
        anna.markSeenAll(app);
        // markSeenAll sets read to 1 on all three of Anna's messages.
        assertEquals(Arrays.asList("1", "1", "1"), column(Sms.READ, "thread_id=?", id));
        assertFalse(thread("Anna Tran").hasUnreadMessage);
        SmsHelper.markUnSeenConversation(app, anna.getThreadId());
        // Oldest first, the last row is the newest message, so marking the thread unread clears
        // read on that message alone: "1", "1", "0".
        assertEquals(Arrays.asList("1", "1", "0"), column(Sms.READ, "thread_id=?", id));
        assertTrue(thread("Anna Tran").hasUnreadMessage);
        // Deleting removes every SMS row of the thread, and the thread list drops from 4 to 3.
        new SmsHelper().deleteConversation(app, anna.getThreadId());
        assertTrue(column(Sms._ID, "thread_id=?", id).isEmpty());
        assertEquals(3, SmsHelper.getThreads(app).toBlocking().first().size());
    }

    /** Receiving: an incoming SMS is stored unread in its sender's thread, or a new thread named by number. */
    @Test
    public void incomingSmsGoesToInbox() {
        long ben = thread("Ben Carter").getThreadId();
        // The returned Uri points at the new row, and the Message built from it reads that row
        // back.
        Uri uri = SmsHelper.insertMessageToInbox(app, "+15550100102", "On my way", 1000L);
        Message m = new Message(app, uri);
        // The sender's number matches Ben's saved number, so the message joins his existing
        // thread.
        assertEquals(ben, m.getThreadId());
        assertEquals(Sms.MESSAGE_TYPE_INBOX, m.getType());
        assertFalse(m.isRead());
        Conversation c = thread("Ben Carter");
        assertEquals("On my way", c.getLastMessage());
        assertTrue(c.hasUnreadMessage);
        SmsHelper.insertMessageToInbox(app, "+15550100777", "Who is this?", 1000L);
        Conversation stranger = thread("+15550100777");
        assertNotNull(stranger);
        assertEquals("Who is this?", stranger.getLastMessage());
        // The three unread threads are Anna's (already unread), Ben's new message and the
        // stranger's new thread.
        assertEquals(Integer.valueOf(3), SmsHelper.getNumberConversationUnread(app).toBlocking().first());
    }

    /** A group thread names each recipient; a failed message keeps its type and status, and deletes alone. */
    @Test
    public void groupThreadAndFailedMessage() {
        // Two recipients give one thread; the second number belongs to no contact.
        long group = Threads.getOrCreateThreadId(app, new HashSet<>(Arrays.asList("+15550100101", "+15550100188")));
        ContentValues values = new ContentValues();
        values.put(Sms.THREAD_ID, group);
        values.put(Sms.ADDRESS, "+15550100101");
        values.put(Sms.BODY, "Team dinner?");
        values.put(Sms.STATUS, Sms.STATUS_FAILED);
        Uri uri = app.getContentResolver().insert(Uri.parse("content://sms/failed"), values);
        Conversation c = new Conversation(app, group);
        assertTrue(c.isGroupMessage());
        assertEquals(2, c.getNumbers().length);
        // The group name joins Anna's contact name with the raw number that has no contact.
        assertEquals("Anna Tran, +15550100188", c.getName());
        Message failed = new Message(app, uri);
        assertEquals(Sms.MESSAGE_TYPE_FAILED, failed.getType());
        assertEquals(Sms.STATUS_FAILED, failed.getStatus());
        failed.deleteMessage(app);
        // Reading the deleted Uri again yields a Message with a null id.
        assertNull(new Message(app, uri).getId());
    }
}
