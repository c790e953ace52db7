/*
 * Holds one SMS row, read from the provider with SmsHelper.MESSAGE_PROJECTION or built by hand,
 * and can travel between screens as a Parcelable. Both cursor-based constructors go through read,
 * which takes columns by index, so their order must match the projection. read starts as true, so
 * a message built by hand or from a URI with no row counts as read. deleteMessage sends scheduled
 * messages to ScheduleMessageDb and all others to the provider.
 */
package vn.com.fensarel.model.sms;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Telephony.Sms;

import vn.com.fensarel.db.ScheduleMessageDb;
import vn.com.fensarel.db.SmsHelper;

/**
 * One SMS. type and status take the Telephony.TextBasedSmsColumns values. A scheduled message lives
 * in ScheduleMessageDb, and its id is that table's row id.
 */
public class Message implements Parcelable {

    /**
     * A string, so it can be appended to the provider URI path in deleteMessage.
     */
    private String id;
    private long threadId;
    private String address;
    private String body;
    private long date;
    private long dateSent;
    private int type;
    private int status;
    private boolean read = true;
    /**
     * Cursors never fill this; only setScheduleMessage sets it, and it picks the table that
     * deleteMessage deletes from.
     */
    private boolean scheduleMessage;

    public Message() {
    }

    public Message(String id, long threadId, String address, String body, long date, long dateSent, int type, int status) {
        this.id = id;
        this.threadId = threadId;
        this.address = address;
        this.body = body;
        this.date = date;
        this.dateSent = dateSent;
        this.type = type;
        this.status = status;
    }

    /**
     * Reads the message stored at uri; fields stay empty when nothing is there.
     */
    public Message(Context context, Uri uri) {
        // The uri names one row, so only the first row is read. The shared projection keeps the
        // column indexes in read valid.
        Cursor c = context.getContentResolver().query(uri, SmsHelper.MESSAGE_PROJECTION, null, null, null);
        if (c != null) {
            if (c.moveToFirst()) {
                read(c);
            }
            c.close();
        }
    }

    /**
     * Reads the current row of a cursor made with SmsHelper.MESSAGE_PROJECTION.
     */
    public Message(Cursor c) {
        read(c);
    }

    private void read(Cursor c) {
        // Indexes 0 to 8 follow MESSAGE_PROJECTION: id, thread id, address, body, date, date sent,
        // type, status, read.
        id = c.getString(0);
        threadId = c.getLong(1);
        address = c.getString(2);
        body = c.getString(3);
        date = c.getLong(4);
        dateSent = c.getLong(5);
        type = c.getInt(6);
        status = c.getInt(7);
        // Any nonzero read value counts as read.
        read = c.getInt(8) != 0;
    }

    /**
     * Deletes the stored copy: the schedule row for a scheduled message, else the provider row.
     */
    public void deleteMessage(Context context) {
        // Without an id there is no row to name, so nothing happens.
        if (id == null) {
            return;
        }
        if (scheduleMessage) {
            ScheduleMessageDb.getInstance(context).delete(id);
        } else {
            context.getContentResolver().delete(Uri.withAppendedPath(Sms.CONTENT_URI, id), null, null);
        }
    }

    public String getId() {
        return id;
    }

    public long getThreadId() {
        return threadId;
    }

    public void setThreadId(long threadId) {
        this.threadId = threadId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public long getDate() {
        return date;
    }

    public long getDateSent() {
        return dateSent;
    }

    public void setDateSent(long dateSent) {
        this.dateSent = dateSent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isScheduleMessage() {
        return scheduleMessage;
    }

    public void setScheduleMessage(boolean scheduleMessage) {
        this.scheduleMessage = scheduleMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the fields back in this same order, including
        // scheduleMessage, which only survives through the parcel.
        dest.writeString(this.id);
        dest.writeLong(this.threadId);
        dest.writeString(this.address);
        dest.writeString(this.body);
        dest.writeLong(this.date);
        dest.writeLong(this.dateSent);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
        dest.writeByte(this.read ? (byte) 1 : (byte) 0);
        dest.writeByte(this.scheduleMessage ? (byte) 1 : (byte) 0);
    }

    protected Message(Parcel in) {
        this.id = in.readString();
        this.threadId = in.readLong();
        this.address = in.readString();
        this.body = in.readString();
        this.date = in.readLong();
        this.dateSent = in.readLong();
        this.type = in.readInt();
        this.status = in.readInt();
        this.read = in.readByte() != 0;
        this.scheduleMessage = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
