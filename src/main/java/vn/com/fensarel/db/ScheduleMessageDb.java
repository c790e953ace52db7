/*
 * Stores messages scheduled for later sending in SQLite and returns them as Message objects.
 * Callers go through getInstance, which ties a single helper to the application context. insert
 * adds a row, the query methods read rows latest send time first and flag each as scheduled, and
 * delete removes one row by its id.
 */
package vn.com.fensarel.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.Telephony.TextBasedSmsColumns;

import java.util.ArrayList;
import java.util.List;

import vn.com.fensarel.model.sms.Message;

/**
 * Messages waiting for their send time. address holds the numbers separated by spaces; date is the
 * send time.
 */
public class ScheduleMessageDb extends SQLiteOpenHelper {

    private static ScheduleMessageDb sInstance;
    /**
     * Kept so that getInstance can tell whether the cached helper belongs to the current
     * application context.
     */
    private final Context mContext;

    private ScheduleMessageDb(Context context) {
        super(context, "schedule_message.db", null, 1);
        mContext = context;
    }

    /**
     * One helper per application (a new application gets a new helper).
     */
    public static synchronized ScheduleMessageDb getInstance(Context context) {
        // The comparison uses the application context, so the helper never holds the calling
        // Activity. A reference change builds a new helper.
        Context app = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new ScheduleMessageDb(app);
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE schedule (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT, body TEXT, date INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(long threadId, String address, String body, long date) {
        ContentValues values = new ContentValues();
        values.put("thread_id", threadId);
        values.put("address", address);
        values.put("body", body);
        values.put("date", date);
        // _id autoincrements and nothing deduplicates, so scheduling the same text twice stores
        // two rows.
        getWritableDatabase().insert("schedule", null, values);
    }

    /**
     * The thread's scheduled messages, latest send time first.
     */
    public List<Message> getScheduleMessagesByThread(long threadId) {
        return query("thread_id=?", new String[]{String.valueOf(threadId)});
    }

    /**
     * Every scheduled message, latest send time first.
     */
    public List<Message> getAllScheduleMessages() {
        return query(null, null);
    }

    /**
     * Removes the scheduled message with this id (Message.getId()).
     */
    public void delete(String id) {
        getWritableDatabase().delete("schedule", "_id=?", new String[]{id});
    }

    /**
     * A null selection with null args returns every row; date DESC puts the latest send time
     * first.
     */
    private List<Message> query(String selection, String[] args) {
        List<Message> messages = new ArrayList<>();
        Cursor c = getReadableDatabase().query("schedule", new String[]{"_id", "thread_id", "address", "body", "date"},
                selection, args, null, null, "date DESC");
        while (c.moveToNext()) {
            // The _id string becomes the Message id that delete later takes back. The date column
            // fills both time fields, and every row is typed as queued with status pending.
            Message message = new Message(c.getString(0), c.getLong(1), c.getString(2), c.getString(3), c.getLong(4),
                    c.getLong(4), TextBasedSmsColumns.MESSAGE_TYPE_QUEUED, TextBasedSmsColumns.STATUS_PENDING);
            message.setScheduleMessage(true);
            messages.add(message);
        }
        c.close();
        return messages;
    }
}
