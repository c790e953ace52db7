/*
 * Caches contacts as Gson JSON in the app cache directory, one file per contact, named by the
 * contact id. getContactCache reads through this cache and seeds it on a miss, saveContactCache
 * overwrites the file, and deleteContact removes it. Reads and writes go through the private
 * saveCacheFile and getCacheFile helpers. The Gson instance comes from the App singleton, and
 * every public method swallows its exceptions.
 */
package vn.com.fensarel.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.security.MessageDigest;

import vn.com.fensarel.App;
import vn.com.fensarel.model.contact.Contact;

public class CacheFile {

    private static String md5(final String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                StringBuilder h = new StringBuilder(Integer.toHexString(0xFF & aMessageDigest));
                while (h.length() < 2)
                    h.insert(0, "0");
                hexString.append(h);
            }
            return hexString.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Overwrites the file named key under the cache directory with value. Any I/O error is printed
     * and ignored, so the caller cannot tell whether the write happened.
     */
    private static void saveCacheFile(Context c, String key, String value) {
        try {
            File cacheFile = new File(c.getCacheDir(), key);
            try (BufferedWriter bufferWriter = new BufferedWriter(new FileWriter(cacheFile.getAbsoluteFile()))) {
                bufferWriter.write(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the file's text, or null when the file is missing or unreadable, which
     * getContactCache treats as a cache miss.
     */
    private static String getCacheFile(Context c, String key) {
        try {
            File cacheFile = new File(c.getCacheDir(), key);
            FileReader fileReader = new FileReader(cacheFile);
            BufferedReader bufferedReader = new BufferedReader(fileReader);

            StringBuilder sb = new StringBuilder();
            String line;
            // readLine strips line terminators, so a file with several lines comes back joined
            // into one string.
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            String result = sb.toString();
            fileReader.close();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the cached contact if a file exists; otherwise it writes contact to the cache and
     * returns contact itself. A null contact, an empty id or any failure also returns contact.
     */
    public static Contact getContactCache(Context c, Contact contact) {
        // Starts as the caller's contact so every fall-through path returns it unchanged.
        Contact result = contact;
        try {
            Gson gson = App.getAppThis().getGson();
            if (contact != null && !TextUtils.isEmpty(contact.getId())) {
                String value = getCacheFile(c, contact.getId());
                // Empty covers both the null from a missing file and an empty file; either way the
                // current contact is written as the new cache entry and returned as is.
                if (TextUtils.isEmpty(value)) {
                    //cache new
                    value = gson.toJson(contact);
                    saveCacheFile(c, contact.getId(), value);
                } else {
                    // Gson can yield null for a file holding "null"; contact is then returned.
                    Contact cached = gson.fromJson(value, Contact.class);
                    if (cached != null) {
                        //set photo
                        cached.setPhoto(contact.getPhoto());
                        result = cached;
                    }
                }
            }

        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Khi contact được lưu mới cần cập nhật lại cache
     */
    public static void saveContactCache(Context c, Contact contact) {
        try {
            Gson gson = App.getAppThis().getGson();
            // Skips null contacts and empty ids, since the id is the file name.
            if (contact != null && !TextUtils.isEmpty(contact.getId())) {
                String value = gson.toJson(contact);
                saveCacheFile(c, contact.getId(), value);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Khi contact bị delete thì xoa file đó đi
     */
    public static void deleteContact(Context c, Contact contact) {
        try {
            if (contact != null && !TextUtils.isEmpty(contact.getId())) {
                File cacheFile = new File(c.getCacheDir(), contact.getId());
                // The boolean result of delete is ignored, so a missing file is not treated as an
                // error here.
                cacheFile.delete();
            }

        } catch (Exception e) {
        }
    }
}
