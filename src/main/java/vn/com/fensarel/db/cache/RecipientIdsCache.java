package vn.com.fensarel.db.cache;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony.CanonicalAddressesColumns;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Canonical addresses of the SMS provider by recipient id, as used in a thread's recipient_ids.
 */
public class RecipientIdsCache {

    private static final Uri URI = Uri.parse("content://mms-sms/canonical-addresses");
    private static final Map<String, String> sAddresses = new ConcurrentHashMap<>();

    /**
     * Loads the addresses on a new thread.
     */
    public static void init(Context context) {
        Context app = context.getApplicationContext();
        new Thread(() -> initSync(app)).start();
    }

    public static void initSync(Context context) {
        Cursor c = context.getContentResolver().query(URI, new String[]{CanonicalAddressesColumns._ID,
                CanonicalAddressesColumns.ADDRESS}, null, null, null);
        if (c != null) {
            while (c.moveToNext()) {
                sAddresses.put(c.getString(0), c.getString(1));
            }
            c.close();
        }
    }

    /**
     * Numbers for space-separated recipient ids, e.g. "3 7"; reloads once when an id is unknown.
     */
    public static String[] getNumbers(Context context, String recipientIds) {
        String[] ids = recipientIds == null ? new String[0] : recipientIds.trim().split(" +");
        for (String id : ids) {
            if (!sAddresses.containsKey(id)) {
                initSync(context);
                break;
            }
        }
        String[] numbers = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            String address = sAddresses.get(ids[i]);
            numbers[i] = address != null ? address : "";
        }
        return numbers;
    }
}
