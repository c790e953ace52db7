/*
 * Callbacks from PopupConversation's pin, read/unread and delete actions, each given the
 * conversation and its position.
 */
package vn.com.fensarel.ui.view;

import vn.com.fensarel.model.sms.Conversation;

public interface PopupConversationListener {
    void notify(Conversation conversation, int position);

    void readUnRead(Conversation conversation, int position);

    void remove(Conversation conversation, int position);
}
