/*
 * Holds a contact's id, name, photo and phone numbers, plus a selection flag used by pickers, and
 * can be passed between screens as a Parcelable. A contact built from a bare number has one number
 * and a null id, name and photo. One built from id, name and photo starts with no numbers;
 * getNumbers returns the live list, so numbers added there become part of the contact.
 */
package vn.com.fensarel.model.contact;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A contact with its numbers. A contact made from a bare number has no id and no name.
 */
public class Contact implements Parcelable {

    private String id;
    private String name;
    private String photo;
    private List<PhoneNumber> numbers = new ArrayList<>();
    private boolean selected;

    public Contact(String number) {
        numbers.add(new PhoneNumber(number));
    }

    public Contact(String id, String name, String photo) {
        this.id = id;
        this.name = name;
        this.photo = photo;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Photo URI as a string, or null.
     */
    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public List<PhoneNumber> getNumbers() {
        return numbers;
    }

    /**
     * Numbers joined with ", ", e.g. "111, 222".
     */
    public String getNumbersAsString() {
        List<String> list = new ArrayList<>();
        for (PhoneNumber number : numbers) {
            list.add(number.getNumber());
        }
        // An empty number list gives an empty string.
        return TextUtils.join(", ", list);
    }

    /**
     * Upper-cased first letter of the name, "#" for an empty name.
     */
    public String getFirstChar() {
        // Only the first character is taken and upper-cased, e.g. "anna" gives "A".
        return TextUtils.isEmpty(name) ? "#" : name.substring(0, 1).toUpperCase();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read the fields in this same order. The numbers are written
        // by PhoneNumber's own writeToParcel.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.photo);
        dest.writeTypedList(this.numbers);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected Contact(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.photo = in.readString();
        // Rebuilds the number list as new PhoneNumber objects through PhoneNumber.CREATOR.
        this.numbers = in.createTypedArrayList(PhoneNumber.CREATOR);
        this.selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
