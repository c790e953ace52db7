package vn.com.fensarel.db.cache;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import vn.com.fensarel.db.ContactHelper;
import vn.com.fensarel.model.contact.Contact;
import vn.com.fensarel.model.contact.PhoneNumber;
import vn.talvelor.base.BaseApplication;

/**
 * The contact list loaded last by ContactHelper; loaded on demand when there is none yet.
 */
public class ContactCache {

    private static List<Contact> sContacts;

    public static boolean existCache() {
        return sContacts != null;
    }

    public static void setContacts(List<Contact> contacts) {
        sContacts = contacts;
    }

    /**
     * A copy of the cached list; the contacts themselves are shared.
     */
    public static Observable<List<Contact>> getContactsAsync() {
        return Observable.fromCallable(() -> new ArrayList<>(existCache() ? sContacts
                : ContactHelper.loadContacts(BaseApplication.getInstance())));
    }

    /**
     * Contacts whose name contains the keyword, ignoring case, or whose number contains it; all of
     * them for an empty keyword. They come unselected: the screen marks its own picks.
     */
    public static Observable<List<Contact>> getContactsForNewConversation(String keyword) {
        String key = keyword == null ? "" : keyword.trim().toLowerCase();
        return getContactsAsync().map(contacts -> {
            List<Contact> result = new ArrayList<>();
            for (Contact contact : contacts) {
                boolean match = contact.getName() != null && contact.getName().toLowerCase().contains(key);
                for (PhoneNumber number : contact.getNumbers()) {
                    match |= number.getNumber() != null && number.getNumber().replaceAll("[\\s()-]", "").contains(key);
                }
                if (match) {
                    contact.setSelected(false);
                    result.add(contact);
                }
            }
            return result;
        });
    }
}
