/*
 * Reads contacts from the Android contacts provider in three ways: the full list grouped with
 * numbers, a lookup by one number, and a lookup by a list of numbers. loadContacts folds the
 * provider's per-number rows into one Contact per contact id, sorts the result and stores it in
 * ContactCache. getListContact defers that work in an RxJava Observable, so the query runs on
 * subscription. convertToSectionEntity turns a sorted list into header and item rows.
 */
package vn.com.fensarel.db;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.PhoneLookup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

import vn.com.fensarel.db.cache.ContactCache;
import vn.com.fensarel.model.contact.Contact;
import vn.com.fensarel.model.contact.PhoneNumber;
import vn.com.fensarel.ui.main.ContactSectionEntity;

/**
 * Reads contacts from the contacts provider.
 */
public class ContactHelper {

    public static Observable<List<Contact>> getListContact(Context context) {
        return Observable.fromCallable(() -> loadContacts(context));
    }

    /**
     * Every contact with a phone number, sorted by name ignoring case; also fills ContactCache.
     */
    public static List<Contact> loadContacts(Context context) {
        // The provider returns one row per number. Keying by contact id merges them: rows (7,
        // Anna, 111) and (7, Anna, 222) give one Contact holding both numbers. Insertion order is
        // kept until the sort.
        Map<String, Contact> contacts = new LinkedHashMap<>();
        // Querying phone data rows means a contact without any number never appears.
        Cursor c = context.getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.PHOTO_URI, Phone.NUMBER}, null, null, null);
        // A null cursor leaves the map empty, so an empty list is cached and returned.
        if (c != null) {
            while (c.moveToNext()) {
                Contact contact = contacts.get(c.getString(0));
                if (contact == null) {
                    // A null display name becomes "" so that the name sort never compares against
                    // null.
                    contact = new Contact(c.getString(0), c.getString(1) == null ? "" : c.getString(1), c.getString(2));
                    contacts.put(contact.getId(), contact);
                }
                contact.getNumbers().add(new PhoneNumber(c.getString(3)));
            }
            c.close();
        }
        List<Contact> list = new ArrayList<>(contacts.values());
        Collections.sort(list, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        ContactCache.setContacts(list);
        return list;
    }

    /**
     * The saved contact for a number (by phone lookup) holding just that number, or null.
     */
    public static Contact getContactFromNumber(Context context, String number) {
        // Null or empty input returns null without querying the provider.
        if (number == null || number.isEmpty()) {
            return null;
        }
        Contact contact = null;
        Cursor c = context.getContentResolver().query(Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
                new String[]{PhoneLookup._ID, PhoneLookup.DISPLAY_NAME, PhoneLookup.PHOTO_URI}, null, null, null);
        if (c != null) {
            if (c.moveToFirst()) {
                // Only the first match is used. The contact carries the number exactly as passed,
                // not the form stored in the provider.
                contact = new Contact(c.getString(0), c.getString(1), c.getString(2));
                contact.getNumbers().add(new PhoneNumber(number));
            }
            c.close();
        }
        return contact;
    }

    /**
     * Saved contacts for the numbers that have one, in number order.
     */
    public static List<Contact> getContactsFromNumbers(Context context, String[] numbers) {
        List<Contact> contacts = new ArrayList<>();
        // Numbers with no saved contact are dropped, so the result can be shorter than the input
        // and its positions need not match.
        for (String number : numbers) {
            Contact contact = getContactFromNumber(context, number);
            if (contact != null) {
                contacts.add(contact);
            }
        }
        return contacts;
    }

    /**
     * A header row before each run of contacts sharing a first letter, e.g. A, Anna, Alex, B, Ben.
     */
    public static List<ContactSectionEntity> convertToSectionEntity(List<Contact> contacts) {
        List<ContactSectionEntity> entities = new ArrayList<>();
        String header = null;
        for (Contact contact : contacts) {
            // header starts as null, so the first contact always opens a section. Input must
            // already be sorted: Anna, Ben, Alex would give headers A, B, A.
            if (!contact.getFirstChar().equals(header)) {
                header = contact.getFirstChar();
                entities.add(new ContactSectionEntity(true, header));
            }
            entities.add(new ContactSectionEntity(contact));
        }
        return entities;
    }
}
