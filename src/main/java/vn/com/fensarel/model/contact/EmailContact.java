/*
 * Holds one email address with its type string, integer label and id, and passes it between
 * Android components as a Parcelable. The email and type getters replace a null value with an
 * empty string and store it.
 */
package vn.com.fensarel.model.contact;

import android.os.Parcel;
import android.os.Parcelable;

public class EmailContact implements Parcelable {

    private String email;
    private String type;
    private int label;
    private int id;

    /**
     * Label and id stay at 0 when this constructor is used.
     */
    public EmailContact(String email, String type) {
        this.email = email;
        this.type = type;
    }

    public EmailContact(int id, String email, String type, int label) {
        this.email = email;
        this.type = type;
        this.label = label;
        this.id = id;
    }

    /**
     * Stores "" in place of a null type first. A type that parses as an integer greater than -69
     * is replaced by "Email" and kept. Non-numeric text, including "", makes parseInt throw, so it
     * is returned unchanged.
     */
    public String getType() {
        if (type == null)
            type = "";
        try {
            if (Integer.parseInt(type) > -69) {
                type = "Email";
            }

        } catch (Exception e) {

        }
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.email);
        dest.writeString(this.type);
        dest.writeInt(this.label);
        dest.writeInt(this.id);
    }

    protected EmailContact(Parcel in) {
        this.email = in.readString();
        this.type = in.readString();
        this.label = in.readInt();
        this.id = in.readInt();
    }

    public static final Parcelable.Creator<EmailContact> CREATOR = new Parcelable.Creator<EmailContact>() {
        @Override
        public EmailContact createFromParcel(Parcel source) {
            return new EmailContact(source);
        }

        @Override
        public EmailContact[] newArray(int size) {
            return new EmailContact[size];
        }
    };

    public String getEmail() {
        if (email == null)
            email = "";
        return email;
    }

    public int getId() {
        return id;
    }

    public int getLabel() {
        return label;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public void setType(String type) {
        this.type = type;
    }

}
