/*
 * Stores one unsent draft text per thread in SQLite, keyed by thread id. addDraft replaces any
 * existing draft through CONFLICT_REPLACE on that key, and removeDraft deletes the row. getDraft
 * returns null when no row exists, and isExistDraft is only that null check.
 */
package vn.com.fensarel.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Unsent text per thread.
 */
public class DraftDb extends SQLiteOpenHelper {

    public DraftDb(Context context) {
        super(context, "draft.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE draft (thread_id INTEGER PRIMARY KEY, body TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * A draft saved with a null body reads back as null, so it counts as absent here.
     */
    public boolean isExistDraft(long threadId) {
        return getDraft(threadId) != null;
    }

    /**
     * The draft text, or null when the thread has none.
     */
    public String getDraft(long threadId) {
        Cursor c = getReadableDatabase().query("draft", new String[]{"body"}, "thread_id=?",
                new String[]{String.valueOf(threadId)}, null, null, null);
        String body = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return body;
    }

    public void addDraft(long threadId, String body) {
        ContentValues values = new ContentValues();
        values.put("thread_id", threadId);
        values.put("body", body);
        getWritableDatabase().insertWithOnConflict("draft", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void removeDraft(long threadId) {
        getWritableDatabase().delete("draft", "thread_id=?", new String[]{String.valueOf(threadId)});
    }
}
