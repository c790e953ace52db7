package vn.com.fensarel.call;

import android.graphics.Bitmap;

/**
 * Result of a phone lookup: name, number, contact id (null when the number is not saved) and photo.
 */
public class ContactItem {

    private String name;
    private String phoneNumber;
    private String contactId;
    private Bitmap photo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public Bitmap getPhoto() {
        return photo;
    }

    public void setPhoto(Bitmap photo) {
        this.photo = photo;
    }
}
