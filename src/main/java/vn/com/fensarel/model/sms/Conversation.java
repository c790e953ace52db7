package vn.com.fensarel.model.sms;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Telephony.Threads;
import android.text.TextUtils;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import vn.com.fensarel.db.ContactHelper;
import vn.com.fensarel.db.SmsHelper;
import vn.com.fensarel.db.cache.RecipientIdsCache;
import vn.com.fensarel.model.contact.Contact;

/**
 * One SMS thread: its numbers, one contact per number (a bare-number contact when the number is not
 * saved), the newest message and whether any message is unread.
 */
public class Conversation implements Parcelable {

    private long threadId;
    private String[] numbers = new String[0];
    private List<Contact> contacts = new ArrayList<>();
    private String lastMessage;
    private long date;
    public boolean hasUnreadMessage;
    private boolean sendFailure;

    /**
     * Loads the thread's recipients from the threads table and canonical addresses, their contacts,
     * and the newest message and unread state from the SMS table.
     */
    public Conversation(Context context, long threadId) {
        this.threadId = threadId;
        Cursor c = context.getContentResolver().query(SmsHelper.THREADS_URI, new String[]{Threads.RECIPIENT_IDS},
                Threads._ID + "=?", new String[]{String.valueOf(threadId)}, null);
        if (c != null) {
            if (c.moveToFirst()) {
                numbers = RecipientIdsCache.getNumbers(context, c.getString(0));
            }
            c.close();
        }
        for (String number : numbers) {
            Contact contact = ContactHelper.getContactFromNumber(context, number);
            contacts.add(contact != null ? contact : new Contact(number));
        }
        // messages come newest first
        for (Message message : SmsHelper.getMessageByThreadIdSync(context, threadId)) {
            if (date == 0) {
                lastMessage = message.getBody();
                date = message.getDate();
            }
            if (!message.isRead()) {
                hasUnreadMessage = true;
            }
        }
    }

    public long getThreadId() {
        return threadId;
    }

    /**
     * Contact names joined with ", ", a number standing in for an unsaved one.
     */
    public String getName() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < contacts.size(); i++) {
            String name = contacts.get(i).getName();
            names.add(TextUtils.isEmpty(name) ? numbers[i] : name);
        }
        return TextUtils.join(", ", names);
    }

    /**
     * Numbers joined with ", "; a comma marks a group for the avatar.
     */
    public String getNumber() {
        return TextUtils.join(", ", numbers);
    }

    public String[] getNumbers() {
        return numbers;
    }

    public List<Contact> getContacts() {
        return contacts;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    /**
     * Date of the newest message, 0 when the thread has none.
     */
    public long getDate() {
        return date;
    }

    /**
     * List date: the time today, the weekday within a week, else the day, e.g. "14:05", "Mon",
     * "03/02/24".
     */
    public String getDateNew() {
        if (date == 0) {
            return "";
        }
        String pattern = DateUtils.isToday(date) ? "HH:mm"
                : System.currentTimeMillis() - date < DateUtils.WEEK_IN_MILLIS ? "EEE" : "dd/MM/yy";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(date));
    }

    public boolean isHasUnreadMessage() {
        return hasUnreadMessage;
    }

    public void setHasUnreadMessage(boolean hasUnreadMessage) {
        this.hasUnreadMessage = hasUnreadMessage;
    }

    public boolean isGroupMessage() {
        return numbers.length > 1;
    }

    public void setSendFailure(boolean sendFailure) {
        this.sendFailure = sendFailure;
    }

    /**
     * Marks every message of the thread read in the provider.
     */
    public void markSeenAll(Context context) {
        hasUnreadMessage = false;
        SmsHelper.markSeenConversation(context, threadId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.threadId);
        dest.writeStringArray(this.numbers);
        dest.writeTypedList(this.contacts);
        dest.writeString(this.lastMessage);
        dest.writeLong(this.date);
        dest.writeByte(this.hasUnreadMessage ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sendFailure ? (byte) 1 : (byte) 0);
    }

    protected Conversation(Parcel in) {
        this.threadId = in.readLong();
        this.numbers = in.createStringArray();
        this.contacts = in.createTypedArrayList(Contact.CREATOR);
        this.lastMessage = in.readString();
        this.date = in.readLong();
        this.hasUnreadMessage = in.readByte() != 0;
        this.sendFailure = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Conversation> CREATOR = new Parcelable.Creator<Conversation>() {
        @Override
        public Conversation createFromParcel(Parcel source) {
            return new Conversation(source);
        }

        @Override
        public Conversation[] newArray(int size) {
            return new Conversation[size];
        }
    };
}
