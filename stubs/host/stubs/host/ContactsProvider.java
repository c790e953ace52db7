// Host stand-in for the phone's contacts provider (authority com.android.contacts), backed by in-memory SQLite.
package stubs.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Answers the ContactsContract reads the app makes: data/phones (Phone.CONTENT_URI),
 * contacts/#/photo and phone_lookup/* matching numbers as Android does. Contacts come from
 * addContact, without photos; one raw contact per contact, so raw_contact_id equals contact_id.
 */
public class ContactsProvider extends ContentProvider {
    private static final int CONTACT_PHOTO = 1, PHONES = 2, PHONE_LOOKUP = 3;
    /**
     * photo_id and the photo URIs are always NULL and in_visible_group always 1 here, whereas
     * Android fills them from each contact's own data.
     */
    private static final String CONTACT_COLUMNS = "c.display_name AS display_name, c.display_name AS display_name_primary,"
            + " c.display_name AS sort_key, c.lookup AS lookup, c.starred AS starred, 1 AS in_visible_group,"
            + " NULL AS photo_id, NULL AS photo_uri, NULL AS photo_thumb_uri, 1 AS has_phone_number";
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        String authority = "com.android.contacts";
        MATCHER.addURI(authority, "contacts/#/photo", CONTACT_PHOTO);
        MATCHER.addURI(authority, "data/phones", PHONES);
        MATCHER.addURI(authority, "phone_lookup/*", PHONE_LOOKUP);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase d) {
                d.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT,"
                        + " starred INTEGER DEFAULT 0, lookup TEXT)");
                d.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER, mimetype TEXT,"
                        + " data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT)");
                d.execSQL("CREATE VIEW view_data AS SELECT d._id AS _id, d.contact_id AS contact_id,"
                        + " d.contact_id AS raw_contact_id, d.mimetype AS mimetype, d.data1 AS data1, d.data2 AS data2,"
                        + " d.data3 AS data3, d.data4 AS data4, " + CONTACT_COLUMNS
                        + " FROM data d JOIN contacts c ON c._id = d.contact_id");
                d.execSQL("CREATE VIEW view_lookup AS SELECT contact_id AS _id, contact_id, _id AS data_id,"
                        + " display_name, display_name_primary, lookup, starred, in_visible_group, photo_id, photo_uri,"
                        + " photo_thumb_uri, has_phone_number, data1 AS number, data2 AS type, data3 AS label,"
                        + " data4 AS normalized_number FROM view_data WHERE mimetype = '" + Phone.CONTENT_ITEM_TYPE + "'");
            }

            @Override
            public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        return true;
    }

    /**
     * Stores a contact with its phone numbers (mobile type); returns its id.
     */
    public long addContact(String name, String... numbers) {
        ContentValues contact = new ContentValues();
        contact.put("display_name", name);
        long id = db.insert("contacts", null, contact);
        contact.put("lookup", "lookup-" + id);
        db.update("contacts", contact, "_id = ?", new String[]{String.valueOf(id)});
        for (String number : numbers) {
            ContentValues data = new ContentValues();
            data.put("contact_id", id);
            data.put("mimetype", Phone.CONTENT_ITEM_TYPE);
            data.put("data1", number);
            data.put("data2", String.valueOf(Phone.TYPE_MOBILE));
            data.put("data4", PhoneNumberUtils.normalizeNumber(number));
            db.insert("data", null, data);
        }
        getContext().getContentResolver().notifyChange(Uri.parse("content://com.android.contacts/"), null);
        return id;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SmsProvider.Where w = new SmsProvider.Where(selection, selectionArgs);
        String table;
        switch (MATCHER.match(uri)) {
            case CONTACT_PHOTO:
                // Contacts here have no photo, so there is no Photo.PHOTO (data15) row.
                return new MatrixCursor(new String[]{"data15"});
            case PHONES:
                table = "view_data";
                w.and("mimetype = ?", Phone.CONTENT_ITEM_TYPE);
                break;
            case PHONE_LOOKUP:
                table = "view_lookup";
                lookupWhere(uri.getLastPathSegment(), w);
                break;
            default:
                // Only three URI patterns are known here; other URIs that Android's contacts
                // provider answers, such as contacts or raw_contacts, throw instead.
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        Cursor c = db.query(table, projection, w.sql, w.args(), null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    /**
     * Keeps the phone rows whose number Android would take for the same as the given one.
     */
    private void lookupWhere(String number, SmsProvider.Where w) {
        List<String> ids = new ArrayList<>();
        try (Cursor c = db.query("data", new String[]{"_id", "data1"}, "mimetype = ?",
                new String[]{Phone.CONTENT_ITEM_TYPE}, null, null, null)) {
            while (c.moveToNext()) {
                if (PhoneNumberUtils.compare(number, c.getString(1))) ids.add(c.getString(0));
            }
        }
        String marks = TextUtils.join(",", Collections.nCopies(Math.max(1, ids.size()), "?"));
        w.sql = "data_id IN (" + marks + ")" + (w.sql == null ? "" : " AND (" + w.sql + ")");
        w.args.addAll(0, ids.isEmpty() ? Collections.singletonList("-1") : ids);
    }

    /**
     * insert, update and delete change nothing here, unlike Android, which stores and edits rows;
     * contacts enter only through addContact.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // Always null here, while Android returns a MIME type for each contacts URI.
        return null;
    }
}
