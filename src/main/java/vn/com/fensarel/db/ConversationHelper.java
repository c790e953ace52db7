package vn.com.fensarel.db;

import android.content.Context;

import java.util.List;

import vn.com.fensarel.model.sms.Conversation;
import vn.com.fensarel.model.sms.Message;

public class ConversationHelper {

    /**
     * Adds at the front each thread that has a scheduled message but is missing from the list,
     * e.g. a new thread whose only message is still scheduled.
     */
    public static void addConversationsHaveScheduleMessage(Context context, List<Conversation> conversations) {
        for (Message message : ScheduleMessageDb.getInstance(context).getAllScheduleMessages()) {
            boolean found = false;
            for (Conversation conversation : conversations) {
                found |= conversation.getThreadId() == message.getThreadId();
            }
            if (!found) {
                Conversation conversation = new Conversation(context, message.getThreadId());
                conversation.setLastMessage(message.getBody());
                conversations.add(0, conversation);
            }
        }
    }
}
