/*
 * Runs against the contacts in the provider, with the app set as the default SMS app before each
 * test. It checks the contact list and its letter sections, then search by name and by number,
 * then mapping phone numbers to contacts, and finally a Parcel round trip of an email contact.
 */
package vn.com.fensarel.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Parcel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.host.Phone;
import vn.com.fensarel.db.cache.ContactCache;
import vn.com.fensarel.model.contact.Contact;
import vn.com.fensarel.model.contact.EmailContact;
import vn.com.fensarel.ui.main.ContactSectionEntity;

@RunWith(RobolectricTestRunner.class)
public class ContactHelperTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test starts as the default SMS app and holds the
        // application used for the provider queries.
        Phone.defaultSmsApp();
        app = Phone.app();
    }

    /**
     * Reduces contacts to their names, so an assertion can compare order and content at once.
     */
    private static List<String> names(List<Contact> contacts) {
        List<String> names = new ArrayList<>();
        for (Contact c : contacts) names.add(c.getName());
        return names;
    }

    /** New message / contact picker: contacts from the provider, by name, in letter sections, searchable. */
    @Test
    public void contactListSectionsAndSearch() {
        // toBlocking().first() waits on the test thread for the first list the observable emits.
        List<Contact> contacts = ContactHelper.getListContact(app).toBlocking().first();
        assertEquals(Arrays.asList("Anna Tran", "Ben Carter", "Chloe Nguyen", "David Lee"), names(contacts));
        // Ben Carter has two saved numbers, joined with ", " in saved order.
        assertEquals("+15550100102, +15550100202", contacts.get(1).getNumbersAsString());
        List<String> rows = new ArrayList<>();
        // Each entity is either a letter header or a contact row, so the flattened list alternates
        // header and name for these four contacts.
        for (ContactSectionEntity entity : ContactHelper.convertToSectionEntity(contacts)) rows.add(entity.isHeader ? entity.header : entity.t.getName());
        assertEquals(Arrays.asList("A", "Anna Tran", "B", "Ben Carter", "C", "Chloe Nguyen", "D", "David Lee"), rows);
        // The query " BEN" still finds Ben Carter, so search ignores case and the leading space.
        assertEquals(Arrays.asList("Ben Carter"), names(ContactCache.getContactsForNewConversation(" BEN").toBlocking().first()));
        // "0202" matches only the end of Ben's second number, so number search matches part of a
        // number.
        assertEquals(Arrays.asList("Ben Carter"), names(ContactCache.getContactsForNewConversation("0202").toBlocking().first()));
        assertEquals(4, ContactCache.getContactsForNewConversation("").toBlocking().first().size());
    }

    /** Thread recipients: saved numbers map to contacts (also written otherwise), unsaved ones are left out. */
    @Test
    public void contactsFromNumbers() {
        // The unsaved number +15550100199 is left out. "(555) 010-0202" still finds Ben despite
        // the formatting, and the result keeps the order of the input.
        List<Contact> found = ContactHelper.getContactsFromNumbers(app, new String[]{"+15550100199", "(555) 010-0202", "+15550100101"});
        assertEquals(Arrays.asList("Ben Carter", "Anna Tran"), names(found));
        // The found contact carries the number as it was asked for, not as it is stored.
        assertEquals("(555) 010-0202", found.get(0).getNumbersAsString());
        // An empty number gives null rather than a contact.
        assertNull(ContactHelper.getContactFromNumber(app, ""));
    }

    /** An email contact handed on in a parcel keeps its id and label. */
    @Test
    public void emailContactThroughParcel() {
        Parcel parcel = Parcel.obtain();
        new EmailContact(7, "anna@example.com", "1", 2).writeToParcel(parcel, 0);
        // The position goes back to 0 so that createFromParcel reads from the start of what was
        // written.
        parcel.setDataPosition(0);
        EmailContact back = EmailContact.CREATOR.createFromParcel(parcel);
        assertEquals("anna@example.com", back.getEmail());
        assertEquals(7, back.getId());
        assertEquals(2, back.getLabel());
    }
}
