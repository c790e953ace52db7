/*
 * Shows SMS search results for a keyword that starts in the fragment arguments and is replaced by
 * ChangeKeyword events from EventBus. onCreateView builds a RecyclerView with an inline adapter
 * and runs search(). search() queries the SMS provider, refills mMessages and adds a Conversation
 * to mConversations for each new thread id. The adapter reads both collections, so each message's
 * thread must be in mConversations before the message is added to mMessages. The bus registration
 * spans onCreate to onDestroy, while searching also needs the view, because it uses mAdapter.
 */
package vn.com.fensarel.ui.search;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.Telephony;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetix.sms.chat.messenger.databinding.ItemConversationBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vn.com.fensarel.bus.ChangeKeyword;
import vn.com.fensarel.model.sms.Conversation;
import vn.com.fensarel.model.sms.Message;
import vn.com.fensarel.ui.messenger_apps.ConversationActivity;
import vn.com.fensarel.utils.TimeUtils;

/**
 * The search page's tab: every SMS whose body contains the keyword, newest first, as a
 * conversation row (thread name, matching body, date). A tap opens its thread.
 */
public class SearchSmsFragment extends Fragment {
    private static final String ARG_KEYWORD = "keyword";

    /**
     * Matching messages in provider order, newest first, one per row.
     */
    private final List<Message> mMessages = new ArrayList<>();
    /**
     * Cache of conversations by thread id that is never cleared, so each thread is built once per
     * fragment and reused across later keywords.
     */
    private final Map<Long, Conversation> mConversations = new HashMap<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    private String mKeyword;

    public static SearchSmsFragment newInstance(String keyword) {
        SearchSmsFragment fragment = new SearchSmsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEYWORD, keyword);
        fragment.setArguments(args);
        return fragment;
    }

    // Registered for the fragment's whole life, so a keyword posted while its view is
    // detached by the pager is still kept
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The starting keyword set by newInstance; later events overwrite it.
        mKeyword = requireArguments().getString(ARG_KEYWORD);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemConversationBinding row = ItemConversationBinding.inflate(inflater, parent, false);
                // Keeps the binding on the row view so onBindViewHolder can get it back without a
                // custom ViewHolder class.
                row.getRoot().setTag(row);
                return new RecyclerView.ViewHolder(row.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ItemConversationBinding row = (ItemConversationBinding) holder.itemView.getTag();
                Message message = mMessages.get(position);
                // Never null here, because search() puts a message's thread into the map before it
                // adds the message.
                Conversation conversation = mConversations.get(message.getThreadId());
                row.name.setText(conversation.getName());
                row.avatar.loadAvatar(null, conversation.getName(), conversation.getNumber());
                row.snippet.setText(message.getBody());
                row.date.setText(TimeUtils.getTimeFormatMessage(message.getDateSent()));
                row.imHomeDelMessage.setVisibility(View.GONE);
                row.ivPin.setVisibility(View.GONE);
                // The listener captures this row's conversation, so a recycled row gets a new
                // listener on each bind.
                row.root.setOnClickListener(v -> ConversationActivity.launch(getActivity(), conversation));
            }

            @Override
            public int getItemCount() {
                return mMessages.size();
            }
        };
        list.setAdapter(mAdapter);
        search();
        return list;
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate, so events stop once the fragment is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeKeyword(ChangeKeyword event) {
        mKeyword = event.getKeyword();
        // Without a view, mAdapter may not exist or may belong to a discarded list; the stored
        // keyword is searched when onCreateView next runs.
        if (getView() != null) {
            search();
        }
    }

    // An empty keyword lists nothing
    private void search() {
        String keyword = mKeyword;
        // Cleared before the keyword check, so a null or empty keyword leaves the list empty.
        mMessages.clear();
        if (keyword != null && keyword.length() > 0) {
            // Projection order (thread id, body, date) matches the column indexes 0, 1 and 2 read
            // below; keyword "hi" becomes the pattern "%hi%", which matches any body containing
            // it.
            Cursor cursor = requireContext().getContentResolver().query(Telephony.Sms.CONTENT_URI,
                    new String[]{Telephony.Sms.THREAD_ID, Telephony.Sms.BODY, Telephony.Sms.DATE},
                    Telephony.Sms.BODY + " LIKE ?", new String[]{"%" + keyword + "%"}, Telephony.Sms.DATE + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    Message message = new Message();
                    message.setThreadId(cursor.getLong(0));
                    message.setBody(cursor.getString(1));
                    message.setDateSent(cursor.getLong(2));
                    // Builds at most one Conversation per thread, even when many messages in that
                    // thread match.
                    if (!mConversations.containsKey(message.getThreadId())) {
                        mConversations.put(message.getThreadId(), new Conversation(requireContext(), message.getThreadId()));
                    }
                    mMessages.add(message);
                }
                cursor.close();
            }
        }
        // Runs on every path, including the empty one, so the list always shows the result of the
        // latest search.
        mAdapter.notifyDataSetChanged();
    }
}
