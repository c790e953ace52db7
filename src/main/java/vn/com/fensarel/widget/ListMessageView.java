/*
 * Shows one conversation's messages in a reversed vertical list and keeps them updated. After init
 * binds a conversation, loadMessages shows cached messages first and then replaces them with a
 * query on the SMS store, while loadNewMessages runs only that query. The adapter and this view
 * share the mMessages list, where index 0 is the newest entry and is drawn at the bottom, and
 * scheduled messages are always placed ahead of loaded ones. Methods that use mAdapter need init
 * to have run with a non-null conversation.
 */
package vn.com.fensarel.widget;

import android.content.Context;
import android.provider.Telephony;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import vn.com.fensarel.adapter.MessageAdapter;
import vn.com.fensarel.adapter.viewholder.BaseMessageViewHolder;
import vn.com.fensarel.db.ScheduleMessageDb;
import vn.com.fensarel.db.SmsHelper;
import vn.com.fensarel.db.cache.MessageCache;
import vn.com.fensarel.model.sms.Conversation;
import vn.com.fensarel.model.sms.Message;
import vn.com.fensarel.utils.SmsUtils;

public class ListMessageView extends RecyclerView implements BaseMessageViewHolder.SendMaker {
    /**
     * While true, a finished load does not mark the conversation's messages as seen.
     */
    public boolean popupShow = false;

    /**
     * Holds only the latest load; each load overwrites it, and detaching unsubscribes it.
     */
    private Subscription mLoader;

    private Conversation mConversation;
    private List<Message> mMessages = new ArrayList<>();
    private MessageAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;

    private OnEmptyListMessageListener mOnEmptyListMessageListener;

    private BaseMessageViewHolder.OnItemLongClickListener mOnItemLongClickListener;

    public ListMessageView(Context context) {
        super(context);
    }

    public ListMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Conversation conversation) {
        this.mConversation = conversation;
        if (this.mConversation != null) {
            mAdapter = new MessageAdapter(getContext(), mConversation, mMessages, this);
            // Reads the listener stored at this moment, so setOnItemLongClickListener must be
            // called before init to take effect.
            mAdapter.setOnItemLongClickListener(mOnItemLongClickListener);
            setAdapter(mAdapter);

            linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            // Reverse layout puts position 0 at the bottom, matching the newest-first list order.
            linearLayoutManager.setReverseLayout(true);
            linearLayoutManager.setStackFromEnd(true);
            setLayoutManager(linearLayoutManager);
        } else {
            // With a null conversation the list shows nothing and the load methods return early.
            setAdapter(null);
        }
    }

    public void loadMessages() {
        if (mConversation == null) {
            return;
        }

        loadCacheSmsByThread();
    }

    public void loadNewMessages() {
        if (mConversation == null) {
            return;
        }

        loadSms();
    }

    @Override
    public void reSend(Message message) {
        // Removing first can fire the empty-list callback when this was the only message.
        removeMessage(message);

        SmsUtils.sendSms(getContext(), message.getBody(), message.getThreadId(), mConversation.getNumbers());
        // A queued, pending copy stamped with the current time is shown at the top right away; its
        // id and address are null.
        Message messageReSend = new Message(null, message.getThreadId(), null, message.getBody(), System.currentTimeMillis(), System.currentTimeMillis(), Telephony.TextBasedSmsColumns.MESSAGE_TYPE_QUEUED, Telephony.TextBasedSmsColumns.STATUS_PENDING);
        mMessages.add(0, messageReSend);
        mAdapter.notifyDataSetChanged();
    }

    private void loadCacheSmsByThread() {
        mLoader = MessageCache.getMessagesByThread(mConversation.getThreadId()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Message>>() {
                    @Override
                    public void call(List<Message> messages) {
                        showMessages(messages);
                        // Runs after the cache is shown, so the query result replaces the cached
                        // list.
                        loadSms();
                    }
                });
    }

    private void loadSms() {
        if (mConversation == null) {
            return;
        }

        mLoader = SmsHelper.getMessagesByThreadId(getContext(), mConversation.getThreadId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Message>>() {
                    @Override
                    public void call(List<Message> messages) {
                        showMessages(messages);
                        // Checked again because the result arrives later on the main thread.
                        if (mConversation != null && !popupShow) {
                            mConversation.markSeenAll(getContext());
                        }
                    }
                });
    }

    private void showMessages(List<Message> messages) {
        mMessages.clear();
        // Scheduled messages go first, so they sit nearest the bottom, below the newest loaded
        // message.
        mMessages.addAll(getScheduleMessage());
        mMessages.addAll(messages);
        mAdapter.notifyDataSetChanged();
        // Scrolling to position 0 brings the newest message into view.
        scrollToPosition(0);
    }

    private List<Message> getScheduleMessage() {
        if (mConversation != null)
            return ScheduleMessageDb.getInstance(getContext()).getScheduleMessagesByThread(mConversation.getThreadId());
        return new ArrayList<>();
    }

    public void turnOnSearch(String query) {
        mAdapter.turnOnSearch(query);
    }

    public void turnOffSearch() {
        mAdapter.turnOffSearch();
    }

    public void addMessage(Message message) {
        mMessages.add(0, message);
        mAdapter.notifyDataSetChanged();
    }

    public Message getMessageAt(int position) {
        // Index 0 is the newest entry; an out-of-range position throws.
        return mMessages.get(position);
    }

    public void removeMessage(Message message) {
        // Removes the first entry equal to message by equals; the empty callback fires whenever
        // the list ends up empty, even if nothing was removed.
        mMessages.remove(message);
        mAdapter.notifyDataSetChanged();
        if (mMessages.size() == 0) {
            if (mOnEmptyListMessageListener != null) {
                mOnEmptyListMessageListener.onEmptyListMessage();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mLoader != null) {
            mLoader.unsubscribe();
        }
        super.onDetachedFromWindow();
    }

    public void setOnEmptyListMessageListener(OnEmptyListMessageListener onEmptyListMessageListener) {
        this.mOnEmptyListMessageListener = onEmptyListMessageListener;
    }

    public void setOnItemLongClickListener(final BaseMessageViewHolder.OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    public interface OnEmptyListMessageListener {
        void onEmptyListMessage();
    }
}
