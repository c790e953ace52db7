/*
 * Holds a Context and declares click and long-click callbacks that take a conversation and its
 * list position. Both callback bodies are empty, so calling them has no effect.
 */
package vn.com.fensarel.adapter.listener;

import android.content.Context;

import vn.com.fensarel.model.sms.Conversation;

public class OnClickViewConversationListener {

    private Context context;

    public OnClickViewConversationListener(Context context) {
        this.context = context;
    }

    public void onClickConversation(Conversation conversation, int position) {
    }

    public void onLongClickConversation(Conversation conversation, int position) {
    }
}
