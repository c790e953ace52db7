/*
 * Records in a small SQLite database which SIM each thread uses, as one row per thread. thread_id
 * is the primary key and conflicts replace, so insert overwrites any earlier choice. getSim
 * returns null for a thread never saved.
 */
package vn.com.fensarel.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SIM chosen per thread, stored as the SIM's ICCID.
 */
public class ConversationSim extends SQLiteOpenHelper {

    public ConversationSim(Context context) {
        super(context, "conversation_sim.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE sim (thread_id INTEGER PRIMARY KEY, iccid TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The ICCID saved for the thread, or null.
     */
    public String getSim(long threadId) {
        Cursor c = getReadableDatabase().query("sim", new String[]{"iccid"}, "thread_id=?",
                new String[]{String.valueOf(threadId)}, null, null, null);
        // The primary key allows at most one row. When moveToFirst finds none, the result is null.
        String iccid = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return iccid;
    }

    public void insert(long threadId, String iccid) {
        ContentValues values = new ContentValues();
        values.put("thread_id", threadId);
        values.put("iccid", iccid);
        getWritableDatabase().insertWithOnConflict("sim", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
