/*
 * Feeds a conversation's messages to a RecyclerView and picks a received or sent bubble for each
 * message from its type. On each bind, the holder's bindData gets the conversation, message,
 * position, current search state and the shared send and long-click callbacks, and the holder does
 * all the drawing. Search mode covers the whole adapter: turning it on or off stores the state and
 * redraws every row. The long-click listener is only passed at bind time, so it should be set
 * before rows are bound.
 */
package vn.com.fensarel.adapter;

import android.content.Context;
import android.provider.Telephony.Sms;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetix.sms.chat.messenger.R;

import java.util.List;

import vn.com.fensarel.App;
import vn.com.fensarel.adapter.viewholder.BaseMessageViewHolder;
import vn.com.fensarel.adapter.viewholder.MessageIncomingViewHolder;
import vn.com.fensarel.adapter.viewholder.MessageOutgoingViewHolder;
import vn.com.fensarel.model.sms.Conversation;
import vn.com.fensarel.model.sms.Message;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Message> messages;
    private App application;
    private Conversation conversation;
    private BaseMessageViewHolder.SendMaker sendMaker;
    private BaseMessageViewHolder.OnItemLongClickListener onItemLongClickListener;
    private boolean searchEnable;
    private String keyword;

    public MessageAdapter(Context context, Conversation conversation, List<Message> messages, BaseMessageViewHolder.SendMaker sendMaker) {
        this.messages = messages;
        this.conversation = conversation;
        this.sendMaker = sendMaker;
        this.application = (App) context.getApplicationContext();
    }

    /**
     * Rebinds every row so each holder can highlight the query. turnOffSearch leaves the keyword
     * in place, and it is still passed along, but with searchEnable false.
     */
    public void turnOnSearch(String query) {
        this.searchEnable = true;
        this.keyword = query;
        this.notifyDataSetChanged();
    }
    public void turnOffSearch() {
        this.searchEnable = false;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is an ordinal from getItemViewType, so INCOMING (0) gets the receive layout and
        // any other value gets the sender layout. The holder class is chosen by the same test, so
        // a receive layout always gets an incoming holder.
        int layoutId = viewType == MessageType.INCOMING.ordinal() ? R.layout.item_message_receive : R.layout.item_message_sender;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return viewType == MessageType.INCOMING.ordinal() ? new MessageIncomingViewHolder(view) : new MessageOutgoingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseMessageViewHolder) holder).bindData(this.conversation, messages.get(position), position, searchEnable, keyword, sendMaker, onItemLongClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        Message message = messages.get(position);
        // Types 0 and 1 are shown as received messages, all others as sent
        return (message.getType() == 0 || message.getType() == 1)
                ? MessageType.INCOMING.ordinal() : MessageType.OUTGOING.ordinal();
    }

    private boolean isOutgoingMessage(Message message) {
        final int type = message.getType();
        return type == Sms.MESSAGE_TYPE_FAILED || type == Sms.MESSAGE_TYPE_OUTBOX || type == Sms.MESSAGE_TYPE_QUEUED;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void setOnItemLongClickListener(BaseMessageViewHolder.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public enum MessageType {
        INCOMING,
        OUTGOING
    }
}
