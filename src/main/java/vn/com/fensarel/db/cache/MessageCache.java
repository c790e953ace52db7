/*
 * Holds the last loaded thread list and the per-thread message lists in static fields, which
 * SmsHelper fills and screens read back as Observables. Every read and write locks on the class.
 * Lists are copied on the way in and on the way out, so callers never hold the cached lists
 * themselves, though the Message and Conversation objects inside are shared.
 */
package vn.com.fensarel.db.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

import vn.com.fensarel.model.sms.Conversation;
import vn.com.fensarel.model.sms.Message;

/**
 * In-memory copy of the last loaded threads and messages, shown at once while the provider reloads.
 */
public class MessageCache {

    private static List<Conversation> sConversations = new ArrayList<>();
    private static Map<Long, List<Message>> sMessages = new HashMap<>();

    public static synchronized void setConversations(List<Conversation> conversations) {
        sConversations = new ArrayList<>(conversations);
    }

    public static synchronized void setMessages(long threadId, List<Message> messages) {
        sMessages.put(threadId, new ArrayList<>(messages));
    }

    /**
     * Replaces the cache with these messages, grouped by thread in the given order.
     */
    public static void setAllMessages(List<Message> messages) {
        // The map is built outside the lock and swapped in by one assignment, so readers see
        // either the old map or the whole new one. Order within each thread follows the input,
        // which is newest first from SmsHelper.
        Map<Long, List<Message>> map = new HashMap<>();
        for (Message message : messages) {
            List<Message> list = map.get(message.getThreadId());
            if (list == null) {
                list = new ArrayList<>();
                map.put(message.getThreadId(), list);
            }
            list.add(message);
        }
        synchronized (MessageCache.class) {
            sMessages = map;
        }
    }

    public static synchronized void removeThread(long threadId) {
        sMessages.remove(threadId);
    }

    public static Observable<List<Conversation>> getConversationsAsync() {
        return Observable.fromCallable(() -> {
            synchronized (MessageCache.class) {
                return new ArrayList<>(sConversations);
            }
        });
    }

    public static Observable<List<Message>> getMessagesByThread(long threadId) {
        return Observable.fromCallable(() -> {
            synchronized (MessageCache.class) {
                List<Message> messages = sMessages.get(threadId);
                // An uncached thread gives an empty list, not null.
                return messages == null ? new ArrayList<>() : new ArrayList<>(messages);
            }
        });
    }
}
