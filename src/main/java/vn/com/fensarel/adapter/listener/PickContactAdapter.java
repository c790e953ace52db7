/*
 * Shows contacts as a sectioned list of header rows and contact rows, lets the user toggle
 * selection on each contact row, and reports every toggle to an OnItemClickListener.
 * initWithListContact marks contacts chosen elsewhere by matching ids against the adapter's
 * current data, so the sections must be loaded first. convert binds a contact row from the model's
 * photo and name, then may replace the avatar with the result of a phone-number lookup in the
 * device contacts provider. Selection state lives on the shared Contact objects and drives each
 * row's background.
 */
package vn.com.fensarel.adapter.listener;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.soltetix.sms.chat.messenger.R;

import java.io.InputStream;
import java.util.List;

import vn.com.fensarel.adapter.viewholder.PickContactViewHolder;
import vn.com.fensarel.call.ContactItem;
import vn.com.fensarel.model.contact.Contact;
import vn.com.fensarel.model.contact.PhoneNumber;
import vn.com.fensarel.ui.main.ContactSectionEntity;
import vn.talvelor.base.BaseApplication;
import vn.talvelor.base.model.BaseSettings;

public class PickContactAdapter
        extends BaseSectionQuickAdapter<ContactSectionEntity, PickContactViewHolder> {
    /**
     * Gets onItemClick when a row becomes selected and onItemReClick when it is deselected. Rows
     * that initWithListContact preselects also go to onItemClick.
     */
    private OnItemClickListener listener;

    public PickContactAdapter(List<ContactSectionEntity> contacts, OnItemClickListener listener) {
        // The first layout is used for contact rows, which convert binds. The second is used for
        // header rows, which convertHead binds.
        super(R.layout.item_pick_contact, R.layout.item_header_contact, contacts);
        this.listener = listener;
    }

    /**
     * For each incoming contact, this scans the sections for a non-header row with the same id,
     * marks it selected and reports it. The break stops at the first match, so an id that appears
     * in two sections selects only the first. A contact with no match is ignored. A null list
     * skips the marking but still refreshes the rows.
     */
    public void initWithListContact(List<Contact> contacts) {
        if (contacts != null) {
            List<ContactSectionEntity> data = getData();
            for (Contact contact : contacts) {
                for (ContactSectionEntity section : data) {
                    if (!section.isHeader) {
                        Contact sectionContact = section.t;
                        // Ids are compared with equals, so each section contact needs a non-null
                        // id.
                        if (sectionContact.getId().equals(contact.getId())) {
                            sectionContact.setSelected(true);
                            listener.onItemClick(sectionContact);
                            break;
                        }
                    }
                }

            }
        }
        // Redraws every row so the new selection backgrounds show.
        notifyDataSetChanged();
    }

    @Override
    protected void convertHead(PickContactViewHolder helper, ContactSectionEntity item) {
        helper.setText(R.id.header, item.header);
    }

    @Override
    protected void convert(PickContactViewHolder holder, ContactSectionEntity item) {
        Contact contact = item.t;
        Context context = holder.root.getContext();
        List<PhoneNumber> numbers = contact.getNumbers();

        String emptyDefault = "";
        // Only the first stored number is used, for the avatar, the lookup and the label. A
        // contact with no numbers gets the empty string in all three places.
        String phoneNumber = numbers != null && numbers.size() > 0
                ? numbers.get(0).getNumber()
                : emptyDefault;
        holder.avatar.loadAvatar(contact.getPhoto(), contact.getName(), phoneNumber);

        // Each bind runs a contacts query and a photo decode on the thread that binds the row.
        ContactItem contactItem = getContactDetail(BaseApplication.getInstance(),
                phoneNumber);
        // When the lookup returns an item, this second load replaces the first avatar. The name is
        // "Unknown" when the number matched no contact.
        if (contactItem != null) {
            holder.avatar.loadAvatarBitmap(contactItem.getPhoto(), contactItem.getName(),
                    phoneNumber);
        }

        holder.name.setText(contact.getName());
        if (numbers != null && numbers.size() > 0) {
            holder.phoneNumber.setText(numbers.get(0)
                                               .getNumber());
        } else {
            holder.phoneNumber.setText(emptyDefault);
        }
        // The background is set on every bind because a recycled holder may still show the colour
        // of another row.
        holder.root.setBackgroundColor(
                contact.isSelected()
                        ? ContextCompat.getColor(context, R.color.color_tag_recipient)
                        : Color.TRANSPARENT);
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped on the shared Contact object, so later binds of this row
                // show the same state.
                if (contact.isSelected()) {
                    contact.setSelected(false);
                    listener.onItemReClick(contact);
                } else {
                    contact.setSelected(true);
                    listener.onItemClick(contact);
                }
                holder.root.setBackgroundColor(
                        contact.isSelected()
                                ? ContextCompat.getColor(context, R.color.color_tag_recipient)
                                : Color.TRANSPARENT);
            }
        });

        // Text colours are set only in dark mode. Otherwise they stay as the view already has
        // them.
        if (BaseSettings.getInstance()
                       .darkMode()) {
            holder.name.setTextColor(Color.WHITE);
            holder.phoneNumber.setTextColor(ContextCompat.getColor(context, vn.talvelor.base.R.color.white80));
        }
    }

    /**
     * Queries PhoneLookup for the number and takes the display name and id of the first match. It
     * then opens that contact's photo stream and decodes it. When nothing matches, contactId stays
     * null, Long.parseLong throws, the inner catch drops the exception and the photo stays null.
     * An exception outside the inner catches, such as from a null cursor, makes the method return
     * null.
     */
    private ContactItem getContactDetail(Context context, String phoneNumber) {
        try {
            ContactItem contactItem = new ContactItem();
            contactItem.setPhoneNumber(phoneNumber);
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri;
            String contactId = null;
            String name = null;

            uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(phoneNumber));
            Cursor cursor = contentResolver.query(uri,
                    new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME,
                            ContactsContract.PhoneLookup._ID}, null, null, null);

            if (cursor.moveToFirst()) {
                name = cursor.getString(cursor.getColumnIndex(
                        ContactsContract.PhoneLookup.DISPLAY_NAME));

                contactId = cursor.getString(cursor.getColumnIndex(
                        ContactsContract.PhoneLookup._ID));
            }

            // The cursor is closed before the photo lookup, which does not use it.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            if (TextUtils.isEmpty(name)) {
                name = "Unknown";
            }
            contactItem.setName(name);
            contactItem.setContactId(contactId);
            Bitmap photoBitmap = null;

            InputStream photoDataStream = null;
            try {
                photoDataStream = ContactsContract.Contacts.openContactPhotoInputStream(
                        context.getContentResolver(),
                        ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
                                Long.parseLong(contactId)));
            } catch (Exception e) {
            }

            if (photoDataStream != null) {
                try {
                    photoBitmap = BitmapFactory.decodeStream(photoDataStream);
                    photoDataStream.close();
                } catch (Exception e) {
                }
            }
            contactItem.setPhoto(photoBitmap);
            return contactItem;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Receives selection changes from PickContactAdapter: onItemClick when a contact is selected,
     * onItemReClick when it is deselected.
     */
    public interface OnItemClickListener {
        void onItemClick(Contact contact);

        void onItemReClick(Contact contact);
    }
}
