/*
 * Queries and updates the Telephony SMS provider through the content resolver, and refreshes
 * MessageCache with what it loads. The thread list builds one Conversation per row of the simple
 * threads table. Message lists go through getMessages, which turns each row of a
 * MESSAGE_PROJECTION cursor into a Message. The Observable methods do their work only when
 * subscribed, on the subscriber's scheduler; the Sync and mark methods run on the caller's thread.
 */
package vn.com.fensarel.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony.Sms;
import android.provider.Telephony.Threads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;

import vn.com.fensarel.db.cache.MessageCache;
import vn.com.fensarel.model.sms.Conversation;
import vn.com.fensarel.model.sms.Message;
import vn.talvelor.base.model.BaseSettings;

/**
 * Reads and changes threads and messages in the Telephony SMS provider. Lists of messages come
 * newest first.
 */
public class SmsHelper {

    /**
     * The threads table itself, one row per thread with its recipient ids.
     */
    public static final Uri THREADS_URI = Threads.CONTENT_URI.buildUpon().appendQueryParameter("simple", "true").build();
    /**
     * Column order read by Message(Cursor).
     */
    public static final String[] MESSAGE_PROJECTION = {Sms._ID, Sms.THREAD_ID, Sms.ADDRESS, Sms.BODY,
            Sms.DATE, Sms.DATE_SENT, Sms.TYPE, Sms.STATUS, Sms.READ};

    /**
     * Threads that hold at least one message, pinned ones first, then newest first. The result
     * also fills MessageCache.
     */
    public static Observable<List<Conversation>> getThreads(Context context) {
        // Each Conversation constructor runs its own queries for recipients, contacts and
        // messages, so the work grows with the number of threads.
        return Observable.fromCallable(() -> {
            List<Conversation> conversations = new ArrayList<>();
            Cursor c = context.getContentResolver().query(THREADS_URI, new String[]{Threads._ID}, null, null, null);
            if (c != null) {
                while (c.moveToNext()) {
                    Conversation conversation = new Conversation(context, c.getLong(0));
                    // A thread with no messages keeps date 0 and is left out of the list.
                    if (conversation.getDate() > 0) {
                        conversations.add(conversation);
                    }
                }
                c.close();
            }
            BaseSettings settings = BaseSettings.getInstance();
            // Pinned threads sort before unpinned ones, and within each group a later date comes
            // first. E.g. a pinned thread dated 100 and an unpinned one dated 500: the pinned one
            // comes first.
            Collections.sort(conversations, (a, b) -> settings.pin(a.getThreadId()) != settings.pin(b.getThreadId())
                    ? (settings.pin(a.getThreadId()) ? -1 : 1) : Long.compare(b.getDate(), a.getDate()));
            // The sorted list is cached before it is returned, so the next screen can show it at
            // once from MessageCache.
            MessageCache.setConversations(conversations);
            return conversations;
        });
    }

    /**
     * Loads on subscription and stores the list in MessageCache, so the next opening of the thread
     * can show it at once.
     */
    public static Observable<List<Message>> getMessagesByThreadId(Context context, long threadId) {
        return Observable.fromCallable(() -> {
            List<Message> messages = getMessageByThreadIdSync(context, threadId);
            MessageCache.setMessages(threadId, messages);
            return messages;
        });
    }

    /**
     * Runs on the calling thread and returns the thread's messages newest first.
     */
    public static List<Message> getMessageByThreadIdSync(Context context, long threadId) {
        return getMessages(context, Sms.THREAD_ID + "=?", new String[]{String.valueOf(threadId)});
    }

    private static List<Message> getMessages(Context context, String selection, String[] args) {
        List<Message> messages = new ArrayList<>();
        // A null selection and null args read every message. The DATE DESC order is what makes
        // index 0 the newest message for the callers.
        Cursor c = context.getContentResolver().query(Sms.CONTENT_URI, MESSAGE_PROJECTION, selection, args, Sms.DATE + " DESC");
        if (c != null) {
            while (c.moveToNext()) {
                messages.add(new Message(c));
            }
            c.close();
        }
        return messages;
    }

    /**
     * Loads every message on a new thread and keeps them in MessageCache by thread.
     */
    public static void cacheAllMessage(Context context) {
        Context app = context.getApplicationContext();
        // The application context is used so the thread holds no activity. The cache is replaced
        // as a whole when loading ends, and no callback reports it.
        new Thread(() -> MessageCache.setAllMessages(getMessages(app, null, null))).start();
    }

    /**
     * Number of threads that hold an unread message.
     */
    public static Observable<Integer> getNumberConversationUnread(Context context) {
        return Observable.fromCallable(() -> {
            Set<Long> threads = new HashSet<>();
            // Reads every unread message and counts distinct thread ids. E.g. three unread in
            // thread 4 and one in thread 9 give 2.
            for (Message message : getMessages(context, Sms.READ + "=0", null)) {
                threads.add(message.getThreadId());
            }
            return threads.size();
        });
    }

    public static void markSeenConversation(Context context, long threadId) {
        ContentValues values = new ContentValues();
        values.put(Sms.READ, 1);
        values.put(Sms.SEEN, 1);
        // Sets both READ and SEEN, and only on rows of the thread that are still unread.
        context.getContentResolver().update(Sms.CONTENT_URI, values, Sms.THREAD_ID + "=? AND " + Sms.READ + "=0",
                new String[]{String.valueOf(threadId)});
    }

    /**
     * Marks the newest message of the thread unread.
     */
    public static void markUnSeenConversation(Context context, long threadId) {
        // Loads the whole thread only to find its newest message, which is first because of the
        // DATE DESC order.
        List<Message> messages = getMessageByThreadIdSync(context, threadId);
        // An empty thread has nothing to mark.
        if (messages.isEmpty()) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(Sms.READ, 0);
        context.getContentResolver().update(Sms.CONTENT_URI, values, Sms._ID + "=?", new String[]{messages.get(0).getId()});
    }

    /**
     * Stores a received SMS as unread in the inbox of the sender's thread; returns its URI.
     */
    public static Uri insertMessageToInbox(Context context, String address, String body, long date) {
        ContentValues values = new ContentValues();
        values.put(Sms.ADDRESS, address);
        values.put(Sms.BODY, body);
        // DATE gets the moment of insertion, while the passed date goes to DATE_SENT.
        values.put(Sms.DATE, System.currentTimeMillis());
        values.put(Sms.DATE_SENT, date);
        values.put(Sms.READ, 0);
        values.put(Sms.SEEN, 0);
        values.put(Sms.TYPE, Sms.MESSAGE_TYPE_INBOX);
        // Finds the thread for this single address, or creates it, so the new row lands in that
        // thread.
        values.put(Sms.THREAD_ID, Threads.getOrCreateThreadId(context, address));
        return context.getContentResolver().insert(Sms.Inbox.CONTENT_URI, values);
    }

    /**
     * Deletes every message of the thread.
     */
    public void deleteConversation(Context context, long threadId) {
        context.getContentResolver().delete(Sms.CONTENT_URI, Sms.THREAD_ID + "=?", new String[]{String.valueOf(threadId)});
        // Drops the thread's cached messages too, so MessageCache.getMessagesByThread returns an
        // empty list for it. The cached conversation list is left as it is.
        MessageCache.removeThread(threadId);
    }
}
