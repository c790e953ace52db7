/*
 * Shows one SMS thread with its header, message list and compose bar. Started with no thread, it
 * shows a recipient field where contacts are picked or numbers typed. The thread comes from the
 * parcelled extra, else from an sms URI in the intent data, else from the recipients: each change
 * of recipients looks up or creates the thread for their numbers and rebinds the list and compose
 * bar to it. Reading and sending go through ConversationActivityPermissionsDispatcher, which calls
 * readAllSms or sendSms. While the screen is resumed, a broadcast receiver reloads new messages
 * and the thread id is stored as the current conversation.
 */
package vn.com.fensarel.ui.messenger_apps;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Telephony;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.klinker.android.send_message.Utils;
import com.soltetix.sms.chat.messenger.R;
import com.soltetix.sms.chat.messenger.databinding.ActivityConversationBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mabbas007.tagsedittext.TagsEditText;
import org.greenrobot.eventbus.EventBus;
import permissions.dispatcher.PermissionRequest;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import vn.com.fensarel.adapter.RecipientAdapter;
import vn.com.fensarel.adapter.viewholder.BaseMessageViewHolder;
import vn.com.fensarel.db.Settings;
import vn.com.fensarel.db.cache.ContactCache;
import vn.com.fensarel.model.contact.Contact;
import vn.com.fensarel.model.sms.Conversation;
import vn.com.fensarel.model.sms.Message;
import vn.com.fensarel.receiver.SmsReceiver;
import vn.com.fensarel.ui.BaseActivity;
import vn.com.fensarel.ui.NewConversationActivity;
import vn.com.fensarel.ui.PeopleAndOptionOfConversationActivity;
import vn.com.fensarel.ui.new_message.ConversationActivityPermissionsDispatcher;
import vn.com.fensarel.ui.view.PopupMessageListener;
import vn.com.fensarel.utils.PhoneNumberUtils;
import vn.com.fensarel.utils.TimeUtils;
import vn.talvelor.base.model.BaseSettings;

/**
 * One SMS thread: header, messages and compose bar. Started with no conversation it is a new
 * message: recipients are typed or picked first, and the thread opens once a message is sent.
 */
public class ConversationActivity extends BaseActivity implements PopupMessageListener,
        BaseMessageViewHolder.OnItemLongClickListener, TagsEditText.TagsEditListener {

    /**
     * Key of the Conversation parcelable read in onCreate and put by launch.
     */
    public static final String EXTRA_CONVERSATION = "conversation";
    private static final int REQUEST_PICK_CONTACT = 1;

    private ActivityConversationBinding binding;
    private Conversation mConversation;
    /**
     * Recipients chosen in new-message mode. Typed numbers are contacts with no id; picked
     * contacts carry an id.
     */
    private final List<Contact> mRecipients = new ArrayList<>();
    /**
     * All contacts offered as suggestions, filled asynchronously from ContactCache.
     */
    private final List<Contact> mAllContacts = new ArrayList<>();
    private Subscription mLoadContacts;
    /**
     * The message whose error mark was tapped, used by the try-again button.
     */
    private Message mFailedMessage;

    // Reloads the open thread when the receiver stored a new SMS
    private final BroadcastReceiver mSmsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            binding.list.loadNewMessages();
        }
    };

    public static void launch(Context context, Conversation conversation) {
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra(EXTRA_CONVERSATION, conversation);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConversationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Null when the intent carries no conversation extra.
        mConversation = getIntent().getParcelableExtra(EXTRA_CONVERSATION);
        Uri data = getIntent().getData();
        if (mConversation == null && data != null && data.getScheme() != null && data.getScheme().startsWith("sms")) {
            // sms:/smsto: URI: its numbers (comma or semicolon separated) give the thread
            String numbers = data.getSchemeSpecificPart().split("\\?")[0];
            // E.g. "sms:111,222?body=hi" keeps "111,222" and gives the set {111, 222}. The set
            // drops a repeated number before the thread lookup.
            mConversation = new Conversation(this, Utils.getOrCreateThreadId(this, new HashSet<>(Arrays.asList(numbers.split("[,;]")))));
        }

        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.left.setOnClickListener(v -> onBackPressed());
        binding.popupMessage.setVisibility(View.GONE);
        binding.popupMessage.setPopupMessageListener(this);
        binding.rlReSend.setVisibility(View.GONE);
        binding.resendTvCancel.setOnClickListener(v -> binding.rlReSend.setVisibility(View.GONE));
        binding.resendTvTryAgain.setOnClickListener(v -> {
            binding.rlReSend.setVisibility(View.GONE);
            // The failed copy is deleted from its store before the list sends it again, so the
            // thread does not keep both.
            mFailedMessage.deleteMessage(this);
            binding.list.reSend(mFailedMessage);
        });
        binding.list.setOnItemLongClickListener(this);
        // The dispatcher checks the SMS permission and calls sendSms once it is granted.
        binding.composeView.setOnClickSendMessageListener(() -> ConversationActivityPermissionsDispatcher.sendSmsWithCheck(this));
        binding.llName.setOnClickListener(v -> {
            // Options open only for an existing thread, and not while recipients are still being
            // edited.
            if (mConversation != null && binding.recipientsLayout.getVisibility() != View.VISIBLE) {
                Intent intent = new Intent(this, PeopleAndOptionOfConversationActivity.class);
                intent.putExtra(PeopleAndOptionOfConversationActivity.EXTRA_CONVERSATION, mConversation);
                startActivity(intent);
            }
        });

        if (mConversation != null) {
            binding.recipientsLayout.setVisibility(View.GONE);
            showHeader();
            showConversation();
        } else {
            initRecipients();
        }
    }

    private void showHeader() {
        binding.tvName.setText(mConversation.getName());
        binding.avatar.setVisibility(View.VISIBLE);
        binding.addContact.setVisibility(View.GONE);
        // The contact photo is used only for a single-recipient thread. A group gets null, and its
        // avatar is built from the names and numbers.
        String photo = mConversation.getContacts().size() > 0 && !mConversation.isGroupMessage()
                ? mConversation.getContacts().get(0).getPhoto() : null;
        // Posted: the letter avatar needs the view's measured size
        binding.avatar.post(() -> binding.avatar.loadAvatar(photo, mConversation.getName(), mConversation.getNumber()));
    }

    // Binds the list and the compose bar to mConversation and loads its messages
    private void showConversation() {
        // Called again on each change of recipients, when mConversation may be null. Loading needs
        // a thread, so it is skipped in that case.
        binding.list.init(mConversation);
        binding.composeView.setConversation(mConversation, binding.list);
        if (mConversation != null) {
            ConversationActivityPermissionsDispatcher.readAllSmsWithCheck(this);
        }
    }

    private void initRecipients() {
        binding.recipientsLayout.setVisibility(View.VISIBLE);
        binding.tvName.setText(R.string.new_message);
        binding.avatar.setVisibility(View.GONE);
        RecipientAdapter adapter = new RecipientAdapter(mAllContacts);
        adapter.setListContactChose(mRecipients);
        binding.recipients.setAdapter(adapter);
        binding.recipients.setTagsListener(this);
        binding.recipients.setOnItemClickListener((parent, view, position, id) -> {
            // After the adapter handles the click, the tags and the thread are rebuilt from
            // mRecipients.
            adapter.onItemClick(position);
            setRecipientTags();
        });
        binding.addContact.setOnClickListener(v -> {
            Intent intent = new Intent(this, NewConversationActivity.class);
            // The current recipients go to the picker as a parcelable list.
            intent.putParcelableArrayListExtra(NewConversationActivity.EXTRA_CONTACT, new ArrayList<>(mRecipients));
            startActivityForResult(intent, REQUEST_PICK_CONTACT);
        });
        // Contacts load on a new thread and are added on the main thread. The subscription is kept
        // so onDestroy can stop it.
        mLoadContacts = ContactCache.getContactsAsync().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contacts -> mAllContacts.addAll(contacts), Throwable::printStackTrace);
    }

    private static String tagOf(Contact contact) {
        // A contact with no name shows its first number. The tag text is how onTagsChanged maps a
        // tag back to its recipient.
        return contact.getName() != null ? contact.getName() : contact.getNumbers().get(0).getNumber();
    }

    private void setRecipientTags() {
        // Tags are built in the same order as mRecipients.
        String[] tags = new String[mRecipients.size()];
        for (int i = 0; i < tags.length; i++) {
            tags[i] = tagOf(mRecipients.get(i));
        }
        binding.recipients.setTags(tags);
        onRecipientsChanged();
    }

    // The thread of the chosen numbers is found or created, so the compose bar can send to it
    private void onRecipientsChanged() {
        Set<String> numbers = new HashSet<>();
        for (Contact contact : mRecipients) {
            // Only each recipient's first number is used, and the set merges two recipients that
            // share a number.
            numbers.add(contact.getNumbers().get(0).getNumber());
        }
        // No recipients means no thread. Otherwise a thread for the numbers is looked up or
        // created and loaded, even before anything is sent.
        mConversation = numbers.isEmpty() ? null : new Conversation(this, Utils.getOrCreateThreadId(this, numbers));
        showConversation();
    }

    @Override
    public void onTagsChanged(Collection<String> tags) {
        // Kept tags keep their contact, a typed phone number becomes a new recipient
        List<Contact> recipients = new ArrayList<>();
        // Each tag is matched by its text against the current recipients, and the last match wins
        // when two share a tag. A tag that matches none and is not a phone number is left out of
        // the recipients.
        for (String tag : tags) {
            Contact found = null;
            for (Contact contact : mRecipients) {
                if (tagOf(contact).equals(tag)) found = contact;
            }
            if (found == null && PhoneNumberUtils.isPhoneNumber(tag)) found = new Contact(tag);
            if (found != null) recipients.add(found);
        }
        // The list is final and handed to the adapter, so it is cleared and refilled rather than
        // replaced.
        mRecipients.clear();
        mRecipients.addAll(recipients);
        onRecipientsChanged();
    }

    @Override
    public void onEditingFinished() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_CONTACT && resultCode == RESULT_OK) {
            List<Contact> contacts = data.getParcelableArrayListExtra(NewConversationActivity.EXTRA_CONTACT);
            // The picker returns every picked contact; typed numbers (no contact id) stay
            mRecipients.removeIf(contact -> contact.getId() != null);
            // Picked contacts are added after the typed ones, so tags list typed numbers first.
            mRecipients.addAll(contacts);
            setRecipientTags();
        }
    }

    public void readAllSms() {
        // Reached through the dispatcher once the read-SMS permission is granted.
        binding.list.loadMessages();
    }

    public void makeCall(String number) {
        // ACTION_CALL dials at once and needs the CALL_PHONE permission.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
    }

    // Sends the typed text and shows it at once; a new message then becomes its open thread
    public void sendSms() {
        // A null result means nothing was sent, and the list stays as it is.
        Message message = binding.composeView.sendNow();
        if (message == null) {
            return;
        }
        binding.list.addMessage(message);
        // A visible recipient field means this was a new message, so the first send fixes the
        // recipients and turns the screen into the thread view.
        if (binding.recipientsLayout.getVisibility() == View.VISIBLE) {
            binding.recipientsLayout.setVisibility(View.GONE);
            showHeader();
        }
    }

    public void onShowRationaleReadSms(PermissionRequest request) {
        // Each rationale proceeds at once, so the system prompt shows with no explanation first.
        request.proceed();
    }

    public void onShowRationale(PermissionRequest request) {
        request.proceed();
    }

    public void onShowRationaleCallPhone(PermissionRequest request) {
        request.proceed();
    }

    /**
     * Denials are ignored, and the requested action simply does not run.
     */
    public void onDeniedReadSms() {
    }

    public void onNeverAskAgainReadSms() {
    }

    public void onDeniedSendSms() {
    }

    public void onNeverAskAgainSendSms() {
    }

    public void onDeniedCallPhone() {
    }

    public void onNeverAskAgainCallPhone() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which runs the pending action when the permission is
        // granted.
        ConversationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onItemLongClick(int position, int[] itemLocation) {
        // Opens the message popup for the pressed message at its screen location. Its actions come
        // back to share, copy, info and delete.
        binding.popupMessage.initData(binding.list.getMessageAt(position), itemLocation);
    }

    @Override
    public void onItemClickError(int position) {
        // Kept for the try-again button in the resend bar.
        mFailedMessage = binding.list.getMessageAt(position);
        binding.rlReSend.setVisibility(View.VISIBLE);
    }

    @Override
    public void share(Message message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message.getBody());
        startActivity(Intent.createChooser(intent, getString(R.string.popup_message_share)));
    }

    @Override
    public void copy(Message message) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("sms", message.getBody()));
    }

    @Override
    public void info(Message message) {
        // Address, time and delivery status (-1: none, 64: failed, 32: pending, else delivered)
        long time = message.getDateSent() != 0 ? message.getDateSent() : message.getDate();
        // The sent time is shown when it is known, else the stored date. A message with no address
        // shows the thread's numbers instead.
        String text = (message.getAddress() != null ? message.getAddress() : mConversation.getNumber())
                + "\n" + TimeUtils.getTimeFormatMessage(time);
        int status = message.getStatus();
        if (status != Telephony.TextBasedSmsColumns.STATUS_NONE) {
            text += "\n" + getString(status == Telephony.TextBasedSmsColumns.STATUS_FAILED ? R.string.send_failed : status == Telephony.TextBasedSmsColumns.STATUS_PENDING ? R.string.sending : R.string.delivered);
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.popup_message_info)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void delete(Message message) {
        // The message is deleted from its store first, then removed from the list.
        message.deleteMessage(this);
        binding.list.removeMessage(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while the screen is resumed; onPause unregisters it.
        registerReceiver(mSmsReceiver, new IntentFilter(SmsReceiver.ACTION_RECEIVE_SMS));
        // Picks up what arrived while another screen was on top and the receiver was off
        binding.list.loadNewMessages();
        // Only an open thread is stored as current, so its incoming messages get no notification.
        if (mConversation != null) {
            Settings.getInstance(this).setCurrentConversation(mConversation.getThreadId());
            binding.composeView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mSmsReceiver);
        // Messages may have been sent, deleted or resent here: the thread list reloads
        EventBus.getDefault().postSticky("update");
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen only when gone() returns false; a true result keeps the screen
        // open.
        if (!binding.popupMessage.gone()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Null when the screen opened with a thread, since contacts load only in new-message mode.
        if (mLoadContacts != null) {
            mLoadContacts.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void initDarkMode() {
        super.initDarkMode();
        // Only the root layout's background is changed here, after the base class has run its own
        // dark-mode setup.
        if (BaseSettings.getInstance().darkMode()) {
            binding.flAll.setBackgroundColor(ContextCompat.getColor(this, R.color.Dark_Background));
        }
    }
}
