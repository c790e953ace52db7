package vn.com.fensarel.ui.main;

import com.chad.library.adapter.base.entity.SectionEntity;

import vn.com.fensarel.model.contact.Contact;

/**
 * A row of the sectioned contact list: either a letter header or a contact.
 */
public class ContactSectionEntity extends SectionEntity<Contact> {

    public ContactSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ContactSectionEntity(Contact contact) {
        super(contact);
    }
}
