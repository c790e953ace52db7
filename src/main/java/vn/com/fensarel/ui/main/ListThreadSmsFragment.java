/*
 * Shows the list of SMS conversations and keeps it in step with the SMS provider. When the view is
 * created, setDefault either asks the user to make this app the default SMS handler or, once it
 * is, caches all messages and calls loadAndShowData. That loads contacts, shows conversations from
 * MessageCache first and then replaces them with fresh threads from SmsHelper. A broadcast
 * receiver, registered between onResume and onPause, and EventBus events trigger reloads. The
 * adapter and mConversations share one list that showConversations refills in place, while a
 * background thread marks conversations whose newest message failed to send.
 */
package vn.com.fensarel.ui.main;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.soltetix.sms.chat.messenger.R;
import com.soltetix.sms.chat.messenger.databinding.FragmentListThreadSmsBinding;

import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import vn.com.fensarel.adapter.ConversationsAdapter;
import vn.com.fensarel.adapter.listener.OnClickViewConversationListener;
import vn.com.fensarel.bus.SaveDraftMessage;
import vn.com.fensarel.db.ContactHelper;
import vn.com.fensarel.db.ConversationHelper;
import vn.com.fensarel.db.SmsHelper;
import vn.com.fensarel.db.cache.ContactCache;
import vn.com.fensarel.db.cache.MessageCache;
import vn.com.fensarel.db.cache.RecipientIdsCache;
import vn.com.fensarel.model.contact.Contact;
import vn.com.fensarel.model.sms.Conversation;
import vn.com.fensarel.model.sms.Message;
import vn.com.fensarel.ui.messenger_apps.ConversationActivity;
import vn.com.fensarel.ui.setting.SettingsSmsActivity;
import vn.com.fensarel.ui.view.PopupConversationListener;
import vn.com.fensarel.utils.PermissionUtils;
import vn.com.fensarel.utils.Tools;
import vn.talvelor.base.model.BaseSettings;
import vn.talvelor.base.util.Log;

/**
 * Besides the list, the fragment drives a search overlay, an edit mode for selecting and deleting
 * conversations, and a long-press popup for pinning, deleting and read state.
 */
public class ListThreadSmsFragment extends Fragment {

    /**
     * Kept across view recreations: onCreateView inflates only while this is null, so later calls
     * re-attach the same view tree to a new frame.
     */
    private FragmentListThreadSmsBinding binding;
    private volatile boolean mIsResumed = false;
    /**
     * The adapter built in setupListSms holds this same list object, so showConversations clears
     * and refills it in place instead of assigning a new list. The popup's notify callback is the
     * one place that swaps in a different list, and it pairs that list with a new adapter.
     */
    private List<Conversation> mConversations = new ArrayList<>();
    /**
     * All three subscriptions are stored so onDestroy can unsubscribe the cache load, the thread
     * load and the contact load.
     */
    protected Subscription mSubscriptionLoadNewData;
    private Subscription mSubscriptionLoadCache;
    private Subscription mSubscription;
    /**
     * Starts with one action; onCreate adds the mark-read action before onResume first registers
     * the receiver with this filter.
     */
    private IntentFilter mIntentFilter = new IntentFilter("com.soltetix.sms.chat.messenger.RECEIVE_SMS");
    /**
     * Either action, a received SMS or a finished mark-read, only re-queries the threads through
     * loadConversationsSms; the cache is not consulted again.
     */
    private BroadcastReceiver mSmsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (action.equals("com.soltetix.sms.chat.messenger.RECEIVE_SMS") || action.equals("com.soltetix.sms.chat.messenger.MARK_READ_COMPLETE")) {
                    loadConversationsSms();
                }
            }
        }
    };
    private ConversationsAdapter mConversationsAdapter;
    private FrameLayout frame;
    private SearchFragment mSearchFragment;

    /**
     * Request code 2 is matched in onActivityResult, which runs setDefault again once the user
     * has accepted.
     */
    private void setDefaultSmsApp() {
        Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
        // The extra names this app's package as the one the system should offer as the new default
        // SMS handler.
        intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, getContext().getPackageName());
        startActivityForResult(intent, 2);
    }

    /**
     * The role path runs only on API 29 (Q) and above. If the SMS role is not available on the
     * device, nothing is loaded and nothing is requested.
     */
    private void setDefaultSmsAppApi30() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RoleManager roleManager = getContext().getSystemService(RoleManager.class);
            if (roleManager.isRoleAvailable(RoleManager.ROLE_SMS)) {
                // Holding the role is treated like being the default app: messages are cached and
                // the list loads. Otherwise the role request uses request code 2, and
                // onActivityResult calls setDefault again when the user accepts.
                if (roleManager.isRoleHeld(RoleManager.ROLE_SMS)) {
                    cacheAllSms();
                    loadAndShowData();
                } else {
                    Intent roleRequestIntent = roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS);
                    startActivityForResult(roleRequestIntent, 2);
                }
            }
        }
    }


    private void cacheAllSms() {
        SmsHelper.cacheAllMessage(getContext());
    }

    /**
     * True while the long-press popup is on screen, so a caller can close it with hidePopup before
     * handling the back action another way.
     */
    public boolean checkpopUp() {
        return binding.popupConversation.getVisibility() == View.VISIBLE;
    }

    public void hidePopup() {
        binding.popupConversation.gone();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding root can have only one parent, and it may still sit in the frame from an
        // earlier onCreateView. Emptying the old frame detaches it, so the addView below does not
        // throw IllegalStateException.
        if (frame != null) {
            frame.removeAllViews();
            frame = null;
        }
        frame = new FrameLayout(getActivity());
        // initView and initDarkMode run only when the binding is first inflated, so their
        // listeners and colours carry over when the view is rebuilt.
        if (binding == null) {
            binding = FragmentListThreadSmsBinding.inflate(inflater, container, false);
            initView();
            initDarkMode();
        }
        frame.addView(binding.getRoot());
        // Registered on every onCreateView and unregistered in onDestroyView. The pairing matters
        // because EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        // Runs each time the view is created. Coming back to this fragment, for example after the
        // search cancel re-attaches it, either reloads the data or asks again for the default
        // role.
        setDefault();
        return frame;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsResumed = true;
        // Added here rather than in the field initializer. onCreate runs before the first
        // onResume, so the receiver is always registered with both actions.
        mIntentFilter.addAction("com.soltetix.sms.chat.messenger.MARK_READ_COMPLETE");
    }

    public void initView() {
        // Starts ConversationActivity without a conversation, which opens a new message.
        binding.newMessage.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), ConversationActivity.class));
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });
        binding.imgCancel.setOnClickListener(v -> {
            // Clearing the text also fires onTextChanged, which passes an empty keyword to the
            // search fragment if one exists.
            binding.edtSearchThreadMessage.setText("");
        });
        mIsResumed = true;
        initSearch();
        setupListSms();
        binding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In edit mode (adapter.check() is true) this button works as the close button,
                // and its icon was switched by checkbuttonEdit. Outside edit mode it opens the
                // settings sheet.
                if (mConversationsAdapter.check()) {
                    checkbuttonCancel();
                } else {
                    showSetting(getContext());
                }
            }
        });
        // Opens the confirmation dialog; only its delete button actually removes the selected
        // rows.
        binding.tvHomeDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(getContext());

            }
        });
        binding.appBarLayout.getTotalScrollRange();
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

            }
        });
        // Focusing the real search field fires the focus listener from initSearch, which creates
        // the SearchFragment in search_content. This handler then forces the keyboard open, swaps
        // the toolbar for the search bar, collapses the app bar and shows the results container.
        binding.edtSearchThreadMessagechinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.edtSearchThreadMessage.requestFocus();

                InputMethodManager imm;
                imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                binding.relativeToolBar.setVisibility(View.GONE);
                binding.relativeSearch.setVisibility(View.VISIBLE);
                binding.appBarLayout.setExpanded(false, true);
                binding.llChange.setVisibility(View.GONE);
                binding.edtSearchThreadMessagechinh.setVisibility(View.GONE);
                binding.searchContent.setVisibility(View.VISIBLE);
            }
        });
        // Makes the same toolbar-to-search-bar swap, but it neither focuses the field, opens the
        // keyboard nor shows searchContent. The search fragment therefore only appears once the
        // field gains focus.
        binding.layoutSearchchinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.relativeToolBar.setVisibility(View.GONE);
                binding.relativeSearch.setVisibility(View.VISIBLE);
                binding.appBarLayout.setExpanded(false, true);
                binding.llChange.setVisibility(View.GONE);
                binding.edtSearchThreadMessagechinh.setVisibility(View.GONE);
            }
        });

        // Reverses the swap made by the search handlers and hides the keyboard. It then detaches
        // the search fragment and re-attaches this fragment, which rebuilds this view through
        // onCreateView. Any exception is swallowed, so visibility changes made before a failure
        // stay in place.
        binding.tvTabCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.w("tvTabCanel -----------");
                try {
                    binding.relativeToolBar.setVisibility(View.VISIBLE);
                    binding.relativeSearch.setVisibility(View.GONE);
                    binding.appBarLayout.setExpanded(true, true);
                    binding.llChange.setVisibility(View.VISIBLE);
                    binding.edtSearchThreadMessagechinh.setVisibility(View.VISIBLE);
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.edtSearchThreadMessage.getWindowToken(), 0);
                    getFragmentManager().beginTransaction().detach(mSearchFragment).attach(ListThreadSmsFragment.this).commit();
                } catch (Exception e) {

                }
            }
        });

        binding.popupConversation.setPopupConversationListener(new PopupConversationListener() {
            @Override
            public void notify(Conversation conversation, int position) {
                // pinned conversations go to the front
                List<Conversation> sortedConversations = new ArrayList<>();
                // Pinned items are each inserted at index 0, so they end up in reverse of their
                // earlier order, ahead of the unpinned ones, which keep theirs. Example: [A,
                // B(pinned), C, D(pinned)] becomes [D, B, A, C].
                for (Conversation data : mConversations) {
                    if (BaseSettings.getInstance().pin(data.getThreadId())) {
                        sortedConversations.add(0, data);
                    } else {
                        sortedConversations.add(data);
                    }
                }
                // The new adapter holds sortedConversations, which becomes mConversations so reloads refill it.
                mConversations = sortedConversations;
                // A new adapter starts without a click listener, so the listener is set again
                // before the list is attached.
                mConversationsAdapter = new ConversationsAdapter(ListThreadSmsFragment.this
                        , sortedConversations);
                mConversationsAdapter.setOnClickViewConversationListener(new ExtClickViewConversationListener(getContext()));
                binding.list.setAdapter(mConversationsAdapter);


                // Three spans per row: a pinned item takes one span, so up to three pinned
                // conversations share a row, and every other item fills a full row. With [D, B, A,
                // C] above, D and B share the first row, and A and C each get their own.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (BaseSettings.getInstance().pin(sortedConversations.get(position).getThreadId())) {
                            return 1;
                        } else {
                            return 3;
                        }
                    }
                });
                binding.list.setLayoutManager(gridLayoutManager);
            }

            @Override
            public void remove(Conversation conversation, int position) {
                // Removes only the adapter row at that position and redraws the whole list.
                deleteInboxes(conversation, position);
            }

            @Override
            public void readUnRead(Conversation conversation, int position) {
                // The flag is flipped on the adapter's item at that position and the row is
                // redrawn. The new state is then written through SmsHelper using the thread id of
                // the conversation passed in, unread for true and seen for false.
                if (position < 0) return;
                Conversation listedConversation = mConversationsAdapter.getConversation(position);
                if (listedConversation == null) return;
                listedConversation.setHasUnreadMessage(!listedConversation.isHasUnreadMessage());
                mConversationsAdapter.notifyItemChanged(position);
                if (listedConversation.isHasUnreadMessage()) {
                    SmsHelper.markUnSeenConversation(getContext(), conversation.getThreadId());
                } else {
                    SmsHelper.markSeenConversation(getContext(), conversation.getThreadId());
                }
            }
        });
    }

    private void initSearch() {
        // Every time the field gains focus, a fresh SearchFragment replaces whatever is in
        // search_content. Losing focus clears the text and restores the plain hint, but leaves the
        // results fragment in place.
        binding.edtSearchThreadMessage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    binding.imgSearch1.setImageResource(R.drawable.ic_search_gray);
                    binding.searchContent.setVisibility(View.VISIBLE);
                    binding.imgCancel.setVisibility(View.VISIBLE);
                    binding.edtSearchThreadMessage.setHint(R.string.hint_search_main);
                    mSearchFragment = new SearchFragment();
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.search_content, mSearchFragment).commit();

                } else {
                    binding.imgSearch1.setImageResource(R.drawable.ic_search_gray);
                    binding.edtSearchThreadMessage.setHint(R.string.search);
                    binding.edtSearchThreadMessage.setText("");
                    binding.imgCancel.setVisibility(View.GONE);
                }
            }
        });

        binding.edtSearchThreadMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Text typed before any focus has created a SearchFragment is not forwarded.
                if (mSearchFragment != null) {
                    mSearchFragment.changeKeyword(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Hides the tab bar and the main search field together.
     */
    protected void hideButtonNewConversation() {
        binding.tabHome.setVisibility(View.GONE);
        binding.layoutSearchchinh.setVisibility(View.GONE);
    }

    /**
     * Enters selection mode: it shows the delete bar, turns the menu icon into a close icon and
     * tells the adapter to draw its edit state. Any exception, for example before the adapter
     * exists, is swallowed.
     */
    public void checkbuttonEdit() {
        try {
            binding.rlHomeCancel.setVisibility(View.VISIBLE);
            binding.ivMore.setImageResource(R.drawable.baseline_close_24);
            mConversationsAdapter.clickedit(true);
            mConversationsAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }

    }

    /**
     * Selections are cleared before the edit flag is turned off, so the next time edit mode
     * starts, nothing is preselected.
     */
    public void checkbuttonCancel() {
        binding.ivMore.setImageResource(R.drawable.baseline_settings_24);
        mConversationsAdapter.clearSelections();
        binding.rlHomeCancel.setVisibility(View.GONE);
        mConversationsAdapter.clickedit(false);
        mConversationsAdapter.notifyDataSetChanged();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so reloads triggered by broadcasts happen only
        // while the fragment is resumed.
        getActivity().registerReceiver(mSmsReceiver, mIntentFilter);
    }

    /**
     * Below API 29 the check goes through Tools.isDefaultSmsApp and the change-default intent. On
     * API 29 and above it goes through RoleManager. Both paths end in cacheAllSms plus
     * loadAndShowData once this app handles SMS.
     */
    private void setDefault() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setDefaultSmsAppApi30();
        } else {
            if (!Tools.isDefaultSmsApp(getContext())) {
                setDefaultSmsApp();
            } else {
                cacheAllSms();
                loadAndShowData();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(mSmsReceiver);
    }

    @Override
    public void onDestroyView() {
        // Mirrors the registration in onCreateView, so a rebuilt view can register again without
        // error.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(SaveDraftMessage message) {
        // A saved draft reruns setDefault, which re-caches messages and reloads the list when the
        // app is already the default.
        setDefault();
    }


    /**
     * Sticky delivery means an "update" posted before this fragment registered still arrives, and
     * because sticky events stay stored it arrives again on every later registration, including
     * each onCreateView. Any other string is ignored.
     */
    @Subscribe(sticky = true)
    public void onEventMessage(String message) {
        if (message.equals("update")) {
            loadConversationsSms();
        }
    }

    protected void loadAndShowData() {
        // The recipient id cache is set up before any load that follows.
        RecipientIdsCache.init(getContext());
        // Contacts load only when the intro permissions are granted. The conversation load at the
        // end of this method runs either way.
        if (PermissionUtils.isAllPermissionGrantedAtIntro(getContext())) {
            // With an existing contact cache, contacts are refreshed in the background and the
            // result is not used here. Without one, the contact list is awaited, and then all
            // messages are cached again on the main thread.
            if (ContactCache.existCache()) {
                loadContact();
            } else {
                mSubscription = ContactHelper.getListContact(getContext().getApplicationContext())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<List<Contact>>() {
                            @Override
                            public void call(List<Contact> contacts) {
                                cacheAllSms();
                            }
                        });
            }
        }
        loadConversationsFromCache();
    }

    private void loadContact() {
        // Runs on a new thread purely for the work done inside getListContact; no result is
        // observed here.
        mSubscription = ContactHelper.getListContact(getContext().getApplicationContext())
                .subscribeOn(Schedulers.newThread())
                .subscribe();
    }

    private void setupListSms() {
        // Shares mConversations with the adapter, so later in-place refills in showConversations
        // reach it through notifyDataSetChanged.
        mConversationsAdapter = new ConversationsAdapter(ListThreadSmsFragment.this, mConversations);

        mConversationsAdapter.setOnClickViewConversationListener(new ExtClickViewConversationListener(getContext()));
        binding.list.setAdapter(mConversationsAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // An index the list cannot serve, for example while it is being refilled, falls
                // back to a full-width row instead of failing the layout pass.
                try {
                    if (BaseSettings.getInstance().pin(mConversations.get(position).getThreadId())) {
                        return 1; // Pinned conversation takes 1 unit
                    }
                } catch (Exception e) {

                }
                return 3; // Normal conversations take 3 units
            }
        });
        binding.list.setLayoutManager(gridLayoutManager);
    }

    private void toggleSelection(int pos) {
        mConversationsAdapter.toggleSelection(pos);
        mConversationsAdapter.getSelectedItemCount();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The same request code serves both the role request and the change-default intent; a
        // refusal is not asked again.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            setDefault();
        }
    }

    private void deleteInboxes() {
        // Positions are walked from last to first. If they are in ascending order, removing a
        // later row does not shift the index of an earlier one still waiting to be removed.
        List<Integer> selectedItemPositions = mConversationsAdapter.getSelectedItems();
        int conversationSize = selectedItemPositions.size();
        for (int i = conversationSize - 1; i >= 0; i--) {
            mConversationsAdapter.removeData(selectedItemPositions.get(i));
            mConversationsAdapter.notifyItemRemoved(selectedItemPositions.get(i));
            mConversationsAdapter.notifyItemRangeChanged(selectedItemPositions.get(i), mConversations.size());
            mConversationsAdapter.notifyDataSetChanged();
        }
        // Selections are cleared afterwards, because the stored positions no longer match the
        // shortened list.
        mConversationsAdapter.clearSelections();
    }

    private void deleteInboxes(Conversation conversation, int position) {
        mConversationsAdapter.removeData(position);
        mConversationsAdapter.notifyDataSetChanged();
    }

    private void loadConversationsFromCache() {
        // The cached conversations are shown first for a fast first paint. loadConversationsSms
        // starts only after the cache emits, so the fresh thread list always replaces the cached
        // one and never the other way round.
        mSubscriptionLoadCache = MessageCache.getConversationsAsync()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Conversation>>() {
                    @Override
                    public void call(final List<Conversation> conversations) {
                        showConversations(conversations);
                        loadConversationsSms();
                    }
                });
    }

    private void loadConversationsSms() {

        // Called after the cache load, from the broadcast receiver and from the sticky "update"
        // event. Each emission replaces the whole shown list.
        mSubscriptionLoadNewData = SmsHelper.getThreads(getContext())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Conversation>>() {
                    @Override
                    public void call(List<Conversation> conversations) {
                        showConversations(conversations);
                    }
                });
    }

    protected void showConversations(final List<Conversation> conversations) {
        // Conversations with scheduled messages are added to the incoming list before it is
        // copied, so they appear in the shown list too.
        ConversationHelper.addConversationsHaveScheduleMessage(getContext(), conversations);
        // Clearing and refilling keeps the list object the adapter holds. Assigning a new list
        // would leave the adapter drawing the old one.
        mConversations.clear();
        mConversations.addAll(conversations);
        mConversationsAdapter.notifyDataSetChanged();
        // update status
        new Thread() {
            @Override
            public void run() {
                try {
                    // The loop works on the same Conversation objects that were just copied into
                    // mConversations. The flags set here therefore show up after the second
                    // notifyDataSetChanged, without another copy.
                    for (Conversation c : conversations) {
                        // Only the newest message (the first) decides the failure mark
                        for (Message m : SmsHelper.getMessageByThreadIdSync(getContext(), c.getThreadId())) {
                            // Example: if a thread's newest message is still in the outbox, the
                            // conversation is marked as a failed send and its preview text becomes
                            // the send_failure string.
                            if (isSendFail(m)) {
                                c.setSendFailure(true);
                                c.setLastMessage(getString(R.string.send_failure));
                            }
                            break;
                        }
                    }
                    // Skips the redraw when the fragment is no longer attached to an activity.
                    // Earlier failures while detached, such as getString throwing
                    // IllegalStateException, end in the swallowed catch.
                    if (getActivity() != null)
                        getActivity().runOnUiThread(() -> {
                            if (mConversationsAdapter != null) {
                                mConversationsAdapter.notifyDataSetChanged();
                            }
                        });
                } catch (Exception ignore) {
                }
                super.run();
            }
        }.start();
    }

    private boolean isSendFail(Message m) {
        // A message of type failed, or one still waiting in the outbox, counts as a failed send.
        // Every other type does not.
        return m.getType() == Telephony.TextBasedSmsColumns.MESSAGE_TYPE_FAILED
                || m.getType() == Telephony.TextBasedSmsColumns.MESSAGE_TYPE_OUTBOX;
    }

    @Override
    public void onDestroy() {
        // Only the three stored subscriptions are cancelled here. A status thread started by
        // showConversations runs to its end, guarded by the activity check.
        if (mSubscriptionLoadCache != null) {
            mSubscriptionLoadCache.unsubscribe();
        }
        if (mSubscriptionLoadNewData != null) {
            mSubscriptionLoadNewData.unsubscribe();
        }
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Builds a full-screen dialog with a transparent window so the layout draws its own bottom
     * sheet. The delete button removes the selected conversations, while the cancel button and the
     * backdrop area (relative_touch) just dismiss it.
     */
    public void showDialog(Context context) {

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.custom_dialog_bottom, null);

        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setView(view);
        view.findViewById(R.id.relative_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteInboxes();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.txt_cancel_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.relative_touch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Dark mode swaps only the sheet and cancel button backgrounds; text colours come from the
        // layout.
        if (BaseSettings.getInstance().darkMode()) {
            RelativeLayout relativeLayout = view.findViewById(R.id.relative_blur);
            relativeLayout.setBackgroundResource(R.drawable.custom_background_white_os13_dark);
            TextView textView = view.findViewById(R.id.txt_cancel_dialog);
            textView.setBackgroundResource(R.drawable.custom_background_white_os13_dark);
        }
        dialog.show();
    }

    /**
     * Builds the same kind of full-screen sheet with three actions: toggle edit mode, open the
     * settings screen, or cancel. Tapping the backdrop dismisses it too.
     */
    public void showSetting(Context context) {

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.custom_dialog_dot, null);

        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setView(view);

        view.findViewById(R.id.relative_touch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.txt_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts as a toggle: it leaves edit mode if the adapter is in it and enters it
                // otherwise, closing the sheet either way.
                if (mConversationsAdapter.check()) {
                    checkbuttonCancel();
                    dialog.dismiss();
                } else {
                    checkbuttonEdit();
                    dialog.dismiss();
                }
            }
        });

        view.findViewById(R.id.txt_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Any exception while opening settings is swallowed, after the dialog has already
                // been dismissed.
                try {
                    dialog.dismiss();
                    Intent intent = new Intent(getActivity(), SettingsSmsActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } catch (Exception e) {

                }
            }
        });
        view.findViewById(R.id.txt_cancel_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        if (BaseSettings.getInstance().darkMode()) {
            LinearLayout contentLayout = view.findViewById(R.id.llContent);
            contentLayout.setBackgroundResource(R.drawable.custom_background_white_os13_dark);
            TextView textView = view.findViewById(R.id.txt_cancel_dialog);
            textView.setBackgroundResource(R.drawable.custom_background_white_os13_dark);
        }
        dialog.show();
    }

    /**
     * Connects adapter clicks to the fragment: a long press opens the popup, and a tap either
     * selects a row or opens the thread, depending on edit mode.
     */
    private class ExtClickViewConversationListener extends OnClickViewConversationListener {


        @Override
        public void onLongClickConversation(Conversation conversation, int position) {
            // The popup gets the whole shared list and the position. Its notify, remove and
            // readUnRead callbacks come back to the listener set in initView with that position.
            binding.popupConversation.initData(conversation, mConversations, position);
        }

        public ExtClickViewConversationListener(Context context) {
            super(context);
        }

        @Override
        public void onClickConversation(Conversation conversation, int position) {
            Log.d("--------------");
            // In edit mode a tap only toggles the row's selection and does not open the
            // conversation.
            if (mConversationsAdapter.check()) {
                toggleSelection(position);
            } else {
                UIUtil.hideKeyboard(getActivity());
                // Clears the unread flag on the shown item only, so the row redraws at once;
                // nothing is written to the provider here.
                conversation.setHasUnreadMessage(false);
                mConversationsAdapter.notifyItemChanged(position);
                ConversationActivity.launch(getActivity(), conversation);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        }
    }

    /**
     * Applied once, when the binding is inflated. In light mode only the search text colour is
     * set; the layout's defaults cover the rest.
     */
    public void initDarkMode() {
        if (BaseSettings.getInstance().darkMode()) {
            binding.layoutSearch.setBackgroundResource(R.drawable.custom_background_search_os13_dark);
            binding.layoutSearchchinh.setBackgroundResource(R.drawable.custom_background_search_os13_dark);
            binding.rlHomeCancel.setBackgroundColor(Color.BLACK);
        } else {
            binding.edtSearchThreadMessage.setTextColor(Color.BLACK);
        }
    }
}
