// Host stand-in for the phone's SMS/MMS provider (authorities sms, mms-sms, mms), backed by in-memory SQLite.
package stubs.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.Telephony;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/**
 * Answers like Android's: content://sms with its boxes and conversations, content://mms-sms
 * conversations (simple=true gives the threads table), threadID, canonical-address(es). Thread
 * date, snippet, count, read and error follow the thread's messages; a thread left without
 * messages by a delete goes away. MMS has no messages here: its queries come back empty.
 */
public class SmsProvider extends ContentProvider {
    private static final int SMS = 1, SMS_ID = 2, SMS_BOX = 3, SMS_BOX_ID = 4, SMS_CONVERSATIONS = 5,
            SMS_CONVERSATION = 6, CONVERSATIONS = 7, CONVERSATION = 8, THREAD_ID = 9, ADDRESSES = 10,
            ADDRESS = 11;
    private static final List<String> BOXES = Arrays.asList("", "inbox", "sent", "draft", "outbox", "failed", "queued");
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI("sms", null, SMS);
        MATCHER.addURI("sms", "#", SMS_ID);
        MATCHER.addURI("sms", "conversations", SMS_CONVERSATIONS);
        MATCHER.addURI("sms", "conversations/#", SMS_CONVERSATION);
        MATCHER.addURI("sms", "*", SMS_BOX);
        MATCHER.addURI("sms", "*/#", SMS_BOX_ID);
        MATCHER.addURI("mms-sms", "conversations", CONVERSATIONS);
        MATCHER.addURI("mms-sms", "conversations/#", CONVERSATION);
        MATCHER.addURI("mms-sms", "threadID", THREAD_ID);
        MATCHER.addURI("mms-sms", "canonical-addresses", ADDRESSES);
        MATCHER.addURI("mms-sms", "canonical-address/#", ADDRESS);
    }

    // Address ids go on across providers in one run, as a phone never reuses one (the app caches them by id).
    private static long lastAddressId;
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase d) {
                d.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT,"
                        + " person INTEGER, date INTEGER, date_sent INTEGER DEFAULT 0, protocol INTEGER,"
                        + " read INTEGER DEFAULT 0, status INTEGER DEFAULT -1, type INTEGER,"
                        + " reply_path_present INTEGER, subject TEXT, body TEXT, service_center TEXT,"
                        + " locked INTEGER DEFAULT 0, sub_id INTEGER DEFAULT -1, error_code INTEGER DEFAULT 0,"
                        + " creator TEXT, seen INTEGER DEFAULT 0)");
                d.execSQL("CREATE TABLE canonical_addresses (_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT)");
                d.execSQL("CREATE TABLE thread_ids (_id INTEGER PRIMARY KEY AUTOINCREMENT, recipient_ids TEXT, created INTEGER)");
                // archived, type, snippet_cs and has_attachment are fixed at 0 here for every
                // thread. Android keeps them per thread; for example, a thread with several
                // recipients gets type 1 (broadcast).
                d.execSQL("CREATE VIEW threads AS SELECT t._id AS _id,"
                        + " COALESCE((SELECT MAX(date) FROM sms WHERE thread_id = t._id), t.created) AS date,"
                        + " (SELECT COUNT(*) FROM sms WHERE thread_id = t._id) AS message_count,"
                        + " t.recipient_ids AS recipient_ids,"
                        + " (SELECT body FROM sms WHERE thread_id = t._id ORDER BY date DESC, _id DESC LIMIT 1) AS snippet,"
                        + " 0 AS snippet_cs,"
                        + " NOT EXISTS (SELECT 1 FROM sms WHERE thread_id = t._id AND type = 1 AND read = 0) AS read,"
                        + " 0 AS archived, 0 AS type,"
                        + " EXISTS (SELECT 1 FROM sms WHERE thread_id = t._id AND type = 5) AS error,"
                        + " 0 AS has_attachment FROM thread_ids t");
                // Newest message of each thread, as sms/conversations and mms-sms/conversations give it.
                d.execSQL("CREATE VIEW latest AS SELECT s.*, 'sms' AS transport_type,"
                        + " (SELECT COUNT(*) FROM sms WHERE thread_id = s.thread_id) AS msg_count, s.body AS snippet"
                        + " FROM sms s WHERE s._id = (SELECT _id FROM sms WHERE thread_id = s.thread_id"
                        + " ORDER BY date DESC, _id DESC LIMIT 1)");
                d.execSQL("CREATE VIEW messages AS SELECT *, 'sms' AS transport_type FROM sms");
            }

            @Override
            public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if ("mms".equals(uri.getAuthority())) {
            return new MatrixCursor(projection != null ? projection : new String[]{"_id"});
        }
        Where w = new Where(selection, selectionArgs);
        String table;
        switch (MATCHER.match(uri)) {
            case SMS:
            case SMS_ID:
            case SMS_BOX:
            case SMS_BOX_ID:
                table = "sms";
                smsWhere(uri, w);
                if (TextUtils.isEmpty(sortOrder)) sortOrder = "date DESC";
                break;
            case SMS_CONVERSATIONS:
                table = "latest";
                if (TextUtils.isEmpty(sortOrder)) sortOrder = "date DESC";
                break;
            case SMS_CONVERSATION:
                table = "sms";
                w.and("thread_id = ?", uri.getLastPathSegment());
                break;
            case CONVERSATIONS:
                table = "true".equals(uri.getQueryParameter("simple")) ? "threads" : "latest";
                if (TextUtils.isEmpty(sortOrder)) sortOrder = "date DESC";
                break;
            case CONVERSATION:
                table = "messages";
                w.and("thread_id = ?", uri.getLastPathSegment());
                break;
            case THREAD_ID:
                MatrixCursor c = new MatrixCursor(new String[]{"_id"});
                c.addRow(new Object[]{getOrCreateThreadId(uri.getQueryParameters("recipient"))});
                return c;
            case ADDRESSES:
                table = "canonical_addresses";
                break;
            case ADDRESS:
                table = "canonical_addresses";
                w.and("_id = ?", uri.getLastPathSegment());
                break;
            default:
                // URIs outside these patterns throw here, including ones Android answers, such as
                // mms-sms/complete-conversations.
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        Cursor c = db.query(table, projection, w.sql, w.args(), null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues initial) {
        int match = MATCHER.match(uri);
        if (match != SMS && match != SMS_BOX) {
            return null;
        }
        ContentValues values = new ContentValues(initial);
        int box = match == SMS_BOX ? BOXES.indexOf(uri.getLastPathSegment()) : 0;
        if (box > 0) {
            values.put("type", box);
        } else if (values.getAsInteger("type") == null) {
            values.put("type", Telephony.Sms.MESSAGE_TYPE_INBOX);
        }
        boolean inbox = values.getAsInteger("type") == Telephony.Sms.MESSAGE_TYPE_INBOX;
        if (!values.containsKey("date")) values.put("date", System.currentTimeMillis());
        if (!values.containsKey("read")) values.put("read", inbox ? 0 : 1);
        if (!values.containsKey("seen")) values.put("seen", inbox ? 0 : 1);
        Long threadId = values.getAsLong("thread_id");
        String address = values.getAsString("address");
        if ((threadId == null || threadId == 0) && address != null) {
            values.put("thread_id", getOrCreateThreadId(Arrays.asList(address)));
        }
        long id = db.insert("sms", null, values);
        Uri result = ContentUris.withAppendedId(Uri.parse("content://sms"), id);
        notifyChange(uri);
        return result;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Where w = new Where(selection, selectionArgs);
        if (!messagesWhere(uri, w)) {
            return 0;
        }
        int count = db.update("sms", values, w.sql, w.args());
        if (count > 0) notifyChange(uri);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Where w = new Where(selection, selectionArgs);
        if (!messagesWhere(uri, w)) {
            return 0;
        }
        int count = db.delete("sms", w.sql, w.args());
        // Like Android, a thread that no longer holds a message is removed.
        db.delete("thread_ids", "_id NOT IN (SELECT thread_id FROM sms WHERE thread_id IS NOT NULL)", null);
        if (count > 0) notifyChange(uri);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // Always null here, while Android's SMS provider returns a MIME type for SMS URIs.
        return null;
    }

    /**
     * Narrows w to the messages uri names; false when uri names no SMS messages.
     */
    private boolean messagesWhere(Uri uri, Where w) {
        switch (MATCHER.match(uri)) {
            case SMS:
            case SMS_ID:
            case SMS_BOX:
            case SMS_BOX_ID:
                smsWhere(uri, w);
                return true;
            case SMS_CONVERSATION:
            case CONVERSATION:
                w.and("thread_id = ?", uri.getLastPathSegment());
                return true;
            case CONVERSATIONS:
                return true;
            default:
                return false;
        }
    }

    private static void smsWhere(Uri uri, Where w) {
        List<String> segments = uri.getPathSegments();
        if (!segments.isEmpty() && BOXES.indexOf(segments.get(0)) > 0) {
            w.and("type = ?", String.valueOf(BOXES.indexOf(segments.get(0))));
        } else if (!segments.isEmpty() && !TextUtils.isDigitsOnly(segments.get(0))) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        if (!segments.isEmpty() && TextUtils.isDigitsOnly(uri.getLastPathSegment())) {
            w.and("_id = ?", uri.getLastPathSegment());
        }
    }

    /**
     * The thread of exactly these recipients, made with their canonical addresses when missing.
     */
    private synchronized long getOrCreateThreadId(List<String> recipients) {
        TreeSet<Long> ids = new TreeSet<>();
        for (String recipient : recipients) {
            ids.add(getOrCreateAddressId(recipient));
        }
        String recipientIds = TextUtils.join(" ", ids);
        try (Cursor c = db.query("thread_ids", new String[]{"_id"}, "recipient_ids = ?", new String[]{recipientIds},
                null, null, null)) {
            if (c.moveToFirst()) return c.getLong(0);
        }
        ContentValues values = new ContentValues();
        values.put("recipient_ids", recipientIds);
        values.put("created", System.currentTimeMillis());
        return db.insert("thread_ids", null, values);
    }

    private long getOrCreateAddressId(String address) {
        boolean email = address.contains("@");
        try (Cursor c = db.query("canonical_addresses", new String[]{"_id", "address"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                String known = c.getString(1);
                if (email ? address.equalsIgnoreCase(known) : PhoneNumberUtils.compare(address, known)) {
                    return c.getLong(0);
                }
            }
        }
        ContentValues values = new ContentValues();
        values.put("_id", ++lastAddressId);
        values.put("address", address);
        return db.insert("canonical_addresses", null, values);
    }

    private void notifyChange(Uri uri) {
        for (Uri u : new Uri[]{uri, Uri.parse("content://sms/"), Uri.parse("content://mms-sms/conversations/")}) {
            getContext().getContentResolver().notifyChange(u, null);
        }
    }

    /**
     * A selection with its arguments; and() puts a clause with its value in front of them.
     */
    static class Where {
        String sql;
        final List<String> args = new ArrayList<>();

        Where(String selection, String[] selectionArgs) {
            sql = TextUtils.isEmpty(selection) ? null : selection;
            if (selectionArgs != null) args.addAll(Arrays.asList(selectionArgs));
        }

        void and(String clause, String value) {
            sql = sql == null ? clause : clause + " AND (" + sql + ")";
            args.add(0, value);
        }

        String[] args() {
            return args.isEmpty() ? null : args.toArray(new String[0]);
        }
    }
}
