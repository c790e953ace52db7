/*
 * A compose bar for one SMS conversation. It inflates its layout, wires the buttons, and sends
 * text either at once or as a scheduled message. It also swaps an emoji panel and a schedule
 * picker in a shared container, and lets the user pick which SIM sends. setConversation has to run
 * before sending or choosing a SIM, because those paths read the conversation's thread id, and
 * onResume later re-applies the thread's colour and SIM label. The schedule picker sets
 * mSendMessageAt, and sendNow reads it to pick the scheduled or immediate path. Detaching saves
 * the typed text as a draft and releases the sound player and databases.
 */
package vn.com.fensarel.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.provider.Telephony;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.soltetix.sms.chat.messenger.R;
import com.klinker.android.send_message.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import vn.com.fensarel.App;
import vn.com.fensarel.bus.SaveDraftMessage;
import vn.com.fensarel.db.ConversationSim;
import vn.com.fensarel.db.DraftDb;
import vn.com.fensarel.db.RecentDb;
import vn.com.fensarel.db.ScheduleMessageDb;
import vn.com.fensarel.db.Settings;
import vn.com.fensarel.db.cache.RecipientIdsCache;
import vn.com.fensarel.model.contact.Contact;
import vn.com.fensarel.model.contact.PhoneNumber;
import vn.com.fensarel.model.sms.Conversation;
import vn.com.fensarel.model.sms.Message;
import vn.com.fensarel.ui.ChooseSimPopupWindow;
import vn.com.fensarel.ui.ContactPickerPopupWindow;
import vn.com.fensarel.utils.PhoneNumberUtils;
import vn.com.fensarel.utils.SmsUtils;
import vn.talvelor.base.model.BaseSettings;

/**
 * Acts as its own click, emoji and schedule listener, so each of those callbacks routes back into
 * this view's state.
 */
public class ComposeView extends LinearLayout implements View.OnClickListener, EmojiView.OnPickEmojiListener, PickTimeScheduleView.OnSetScheduleListener {

    private static final String TAG = "ComposeView";

    /**
     * The visibility of mInsertContainer alone decides isShowingEmojiLayout.
     */
    private View mInsertContainer, mMultiSimLayout, mBottomBar;
    /**
     * Holds exactly one child at a time, the emoji view or the schedule picker; each show method
     * clears it before adding.
     */
    private FrameLayout mContainerContent;
    private ImageButton mInsert, mInsertContact, mSchedule, mInsertEmoji;
    private Conversation mConversation;
    /**
     * Created on first use, so it stays null until the panel first shows emoji; changeColorPrimary
     * checks for that.
     */
    private EmojiView mEmojiView;
    private MediaPlayer mMediaPlayer;
    /**
     * Created lazily like mEmojiView, and null until the schedule button is first pressed.
     */
    private PickTimeScheduleView mPickTimeScheduleView;
    private TextView mSimIndex;
    private EditText mInputMessage;
    private ImageView mIconScheduleMessage;
    private OnClickSendMessageListener mOnClickSendMessageListener;
    /**
     * Epoch milliseconds of the chosen send time, with 0 meaning no schedule. Only a time still in
     * the future makes a send scheduled.
     */
    private long mSendMessageAt = 0;
    private ConversationSim mConversationSimDb;
    private DraftDb mDraftDb;
    /**
     * May be null; every delayed scroll checks it before use.
     */
    private ListMessageView listMessageView;
    private ImageView ivSend;
    private Settings mSettings;
    private SubscriptionManager mSubscriptionManager;

    public ComposeView(Context context) {
        super(context, null);
        init();
    }

    public ComposeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Does nothing until a conversation is set, then re-reads the per-thread colour and the saved
     * SIM so changes made elsewhere show up.
     */
    public void onResume() {
        if (mConversation != null) {
            changeColorPrimary(mSettings.getColor(mConversation.getThreadId(), ContextCompat.getColor(getContext(), R.color.colorPrimary)));
            setupMultiSim();
        }
    }

    /**
     * Called from both constructors; it builds all child views, so every field it assigns can be
     * used once construction ends.
     */
    public void init() {
        mDraftDb = new DraftDb(getContext());
        mMediaPlayer = MediaPlayer.create(getContext(), R.raw.iphone_sms_send);
        mSettings = Settings.getInstance(getContext());
        // SubscriptionManager needs API 22, so on older devices mConversationSimDb stays null.
        // onDetachedFromWindow checks for that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            mConversationSimDb = new ConversationSim(getContext());
        }
        setMinimumHeight(getResources().getDimensionPixelOffset(R.dimen.min_height_compose_view));
        // Inflated with no parent and added at the end of init, so the layout's own root view
        // becomes this view's single child.
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.compose_view, null);
        mInsertContainer = view.findViewById(R.id.insert_layout_container);
        mContainerContent = view.findViewById(R.id.container_content);
        mInsert = view.findViewById(R.id.insert);
        ivSend = view.findViewById(R.id.ivSend);
        mMultiSimLayout = view.findViewById(R.id.sim_layout);
        // A tap on the SIM area opens the SIM chooser straight away.
        mMultiSimLayout.setOnClickListener(v -> changeSim());
        mSimIndex = view.findViewById(R.id.sim_index);
        mInputMessage = view.findViewById(R.id.input_message);
        mIconScheduleMessage = view.findViewById(R.id.icon_schedule_message);
        mInsertContact = view.findViewById(R.id.insert_contact);
        mSchedule = view.findViewById(R.id.schedule);
        mInsertEmoji = view.findViewById(R.id.insert_emoji);
        mBottomBar = view.findViewById(R.id.bottom_bar);

        if (BaseSettings.getInstance().darkMode()){
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.Dark_BackgroundSec));
        } else {
            mInputMessage.setTextColor(Color.BLACK);
            setBackgroundColor(Color.WHITE);
        }
        // The schedule button appears only when the view lives in an Activity context.
        mSchedule.setVisibility(getContext() instanceof Activity ? View.VISIBLE : View.GONE);
        mInsert.setOnClickListener(this);
        ivSend.setOnClickListener(this);
        mInsertContact.setOnClickListener(this);
        mSchedule.setOnClickListener(this);
        mInsertEmoji.setOnClickListener(this);
        mIconScheduleMessage.setOnClickListener(this);
        // A long press that opens the SIM choice is consumed, so the release does not also send.
        // Otherwise it returns false and the framework delivers the normal click on release.
        ivSend.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (isMultiSim() && mConversation != null) {
                    changeSim();
                    return true;
                }
                return false;
            }
        });
        addView(view);
    }

    /**
     * Each time the view is made VISIBLE the panel content is reset to the emoji view. That
     * includes the call from setupInputMessage.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            showEmoji();
        }
    }

    /**
     * A null conversation hides the SIM selector and skips input setup, and the colour falls back
     * to colorPrimary.
     */
    public void setConversation(Conversation conversation, ListMessageView listMessageView) {
        this.listMessageView = listMessageView;
        mConversation = conversation;
        if (mEmojiView != null) {
            mEmojiView.setConversation(conversation, this);
        }
        if (conversation != null) {
            setupMultiSim();
            setupInputMessage();
        } else {
            mMultiSimLayout.setVisibility(View.GONE);
        }
        changeColorPrimary(getColorConversation());
    }

    /**
     * Applies the colour to whichever lazy views exist yet; a view created later gets its colour
     * when it is shown.
     */
    public void changeColorPrimary(int color) {
        if (mEmojiView != null) {
            mEmojiView.changeColorPrimary(color);
        }

        if (mPickTimeScheduleView != null) {
            mPickTimeScheduleView.setAccentColor(color);
        }
        mBottomBar.setBackgroundColor(color);
    }

    @Override
    public void onClick(View view) {
        // Sends only when the field has at least one character, whitespace included, and a
        // conversation is set. When a listener is registered, sendNow is not called here.
        if (view == ivSend) {
            if (mInputMessage.getText().length() > 0 && mConversation != null) {
                if (mOnClickSendMessageListener != null) {
                    mOnClickSendMessageListener.onClickSendMessage();
                } else {
                    sendNow();
                }
            }
        } else if (view == mInsert) {
            showOrHideEmojiLayout();
        } else if (view == mMultiSimLayout) {
            changeSim();
        } else if (view == mInsertEmoji) {
            showEmoji();
        } else if (view == mSchedule) {
            showPickSchedule();
        } else if (view == mInsertContact) {
            // Each picked contact becomes "name : numbers", joined by "; " with no trailing
            // separator. For two contacts A and B this appends "A : 1; B : 2" at the end of the
            // text.
            new ContactPickerPopupWindow(getContext()).show(this, new ContactPickerPopupWindow.OnPickedContactListener() {
                @Override
                public void onPickedContact(List<Contact> contacts) {
                    StringBuilder stringBuilder = new StringBuilder();
                    int size = contacts.size();
                    for (int i = 0; i < size; i++) {
                        Contact contact = contacts.get(i);
                        stringBuilder.append(contact.getName() + " : " + contact.getNumbersAsString() + (i < size - 1 ? "; " : ""));
                    }
                    mInputMessage.append(stringBuilder.toString());
                }
            });
        } else if (view == mIconScheduleMessage) {
            // The kk pattern gives a 1 to 24 hour clock, and the toast shows the currently stored
            // schedule time.
            DateFormat df = new SimpleDateFormat("kk:mm EEEE, MMMM dd, yyyy");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mSendMessageAt);
            String scheduleText = df.format(calendar.getTime());
            Toast.makeText(getContext(), scheduleText, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPickEmoji(int emoji) {
        // The value is a Unicode code point, so toChars yields one char or a surrogate pair and
        // the whole emoji is appended.
        mInputMessage.append(String.valueOf(Character.toChars(emoji)));
    }

    @Override
    public void onBackspaceEmoji() {
        // Deletion goes in as a DEL key-down, so the EditText deletes before the cursor just as a
        // keyboard backspace would.
        mInputMessage.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    @Override
    public void onSetScheduleComplete(long scheduleTime) {
        mSendMessageAt = scheduleTime;
        mIconScheduleMessage.setVisibility(VISIBLE);
    }

    @Override
    public void onUnSchedule() {
        mSendMessageAt = 0L;
        mIconScheduleMessage.setVisibility(GONE);
    }

    private boolean isScheduleMessage() {
        // Strict comparison: a time equal to or earlier than now counts as unscheduled, and such a
        // message is sent immediately.
        return mSendMessageAt > System.currentTimeMillis();
    }

    /**
     * Hides the whole compose view when the first number of the first contact is not a phone
     * number. If reading that number throws, for example on an empty list, the visibility is left
     * unchanged.
     */
    private void setupInputMessage() {
        try {
            boolean isPhoneNumber = PhoneNumberUtils.isPhoneNumber(mConversation.getContacts().get(0).getNumbers().get(0).getNumber());
            setVisibility(isPhoneNumber ? VISIBLE : GONE);
        } catch (Exception e) {

        }

        mInputMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mInputMessage.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.wtf(TAG, "onFocusChange " + hasFocus);
                if (hasFocus) {
                    hideEmojiLayout();
                    // The 200 ms delay gives the keyboard time to open before the list scrolls to
                    // position 0.
                    postDelayed(() -> {
                        if (listMessageView != null) {
                            listMessageView.scrollToPosition(0);
                        }
                    }, 200);
                }
            }
        });
        // Click is handled as well as focus, because tapping a field that already has focus fires
        // no focus change.
        mInputMessage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEmojiLayout();
                postDelayed(() -> {
                    if (listMessageView != null) {
                        listMessageView.scrollToPosition(0);
                    }
                }, 200);
            }
        });

        // Loads this thread's draft, or clears the field, so text from a previous conversation is
        // not carried over.
        if (mDraftDb.isExistDraft(mConversation.getThreadId())) {
            mInputMessage.setText(mDraftDb.getDraft(mConversation.getThreadId()));
        } else {
            mInputMessage.setText("");
        }
    }

    /**
     * Also sets mSubscriptionManager, which changeSim reads. The label shows slot index plus one,
     * so slot 0 reads "1". With no saved SIM, or no ICC ID match, the label keeps its earlier
     * text.
     */
    public void setupMultiSim() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            mSubscriptionManager = SubscriptionManager.from(getContext());
            if (SmsUtils.isMultiSim(getContext())) {
                String sim = mConversationSimDb.getSim(mConversation.getThreadId());
                if (sim != null) {
                    List<SubscriptionInfo> subscriptionInfos = mSubscriptionManager.getActiveSubscriptionInfoList();
                    for (SubscriptionInfo subscriptionInfo : subscriptionInfos) {
                        if (subscriptionInfo.getIccId().equals(sim)) {
                            mSimIndex.setText(Integer.toString(subscriptionInfo.getSimSlotIndex() + 1));
                        }
                    }
                }
                mMultiSimLayout.setVisibility(View.VISIBLE);
            } else {
                mMultiSimLayout.setVisibility(GONE);
            }
        } else {
            mMultiSimLayout.setVisibility(GONE);
        }
    }

    public boolean isMultiSim() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return SmsUtils.isMultiSim(getContext());
        } else {
            return false;
        }
    }

    /**
     * Lists the active SIMs as "SIM n: name" and preselects the thread's saved SIM by ICC ID, or
     * entry 0 when none matches. It depends on setupMultiSim having set mSubscriptionManager and
     * on a conversation being set.
     */
    void changeSim() {
        final List<SubscriptionInfo> subscriptionInfos = mSubscriptionManager.getActiveSubscriptionInfoList();
        List<String> subscriptionName = new ArrayList<>();
        for (SubscriptionInfo info : subscriptionInfos) {
            subscriptionName.add("SIM " + (info.getSimSlotIndex() + 1) + ": " + info.getDisplayName().toString());
        }
        String currentSim = mConversationSimDb.getSim(mConversation.getThreadId());
        int current = 0;
        if (currentSim != null) {
            int size = subscriptionInfos.size();
            for (int i = 0; i < size; i++) {
                SubscriptionInfo item = subscriptionInfos.get(i);
                if (item.getIccId().equals(currentSim)) {
                    current = i;
                    break;
                }
            }
        }
        ChooseSimPopupWindow chooseSimPopupWindow = new ChooseSimPopupWindow(getContext(), subscriptionName, current);
        chooseSimPopupWindow.setChooseSimListener(index -> {
            // The index refers to the list captured when the popup was built, so the names shown
            // and the stored ICC ID stay aligned.
            mConversationSimDb.insert(mConversation.getThreadId(), subscriptionInfos.get(index).getIccId());
            mSimIndex.setText(Integer.toString(subscriptionInfos.get(index).getSimSlotIndex() + 1));
        });
        chooseSimPopupWindow.show(this);
    }

    /**
     * Takes the scheduled path whenever a future time is set. Otherwise it sends right away and
     * returns a local queued Message for display. Any exception returns null, and because the
     * field is cleared only after sendSms returns, a failed send keeps the typed text.
     */
    public Message sendNow() {
        if (isScheduleMessage()) {
            return sendScheduleMessage();
        } else {
            try {
                String body = mInputMessage.getText().toString();
                for (Contact contact : mConversation.getContacts()) {
                    // Counts only each contact's first number as a recent recipient.
                    RecentDb.upCounter(getContext(), contact.getNumbers().get(0).getNumber());
                }
                SmsUtils.sendSms(getContext(), body, getConversationId(), mConversation.getNumbers());

                RecipientIdsCache.init(getContext());
                // null when MediaPlayer.create could not open the sound, or after detach released it
                if (mSettings.isPlaySoundForOutgoingMessage() && mMediaPlayer != null) {
                    mMediaPlayer.seekTo(0);
                    mMediaPlayer.start();
                }
                mInputMessage.setText("");
                // Both timestamps are now, with type queued and status pending, because the real
                // row is written by the send path.
                return new Message(null, mConversation.getThreadId(), null, body, System.currentTimeMillis(), System.currentTimeMillis(), Telephony.TextBasedSmsColumns.MESSAGE_TYPE_QUEUED, Telephony.TextBasedSmsColumns.STATUS_PENDING);
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * The address is each contact's first number joined by spaces, and contacts without numbers
     * are skipped. For example, "111 222" for two recipients. The message is not sent here; it is
     * stored for the scheduler.
     */
    private Message sendScheduleMessage() {
        Message message = new Message();
        StringBuilder stringBuilder = new StringBuilder();
        for (Contact contact : mConversation.getContacts()) {
            if (contact.getNumbers().size() > 0) {
                stringBuilder.append(contact.getNumbers().get(0).getNumber() + " ");
            }
        }
        message.setThreadId(mConversation.getThreadId());
        message.setBody(mInputMessage.getText().toString());
        message.setDateSent(mSendMessageAt);
        message.setAddress(stringBuilder.toString().trim());
        message.setScheduleMessage(true);
        message.setType(Telephony.TextBasedSmsColumns.MESSAGE_TYPE_QUEUED);
        message.setStatus(Telephony.TextBasedSmsColumns.STATUS_PENDING);

        mInputMessage.setText("");

        // The row is inserted before the scheduler is rescheduled so that the new message is seen.
        // onUnSchedule then clears the time so the next message sends immediately.
        insertScheduleMessageToDb(message);
        runScheduleMessageJob();
        onUnSchedule();
        return message;
    }

    private void insertScheduleMessageToDb(Message message) {
        ScheduleMessageDb.getInstance(getContext()).insert(message.getThreadId(), message.getAddress(), message.getBody(), message.getDateSent());
    }

    private void runScheduleMessageJob() {
        ((App) getContext().getApplicationContext()).rescheduleMessage();
    }

    /**
     * When opening, the keyboard is closed first and the panel shown 200 ms later so the two do
     * not stack. When closing, the keyboard is requested and the panel is hidden at once.
     */
    private void showOrHideEmojiLayout() {

        if (!isShowingEmojiLayout()) {
            closeKeyboard(mInputMessage);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    showEmojiLayout();
                }
            }, 200);
        } else {
            showKeyboard();
            hideEmojiLayout();
        }
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard without forcing it, and the list scrolls to position 0
     * after one second once the keyboard has settled.
     */
    public void showKeyboard() {
        mInputMessage.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mInputMessage, InputMethodManager.SHOW_IMPLICIT);
        Log.wtf(TAG, "showKeyboard");
        postDelayed(() -> {
            if (listMessageView != null) {
                listMessageView.scrollToPosition(0);
            }
        }, 1000);
    }

    /**
     * Uses the field's window token, so this only has an effect while the field is attached.
     */
    private void closeKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public boolean isShowingEmojiLayout() {
        return mInsertContainer.getVisibility() == VISIBLE;
    }

    /**
     * Picks emoji content only when neither panel view exists yet. Otherwise the container keeps
     * whichever view was placed last.
     */
    private void showEmojiLayout() {
        Log.wtf(TAG, "showEmojiLayout");
        mInsertContainer.setVisibility(VISIBLE);
        if (mEmojiView == null && mPickTimeScheduleView == null) {
            showEmoji();
        }
        mInsert.setImageResource(R.drawable.ic_keyboard_grey_500_24dp);
        if (listMessageView != null) {
            listMessageView.scrollToPosition(0);
        }
    }

    public void hideEmojiLayout() {
        Log.wtf(TAG, "hideEmojiLayout");
        mInsertContainer.setVisibility(GONE);
        mInsert.setImageResource(R.drawable.ic_add_circle_outline_grey_500_24dp);
    }

    /**
     * Reuses one EmojiView and rebinds it to the current conversation each time. The icon swap
     * marks the emoji tab as active.
     */
    private void showEmoji() {
        if (mEmojiView == null) {
            mEmojiView = new EmojiView(getContext());
        }
        mContainerContent.removeAllViews();
        mContainerContent.addView(mEmojiView);
        mEmojiView.setConversation(mConversation, this);
        mSchedule.setImageResource(R.drawable.ic_schedule_grey_400_24dp);
        mInsertEmoji.setImageResource(R.drawable.ic_tag_faces_white_not_filter_24dp);
    }

    /**
     * The picker is re-initialised with the current mSendMessageAt, which is 0 when nothing is
     * scheduled, so it reflects any existing schedule.
     */
    private void showPickSchedule() {
        if (mPickTimeScheduleView == null) {
            mPickTimeScheduleView = new PickTimeScheduleView(getContext());
        }
        mPickTimeScheduleView.init(mSendMessageAt, this);
        mPickTimeScheduleView.setAccentColor(getColorConversation());
        mContainerContent.removeAllViews();
        mContainerContent.addView(mPickTimeScheduleView);
        mSchedule.setImageResource(R.drawable.ic_schedule_white_24dp);
        mInsertEmoji.setImageResource(R.drawable.ic_tag_faces_grey_400_24dp);
    }

    private int getColorSendDrawable() {
        return mConversation == null ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : mSettings.getColor(mConversation.getThreadId(), ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }

    /**
     * Returns the thread id of the set conversation.
     */
    private long getConversationId() {
        if (mConversation != null) {
            return mConversation.getThreadId();
        } else {
            List<Contact> contacts = mConversation.getContacts();
            Set<String> recipients = new HashSet<String>();
            for (Contact contact : contacts) {
                recipients.add(contact.getNumbers().get(0).getNumber());
            }
            try {
                return Utils.getOrCreateThreadId(getContext(), recipients);
            } catch (Exception e) {
                return 0;
            }
        }
    }

    /**
     * Stores trimmed text, so "  hi " is saved as "hi". Whitespace-only text removes an existing
     * draft. The event is posted only when a draft is written or removed.
     */
    public void saveDraft() {
        if (mConversation != null) {
            if (mInputMessage.getText().toString().trim().length() > 0) {
                mDraftDb.addDraft(mConversation.getThreadId(), mInputMessage.getText().toString().trim());
                EventBus.getDefault().post(new SaveDraftMessage());
            } else if (mDraftDb.isExistDraft(mConversation.getThreadId())) {
                mDraftDb.removeDraft(mConversation.getThreadId());
                EventBus.getDefault().post(new SaveDraftMessage());
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mConversationSimDb != null) {
            mConversationSimDb.close();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        saveDraft();
        mDraftDb.close();
        super.onDetachedFromWindow();
    }

    /**
     * The per-thread colour, with colorPrimary both as the default and as the value when no
     * conversation is set.
     */
    private int getColorConversation() {
        return mConversation == null ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : mSettings.getColor(mConversation.getThreadId(), ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }

    /**
     * When set, a send click goes to this listener instead of calling sendNow.
     */
    public void setOnClickSendMessageListener(OnClickSendMessageListener listener) {
        mOnClickSendMessageListener = listener;
    }

    public interface OnClickSendMessageListener {
        void onClickSendMessage();
    }
}
