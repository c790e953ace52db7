/*
 * Binds a list of Conversation objects to RecyclerView rows. Each row gets either a pinned card or
 * a regular swipeable row, chosen per thread by BaseSettings.pin, and taps are passed to an
 * OnClickViewConversationListener. Rows with no attached contact look up a name and photo for
 * their number in the contacts provider before drawing the avatar. In edit mode, switched by
 * clickedit, each row shows a check box whose ticked state comes from a SparseBooleanArray of
 * positions, and removeData keeps those positions aligned after a deletion. Swipe-menu actions on
 * regular rows store the row to refresh in positionNotify, and the menu-closed callback then
 * performs that refresh.
 */
package vn.com.fensarel.adapter;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aitsuki.swipe.SwipeLayout;
import com.soltetix.sms.chat.messenger.R;
import com.soltetix.sms.chat.messenger.databinding.ItemConversationBinding;
import com.soltetix.sms.chat.messenger.databinding.ItemConversationPinBinding;
import com.wdullaer.materialdatetimepicker.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import vn.com.fensarel.adapter.listener.OnClickViewConversationListener;
import vn.com.fensarel.call.ContactItem;
import vn.com.fensarel.db.SmsHelper;
import vn.com.fensarel.model.contact.Contact;
import vn.com.fensarel.model.sms.Conversation;
import vn.talvelor.base.model.BaseSettings;
import vn.talvelor.base.model.BaseTypeface;

/**
 * The list passed to a constructor is kept by reference, so removeData shrinks the caller's list
 * as well.
 */
public class ConversationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes that getItemViewType returns and onCreateViewHolder switches on; 1 marks a
     * pinned thread.
     */
    private static final int VIEW_NONE = 0;
    private static final int VIEW_PIN = 1;

    /**
     * True while edit mode is on: rows show a check box instead of the read mark, and
     * toggleCheckedIcon draws each row's selection state.
     */
    private boolean clickedit = false;

    private Context context;
    /**
     * Position last passed to toggleSelection, or -1; it is cleared when that row is rebound or
     * after a removal.
     */
    private int current_selected_idx = -1;
    /**
     * Keys are adapter positions of selected rows. toggleSelection deletes a key rather than
     * storing false, so the size equals the number of selected rows.
     */
    private SparseBooleanArray selected_items;
    private List<Conversation> conversations;
    private OnClickViewConversationListener onClickViewConversationListener;
    /**
     * Pending refresh set by a swipe-menu action: -1 means none, 0 means refresh every row, and
     * any other value refreshes only that position. A toggle on the row at position 0 therefore
     * also refreshes every row.
     */
    private int positionNotify = -1;
    /**
     * Time of the last accepted tap on the elapsedRealtime clock, shared by every row of both
     * holder types, so a second tap anywhere within 100 ms is dropped.
     */
    private long mLastClickTime = 0;


    /**
     * Reads the context from the fragment at construction, so the fragment has to be attached by
     * then. This constructor also creates the selection set that the edit-mode methods read.
     */
    public ConversationsAdapter(Fragment fragment, List<Conversation> conversationList) {
        this.context = fragment.getContext();
        this.conversations = conversationList;
        selected_items = new SparseBooleanArray();
    }

    /**
     * Keeps the given context for contact lookups, for resolving colors and, on pinned rows, for
     * the cast to Activity in ConversationPinViewHolder.
     */
    public ConversationsAdapter(Context context, List<Conversation> conversations) {
        this.context = context;
        this.conversations = conversations;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts are inflated against parent without being attached, and RecyclerView adds
        // the views itself.
        switch (viewType) {
            case VIEW_PIN:
                return new ConversationPinViewHolder(context, ItemConversationPinBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case VIEW_NONE:
                return new ConversationViewHolder(ItemConversationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // editAdapter runs first and sets the unticked box in edit mode. toggleCheckedIcon then
        // replaces it with the tick for selected positions, so swapping the two calls would hide
        // every selection.
        editAdapter(holder, position);
        toggleCheckedIcon(holder, position);
    }

    /**
     * Regular row with a swipe menu for the read, alert and delete actions. All listeners are set
     * once here and look up the item through getBindingAdapterPosition at tap time, because a
     * recycled holder later shows other rows.
     */
    class ConversationViewHolder extends RecyclerView.ViewHolder {

        private ItemConversationBinding binding;

        public ConversationViewHolder(ItemConversationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getBindingAdapterPosition returns NO_POSITION (-1) while a row is being
                    // removed, and the list may have shrunk after a delete, so both bounds are
                    // checked before indexing.
                    if (getBindingAdapterPosition() < 0 || getBindingAdapterPosition() >= conversations.size()) {
                        return;
                    }
                    // Example: with taps at 5000 ms and 5060 ms, the second gives 60 < 100 and is
                    // ignored. A tap at 5120 ms passes and moves mLastClickTime forward.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 100) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    Conversation conversation = getConversation(getBindingAdapterPosition());
                    if (conversation == null) {
                        return;
                    }
                    if (onClickViewConversationListener != null) {
                        onClickViewConversationListener.onClickConversation(conversation, getBindingAdapterPosition());
                    }
                }
            });

            // Returning true consumes the long press, so the plain click listener does not also
            // fire. When there is no valid row it returns false and leaves the event unhandled.
            binding.root.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (getBindingAdapterPosition() < 0 || getBindingAdapterPosition() >= conversations.size()) {
                        return false;
                    }
                    Conversation conversation = getConversation(getBindingAdapterPosition());
                    if (conversation == null) {
                        return false;
                    }
                    if (onClickViewConversationListener != null) {
                        onClickViewConversationListener.onLongClickConversation(conversation, getBindingAdapterPosition());
                    }

                    return true;
                }
            });

            // The actions below set positionNotify and then close the menu; the row is rebound
            // here, once the layout reports the menu closed, and not inside the action itself.
            binding.swipeLayout.addListener(new SwipeLayout.Listener() {
                @Override
                public void onMenuClosed(View menu) {
                    // Exceptions from the notify calls are swallowed. positionNotify is cleared
                    // afterwards in either case, so closing another row's menu later does not
                    // repeat the refresh.
                    try {
                        if (positionNotify != -1) {
                            if (positionNotify == 0) {
                                notifyDataSetChanged();
                            } else {
                                notifyItemChanged(positionNotify);
                            }
                        }
                    } catch (Exception ignored) {

                    }
                    positionNotify = -1;
                }

                @Override
                public void onMenuOpened(View menu) {

                }

                @Override
                public void onSwipe(View menu, float percentage) {

                }

                @Override
                public void onSwipeStateChanged(View menu, int state) {
                }
            });

            // Flips the unread flag in memory, then passes the new state to SmsHelper by thread
            // id. The icon and tint change only after the menu closes and the row is rebound.
            binding.ivRead.setOnClickListener(view -> {
                if (getBindingAdapterPosition() < 0 || getBindingAdapterPosition() >= conversations.size()) {
                    return;
                }
                Conversation conversation = getConversation(getBindingAdapterPosition());
                if (conversation == null) {
                    return;
                }

                conversation.setHasUnreadMessage(!conversation.isHasUnreadMessage());
                // Reads the flag that was just set, so a tap on an unread conversation makes it
                // read and calls markSeenConversation.
                if (conversation.hasUnreadMessage) {
                    SmsHelper.markUnSeenConversation(context, conversation.getThreadId());
                } else {
                    SmsHelper.markSeenConversation(context, conversation.getThreadId());
                }

                // This must be set before closeMenu, so that onMenuClosed sees the position when
                // it runs.
                positionNotify = getBindingAdapterPosition();
                binding.swipeLayout.closeMenu(true);
            });


            binding.ivAlert.setOnClickListener(view -> {
                if (getBindingAdapterPosition() < 0 || getBindingAdapterPosition() >= conversations.size()) {
                    return;
                }
                Conversation conversation = getConversation(getBindingAdapterPosition());
                if (conversation == null) {
                    return;
                }

                // Reads the current hide-alerts flag for the thread and stores its negation, so
                // each tap toggles it. The icon switches on the next bind.
                BaseSettings.getInstance().hideAlerts(conversation.getThreadId(), !BaseSettings.getInstance().hideAlerts(conversation.getThreadId()));

                positionNotify = getBindingAdapterPosition();
                binding.swipeLayout.closeMenu(true);
            });

            binding.ivDelete.setOnClickListener(view -> {
                // No bounds guard here. removeData returns for positions at or past the end, and a
                // NO_POSITION of -1 makes conversations.get throw inside removeData's try, which
                // swallows it.
                removeData(getBindingAdapterPosition());

                // Zero asks onMenuClosed for a full refresh, which is needed because every row
                // after the deleted one has moved up by one position.
                positionNotify = 0;
                binding.swipeLayout.closeMenu(true);
            });

            // Tints the pin icon white once, at creation. The dark-mode setting is read only here,
            // so existing holders keep their tint until they are recreated.
            if (BaseSettings.getInstance().darkMode()) {
                binding.ivPin.setColorFilter(Color.WHITE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The pin flag is read on every call, so a row's layout follows the current setting
        // whenever the row is rebound.
        if (BaseSettings.getInstance().pin(conversations.get(position).getThreadId())) {
            return VIEW_PIN;
        }

        return VIEW_NONE;
    }

    /**
     * Returns a ContactItem holding the number, the first matching display name or null, and the
     * contact's photo or null. It returns null when anything outside the photo steps throws, for
     * example when the cursor is null.
     */
    private ContactItem getContactDetail(Context ctx, String phoneNumber) {
        Bitmap photo;
        try {
            ContactItem contactItem = new ContactItem();
            contactItem.setPhoneNumber(phoneNumber);

            // The number is URI-encoded so that characters such as + or spaces stay within one
            // path segment of the lookup URI.
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
            Cursor cursor = ctx.getContentResolver().query(
                    uri,
                    new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID},
                    null, null, null
            );

            String contactId = null;
            String name = null;
            // When several contacts share the number, only the first row of the result is used.
            if (cursor.moveToFirst()) {
                name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            }

            // This null check comes after moveToFirst, so a null cursor has already thrown and
            // sent control to the outer catch.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            // Left empty without a match, so the callers draw the avatar from the number
            contactItem.setName(name);

            InputStream inputStream = null;
            try {
                // With no matching contact, contactId is null and Long.parseLong throws. The catch
                // leaves inputStream null, so the item has no photo.
                inputStream =
                        ContactsContract.Contacts.openContactPhotoInputStream(ctx.getContentResolver(),
                                ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactId)));
            } catch (Exception e) {
            }

            // A decode failure resets the photo to null, and the avatar then falls back to the
            // name or number.
            photo = null;
            if (inputStream != null) {
                try {
                    photo = BitmapFactory.decodeStream(inputStream);
                    // a failed close keeps the decoded photo
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                    }
                } catch (Exception e) {
                    photo = null;
                }
            }

            contactItem.setPhoto(photo);

            return contactItem;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Acts only in edit mode and only on the check-box view. A selected position gets the tick and
     * any other gets the empty box, whose drawable differs between regular and pinned rows. When
     * the bound position equals current_selected_idx, that index is cleared.
     */
    private void toggleCheckedIcon(RecyclerView.ViewHolder holder, int pos) {
        if (holder instanceof ConversationViewHolder) {
            ConversationViewHolder viewHolder = (ConversationViewHolder) holder;
            if (clickedit) {
                if (selected_items.get(pos, false)) {
                    viewHolder.binding.imHomeDelMessage.setImageResource(R.drawable.ic_ticked);
                    viewHolder.binding.imHomeDelMessage.setVisibility(View.VISIBLE);
                    if (current_selected_idx == pos) resetCurrentIndex();
                } else {
                    viewHolder.binding.imHomeDelMessage.setImageResource(R.drawable.no_tick);
                    viewHolder.binding.imHomeDelMessage.setVisibility(View.VISIBLE);
                    if (current_selected_idx == pos) resetCurrentIndex();


                }
            }
        } else if (holder instanceof ConversationPinViewHolder) {
            ConversationPinViewHolder viewHolder = (ConversationPinViewHolder) holder;

            if (clickedit) {
                if (selected_items.get(pos, false)) {
                    viewHolder.binding.imHomeDelMessage.setImageResource(R.drawable.ic_ticked);
                    viewHolder.binding.imHomeDelMessage.setVisibility(View.VISIBLE);
                    if (current_selected_idx == pos) resetCurrentIndex();
                } else {
                    viewHolder.binding.imHomeDelMessage.setImageResource(R.drawable.check_no);
                    viewHolder.binding.imHomeDelMessage.setVisibility(View.VISIBLE);
                    if (current_selected_idx == pos) resetCurrentIndex();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so a removal in removeData shows in this count at once.
        return conversations.size();
    }

    /**
     * Switches edit mode and rebinds every row, because each row's check box and read mark depend
     * on the flag. Selections are left unchanged.
     */
    public void clickedit(boolean enabled) {
        clickedit = enabled;
        notifyDataSetChanged();
    }

    /**
     * Returns the edit-mode flag, and every call also requests a full rebind.
     */
    public boolean check() {
        notifyDataSetChanged();
        return clickedit;
    }

    /**
     * A position that was never toggled and a position toggled off both read as false.
     */
    public boolean isSelected(int position) {
        return selected_items.get(position, false);
    }

    /**
     * Adds or deletes the key and rebinds only the changed row. Example: with selection {2},
     * toggleSelection(2) empties it, and toggleSelection(5) then gives {5}.
     */
    public void toggleSelection(int pos) {
        current_selected_idx = pos;
        if (selected_items.get(pos, false)) {
            selected_items.delete(pos);
        } else {
            selected_items.put(pos, true);
        }
        notifyItemChanged(pos);
    }

    /**
     * A full rebind returns every visible tick to the empty box. Edit mode stays as it is.
     */
    public void clearSelections() {
        selected_items.clear();
        notifyDataSetChanged();
    }

    public int getSelectedItemCount() {
        return selected_items.size();
    }


    /**
     * SparseBooleanArray keeps its keys sorted, so positions come out in ascending order; toggling
     * 7 and then 2 yields [2, 7].
     */
    public List<Integer> getSelectedItems() {
        List<Integer> items = new ArrayList<>(selected_items.size());
        for (int i = 0; i < selected_items.size(); i++) {
            items.add(selected_items.keyAt(i));
        }
        return items;
    }

    /**
     * Returns null instead of throwing for any index outside 0 to size-1, and the click handlers
     * use this as a second guard.
     */
    public Conversation getConversation(int index) {
        if (conversations.size() > index && index >= 0) {
            return conversations.get(index);
        }
        return null;
    }

    /**
     * The thread is deleted through SmsHelper before the list is touched, so if that call throws,
     * the list and the selection stay unchanged. Nothing is notified here: the swipe delete
     * refreshes through positionNotify and the menu close, and other callers have to notify
     * themselves.
     */
    public void removeData(final int position) {
        if (position >= conversations.size()) {
            return;
        }

        try {
            SmsHelper smsHelper = new SmsHelper();
            smsHelper.deleteConversation(context, conversations.get(position).getThreadId());

            conversations.remove(position);
            // Selected rows below the removed one move up with their threads
            SparseBooleanArray shifted = new SparseBooleanArray();
            // The removed position's own key is dropped and keys above it go down by one. Example:
            // removing 4 from {1, 4, 6} gives {1, 5}; removing 0 from {1, 4, 6} gives {0, 3, 5}.
            for (int i = 0; i < selected_items.size(); i++) {
                int key = selected_items.keyAt(i);
                if (key != position) shifted.put(key > position ? key - 1 : key, true);
            }
            selected_items = shifted;
            // The remembered toggle index may now point at a different row, so it is cleared.
            resetCurrentIndex();
        } catch (Exception ignored) {

        }
    }

    /**
     * Fills one row from conversations.get(position), which throws for an index outside the list.
     * The regular and pinned branches share the same avatar logic but show unread state and edit
     * mode differently.
     */
    public void editAdapter(RecyclerView.ViewHolder holder, final int position) {
                final Conversation conversation = conversations.get(position);
                if (holder instanceof ConversationViewHolder) {
                    ConversationViewHolder viewHolder = (ConversationViewHolder) holder;
                    viewHolder.binding.name.setText(conversation.getName());
                    // A conversation with an attached contact uses that contact's photo and name,
                    // except for a group, where both are passed as null and only the number is
                    // given. Without a contact, the number is looked up synchronously in the
                    // contacts provider during binding.
                    Contact contact = conversation.getContacts().size() > 0 ? conversation.getContacts().get(0) : null;
                    if (contact == null) {
                        try {
                            // getContactDetail returns null when its lookup fails. Calling getName
                            // on that null lands in the catch below, which draws the avatar from
                            // the number alone.
                            ContactItem contactItem = getContactDetail(context, conversation.getNumber());
                            String name = contactItem.getName();
        
                            // With no matching contact the name is null and contactId is null, so
                            // a number with no contact ends up as loadAvatarBitmap(null, number,
                            // number).
                            if (TextUtils.isEmpty(name)) {
                                name = conversation.getNumber();
                            }
        
                            Bitmap photo = contactItem.getPhoto();
                            viewHolder.binding.avatar.loadAvatarBitmap(photo, name, conversation.getNumber());
                        } catch (Exception ignored) {
                            viewHolder.binding.avatar.loadAvatar(null, conversation.getNumber(), conversation.getNumber());
                        }
                    } else {
                        viewHolder.binding.avatar.loadAvatar(conversation.isGroupMessage() ? null : contact.getPhoto(), !conversation.isGroupMessage() ? contact.getName() : null, conversation.getNumber());
                    }

                    viewHolder.binding.snippet.setText(conversation.getLastMessage());

                    // The read mark is tinted blue for unread threads. Read threads get black in
                    // dark mode and white otherwise.
                    if (conversation.isHasUnreadMessage()) {
                        ImageViewCompat.setImageTintList(viewHolder.binding.tichxanh, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorBlue)));
                    } else {
                        if (BaseSettings.getInstance().darkMode()) {
                            ImageViewCompat.setImageTintList(viewHolder.binding.tichxanh, ColorStateList.valueOf(ContextCompat.getColor(context, vn.talvelor.base.R.color.black)));
                        } else {
                            ImageViewCompat.setImageTintList(viewHolder.binding.tichxanh, ColorStateList.valueOf(ContextCompat.getColor(context, vn.talvelor.base.R.color.white)));
                        }
                    }

                    viewHolder.binding.snippet.setTypeface(conversation.isHasUnreadMessage() ? BaseTypeface.getInstance().getMedium() : BaseTypeface.getInstance().getRegular());
                    viewHolder.binding.date.setText(conversation.getDateNew());

                    // Edit mode replaces the read mark with the unticked check box.
                    // toggleCheckedIcon, called after this method, draws the tick for selected
                    // rows.
                    if (clickedit) {
                        viewHolder.binding.tichxanh.setVisibility(View.GONE);
                        viewHolder.binding.imHomeDelMessage.setVisibility(View.VISIBLE);
                        viewHolder.binding.imHomeDelMessage.setImageResource(R.drawable.no_tick);
                    } else {
                        viewHolder.binding.tichxanh.setVisibility(View.VISIBLE);
                        viewHolder.binding.imHomeDelMessage.setVisibility(View.GONE);
                    }

                    viewHolder.binding.ivPin.setVisibility(BaseSettings.getInstance().pin(conversation.getThreadId()) ? View.VISIBLE : View.GONE);
                    // The read icon follows the current unread flag and the alert icon follows the
                    // current hide-alerts flag, so both change when a swipe action's refresh
                    // rebinds the row.
                    if (conversation.isHasUnreadMessage()) {
                        viewHolder.binding.ivRead.setImageResource(R.drawable.swipe_ic_read);
                    }  else {
                        viewHolder.binding.ivRead.setImageResource(R.drawable.swipe_ic_unread);
                    }
                    if (BaseSettings.getInstance().hideAlerts(conversation.getThreadId())) {
                        viewHolder.binding.ivAlert.setImageResource(R.drawable.swipe_ic_show_alert);
                    } else {
                        viewHolder.binding.ivAlert.setImageResource(R.drawable.swipe_ic_hide_alert);
                    }

                    // The divider is hidden only on the first row.
                    viewHolder.binding.line.setVisibility(position != 0 ? View.VISIBLE : View.GONE);
                } else {
                    // Every holder that is not a ConversationViewHolder is cast to the pinned type
                    // here.
                    ConversationPinViewHolder viewHolder = (ConversationPinViewHolder) holder;
                    viewHolder.binding.name.setText(conversation.getName());
        
                    Contact contact = conversation.getContacts().size() > 0 ? conversation.getContacts().get(0) : null;
                    if (contact == null) {
                        try {
                            ContactItem contactItem = getContactDetail(context, conversation.getNumber());
                            String name = contactItem.getName();
        
                            if (TextUtils.isEmpty(name)) {
                                name = conversation.getNumber();
                            }
        
                            Bitmap photo = contactItem.getPhoto();
                            viewHolder.binding.avatar.loadAvatarBitmap(photo, name, conversation.getNumber());
                        } catch (Exception ignored) {
                            viewHolder.binding.avatar.loadAvatar(null, conversation.getNumber(), conversation.getNumber());
                        }
                    } else {
                        viewHolder.binding.avatar.loadAvatar(conversation.isGroupMessage() ? null : contact.getPhoto(), !conversation.isGroupMessage() ? contact.getName() : null, conversation.getNumber());
                    }
        
                    viewHolder.binding.snippet.setText(conversation.getLastMessage());
                    // A pinned card shows the snippet and the relauyot view only while the thread
                    // has unread messages.
                    if (conversation.isHasUnreadMessage()) {
                        viewHolder.binding.relauyot.setVisibility(View.VISIBLE);
                        ImageViewCompat.setImageTintList(viewHolder.binding.tichxanh, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorBlue)));
                        viewHolder.binding.snippet.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.binding.snippet.setVisibility(View.GONE);
                        viewHolder.binding.relauyot.setVisibility(View.GONE);
        
                        if (BaseSettings.getInstance().darkMode()) {
                            ImageViewCompat.setImageTintList(viewHolder.binding.tichxanh, ColorStateList.valueOf(ContextCompat.getColor(context, vn.talvelor.base.R.color.black)));
                        } else {
                            ImageViewCompat.setImageTintList(viewHolder.binding.tichxanh, ColorStateList.valueOf(ContextCompat.getColor(context, vn.talvelor.base.R.color.white)));
                        }
                    }
        
                    viewHolder.binding.snippet.setTypeface(conversation.isHasUnreadMessage() ? BaseTypeface.getInstance().getMedium() : BaseTypeface.getInstance().getRegular());
        
                    // Both branches set the empty-box image, so a recycled card never keeps a tick
                    // from an earlier position. In edit mode, toggleCheckedIcon adds the tick
                    // afterwards.
                    if (clickedit) {
                        viewHolder.binding.imHomeDelMessage.setVisibility(View.VISIBLE);
                        viewHolder.binding.imHomeDelMessage.setImageResource(R.drawable.check_no);
                    } else {
                        viewHolder.binding.imHomeDelMessage.setVisibility(View.GONE);
                        viewHolder.binding.imHomeDelMessage.setImageResource(R.drawable.check_no);
                    }
                }
            }

    private void resetCurrentIndex() {
        current_selected_idx = -1;
    }

    /**
     * Card for a pinned thread, one third of the screen width. Taps on the card, its snippet or
     * its avatar open the conversation, and long presses on the card or the avatar report a long
     * click.
     */
    class ConversationPinViewHolder extends RecyclerView.ViewHolder {

        public ItemConversationPinBinding binding;

        public ConversationPinViewHolder(Context context, ItemConversationPinBinding itemConversationPinBinding) {
            super(itemConversationPinBinding.getRoot());
            this.binding = itemConversationPinBinding;
            // The context must be an Activity because it is cast to one to read the display
            // metrics; any other Context type throws ClassCastException.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            // This is integer division: a screen 1080 px wide gives 360 px cards, and a width of
            // 1081 px also gives 360.
            int cellWidth = displayMetrics.widthPixels / 3;

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemConversationPinBinding.roooot.setLayoutParams(layoutParams);
            // The horizontal padding is 18 dp converted to pixels, while the vertical 10 is passed
            // as raw pixels.
            itemConversationPinBinding.roooot.setPadding(Utils.dpToPx(18, context.getResources()), 10, Utils.dpToPx(18, context.getResources()), 10);

            itemConversationPinBinding.roooot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() < 0 || getBindingAdapterPosition() >= conversations.size()) {
                        return;
                    }

                    if (getBindingAdapterPosition() < 0 || getBindingAdapterPosition() >= conversations.size()) {
                        return;
                    }
                    // This uses the same mLastClickTime as regular rows, so a tap on a pinned card
                    // right after a tap on a list row is also dropped.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 100) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    Conversation conversation = getConversation(getBindingAdapterPosition());
                    if (conversation == null) {
                        return;
                    }
                    if (onClickViewConversationListener != null) {
                        onClickViewConversationListener.onClickConversation(conversation, getBindingAdapterPosition());
                    }
                }
            });

            // The snippet has its own click handler with the same effect as the card's, so taps on
            // the text also open the conversation.
            itemConversationPinBinding.snippet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() < 0 || getBindingAdapterPosition() >= conversations.size()) {
                        return;
                    }

                    if (getBindingAdapterPosition() < 0 || getBindingAdapterPosition() >= conversations.size()) {
                        return;
                    }
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 100) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    Conversation conversation = getConversation(getBindingAdapterPosition());
                    if (conversation == null) {
                        return;
                    }
                    if (onClickViewConversationListener != null) {
                        onClickViewConversationListener.onClickConversation(conversation, getBindingAdapterPosition());
                    }
                }
            });

            itemConversationPinBinding.roooot.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (getBindingAdapterPosition() < 0 || getBindingAdapterPosition() >= conversations.size()) {
                        return false;
                    }
                    Conversation conversation = getConversation(getBindingAdapterPosition());
                    if (conversation == null) {
                        return false;
                    }
                    if (onClickViewConversationListener != null) {
                        onClickViewConversationListener.onLongClickConversation(conversation, getBindingAdapterPosition());
                    }
                    return true;
                }
            });

            // Long presses on the avatar are handled apart from the card's but report the same
            // callback.
            itemConversationPinBinding.avatar.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (getBindingAdapterPosition() < 0 || getBindingAdapterPosition() >= conversations.size()) {
                        return false;
                    }
                    Conversation conversation = getConversation(getBindingAdapterPosition());
                    if (conversation == null) {
                        return false;
                    }
                    if (onClickViewConversationListener != null) {
                        onClickViewConversationListener.onLongClickConversation(conversation, getBindingAdapterPosition());
                    }
                    return true;
                }
            });

            itemConversationPinBinding.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() < 0 || getBindingAdapterPosition() >= conversations.size()) {
                        return;
                    }

                    if (getBindingAdapterPosition() < 0 || getBindingAdapterPosition() >= conversations.size()) {
                        return;
                    }
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 100) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    Conversation conversation = getConversation(getBindingAdapterPosition());
                    if (conversation == null) {
                        return;
                    }
                    if (onClickViewConversationListener != null) {
                        onClickViewConversationListener.onClickConversation(conversation, getBindingAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * The handlers check for null, so until a listener is set, taps pass the guards and do
     * nothing.
     */
    public void setOnClickViewConversationListener(OnClickViewConversationListener onClickViewConversationListener) {
        this.onClickViewConversationListener = onClickViewConversationListener;
    }
}
