/*
 * Backs a recipient picker: a filterable list of contacts that changes as the user types, plus a
 * separate list of contacts already chosen. Typing runs ContactFilter, which matches names or
 * cleaned-up first numbers against the contact list given to the constructor, skips anyone already
 * chosen, and swaps in the visible list when results are published. Callers add picks by visible
 * position with onItemClick and drop them by index with removeItem; both return the chosen list
 * itself. When a row is drawn, it looks up the contact's name and photo through the contacts
 * provider by its first number.
 */
package vn.com.fensarel.adapter;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.soltetix.sms.chat.messenger.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import vn.com.fensarel.call.ContactItem;
import vn.com.fensarel.model.contact.Contact;
import vn.com.fensarel.model.contact.PhoneNumber;
import vn.com.fensarel.utils.PhoneNumberUtils;
import vn.com.fensarel.widget.AvatarView;
import vn.talvelor.base.BaseApplication;

public class RecipientAdapter extends BaseAdapter implements Filterable {
    private static final String TAG = "RecipientAdapter";

    /**
     * contacts is the list currently shown and is replaced by each filter result. contactsChose is
     * the same instance handed out by the getter, onItemClick and removeItem.
     */
    private List<Contact> contacts, contactsChose;
    private ContactFilter contactFilter;

    public RecipientAdapter(List<Contact> contacts) {
        this.contacts = contacts;
        if (contacts == null) {
            this.contacts = new ArrayList<>();
        }
        // The filter keeps this first list as its search source, so every later search covers all
        // the original contacts, not the last result.
        contactFilter = new ContactFilter(this.contacts);
        contactsChose = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return contacts == null ? 0 : contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    /**
     * position indexes the currently shown list. This method does no duplicate check; chosen
     * contacts are kept out of later results only by the filter.
     */
    public List<Contact> onItemClick(int position) {
        contactsChose.add(contacts.get(position));
        return contactsChose;
    }

    public List<Contact> removeItem(int index){
        // An out-of-range index throws inside the try and is ignored, so the list comes back
        // unchanged.
        try {
            contactsChose.remove(index);
        } catch (Exception e ){

        }

        return contactsChose;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PickContactViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pick_contact, parent, false);
            holder = new PickContactViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PickContactViewHolder) convertView.getTag();
        }
        Contact contact = (Contact) getItem(position);
        List<PhoneNumber> phoneNumbers = contact.getNumbers();
        // Only the first stored number is shown and looked up; a contact with no numbers gets an
        // empty string.
        String phoneNumber = phoneNumbers != null && phoneNumbers.size() > 0 ? phoneNumbers.get(0).getNumber() : "";
        // Each bind runs a provider query and a photo decode. If the lookup returns null,
        // loadAvatarBitmap is not called for this row.
        ContactItem contactItem = getContactDetail(BaseApplication.getInstance(), phoneNumber);
        if (contactItem != null) {
            holder.avatar.loadAvatarBitmap(contactItem.getPhoto(), contactItem.getName(), phoneNumber);
        }
        // A null name hides the name line, so only the number is shown.
        if (contact.getName() != null) {
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(contact.getName());
        } else {
            holder.name.setVisibility(View.GONE);
        }
        holder.phoneNumber.setText(phoneNumber);
        return convertView;
    }

    // Looks up the contact's name, id and photo by phone number; null if the lookup fails
    private ContactItem getContactDetail(Context context, String phoneNo) {
        ContactItem contactItem = null;
        try {
            contactItem = new ContactItem();
            String id = null;
            String contactName = null;
            contactItem.setPhoneNumber(phoneNo);
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNo));
            Cursor cursor = context.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup._ID}, null, null, null);
            // Only the first matching row is read. With no match, the name falls back to "Unknown"
            // and id stays null.
            if (cursor.moveToFirst()) {
                contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                id = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup._ID));
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            contactItem.setName(TextUtils.isEmpty(contactName) ? "Unknown" : contactName);
            contactItem.setContactId(id);
            InputStream inputStream = null;
            try {
                // A null id makes Long.parseLong throw; the exception is caught here, so the
                // contact simply gets no photo.
                Uri uriContact = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(id));
                inputStream = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), uriContact);
            } catch (Exception ex) {
            }
            Bitmap bitmap = null;
            try {
                if (inputStream != null) {
                    bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                }
            } catch (Exception ex) {
            }

            contactItem.setPhoto(bitmap);
        } catch (Exception e) {
            // Any other failure in the lookup makes the whole method return null.
            return null;
        }
        return contactItem;
    }

    @Override
    public Filter getFilter() {
        return contactFilter;
    }

    private class ContactFilter extends Filter {
        private List<Contact> fullContact;

        public ContactFilter(List<Contact> fullContact) {
            this.fullContact = fullContact;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // An empty query shows no contacts rather than the full list.
            if (constraint == null || constraint.length() == 0) {
                results.values = new ArrayList<Contact>();
                results.count = 0;
            } else {
                List<Contact> filterList = new ArrayList<>();
                for (Contact contact : fullContact) {
                    String phoneNumber = null;
                    List<PhoneNumber> phoneNumbers = contact.getNumbers();
                    if (phoneNumbers != null && phoneNumbers.size() > 0) {
                        // Brackets, dashes and spaces are stripped so typed digits match a
                        // formatted number: "(012) 345-6789" becomes "0123456789", which contains
                        // "345".
                        phoneNumber = phoneNumbers.get(0).getNumber().replace("(", "").replace(")", "").replace("-", "").replace(" ", "");
                    }
                    // Names match as case-insensitive substrings; numbers match by plain substring
                    // against the typed text. Either match counts unless the contact is already
                    // chosen.
                    if ((contact.getName() != null && contact.getName().toLowerCase().contains(constraint.toString().toLowerCase())
                            || (phoneNumber != null && phoneNumber.contains(constraint)))
                            && !isHasInContactsChoose(contact)) {
                        filterList.add(contact);
                    }
                }

                // No match: offer the typed text itself if it is a phone number
                if (filterList.size() == 0) {
                    if (PhoneNumberUtils.isPhoneNumber(constraint.toString())) {
                        filterList.add(new Contact(constraint.toString()));
                    }
                }

                results.values = filterList;
                results.count = filterList.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The unchecked cast holds because performFiltering stores a List<Contact> in both
            // branches.
            RecipientAdapter.this.contacts = (List<Contact>) results.values;
            notifyDataSetChanged();
        }


        public boolean isHasInContactsChoose(Contact contact) {
            // Chosen contacts are compared by getNumbersAsString, so two entries with the same
            // numbers count as the same contact whatever their names.
            for (Contact c : RecipientAdapter.this.contactsChose)
                if (contact.getNumbersAsString().equals(c.getNumbersAsString()))
                    return true;
            return false;
        }
    }

    static class PickContactViewHolder {
        public View root;
        public AvatarView avatar;
        public TextView name;
        public TextView phoneNumber;

        public PickContactViewHolder(View view) {
            this.root = view.findViewById(R.id.root);
            this.avatar = view.findViewById(R.id.avatar);
            this.name = view.findViewById(R.id.name);
            this.phoneNumber = view.findViewById(R.id.phone_number);
        }
    }

    public List<Contact> getListContactsChose() {
        return contactsChose;
    }

    /**
     * A replaced chosen list takes effect on the next filter run, because isHasInContactsChoose
     * reads this field each time.
     */
    public void setListContactChose(List<Contact> contacts){
        this.contactsChose = contacts;
    }
}
