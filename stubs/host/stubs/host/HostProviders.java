// Host stand-in setup: registers the SMS/MMS and contacts providers in Robolectric and fills them from a data file.
package stubs.host;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.Telephony;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * install() makes the providers the phone would hold and loads stubs/data/host-data.json:
 * {"contacts": [{"name", "numbers": [..]}], "threads": [{"address", "messages": [{"type", "body",
 * "minutesAgo", "read"}]}]}. Messages go through content://sms, so threads come out as on a phone.
 */
public final class HostProviders {
    public static final File DEFAULT_DATA = new File("stubs/data/host-data.json");

    private HostProviders() {
    }

    public static void install() throws Exception {
        install(DEFAULT_DATA);
    }

    /**
     * Registers fresh providers; data may be null for empty ones.
     */
    public static void install(File data) throws Exception {
        SmsProvider sms = Robolectric.setupContentProvider(SmsProvider.class, "sms");
        ShadowContentResolver.registerProviderInternal("mms-sms", sms);
        ShadowContentResolver.registerProviderInternal("mms", sms);
        ContactsProvider contacts = Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts");
        // The app's own manifest provider, which the system would create at start
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        if (data == null) {
            return;
        }
        JSONObject root = new JSONObject(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8));
        JSONArray people = root.optJSONArray("contacts");
        for (int i = 0; people != null && i < people.length(); i++) {
            JSONObject person = people.getJSONObject(i);
            JSONArray numbers = person.getJSONArray("numbers");
            String[] list = new String[numbers.length()];
            for (int j = 0; j < list.length; j++) list[j] = numbers.getString(j);
            contacts.addContact(person.getString("name"), list);
        }
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        long now = System.currentTimeMillis();
        JSONArray threads = root.optJSONArray("threads");
        for (int i = 0; threads != null && i < threads.length(); i++) {
            JSONObject thread = threads.getJSONObject(i);
            JSONArray messages = thread.getJSONArray("messages");
            for (int j = 0; j < messages.length(); j++) {
                JSONObject m = messages.getJSONObject(j);
                ContentValues values = new ContentValues();
                values.put("address", thread.getString("address"));
                values.put("body", m.getString("body"));
                values.put("type", m.optInt("type", Telephony.Sms.MESSAGE_TYPE_INBOX));
                values.put("date", now - m.getLong("minutesAgo") * 60_000L);
                values.put("date_sent", now - m.getLong("minutesAgo") * 60_000L);
                values.put("read", m.optInt("read", 1));
                values.put("seen", m.optInt("read", 1));
                resolver.insert(Uri.parse("content://sms"), values);
            }
        }
    }
}
