/*
 * Checks runtime permissions for the intro flow. getPermissionsNeedGrantAtIntro collects the ones
 * still denied so they can be requested together. isAllPermissionGrantedAtIntro answers whether
 * the intro's required set is already granted. The two methods do not test the same set of
 * permissions.
 */
package vn.com.fensarel.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

	/**
	 * Aliases for manifest permissions; the methods below use the Manifest constants directly
	 * rather than these.
	 */
	public static final String PERMISSION_SMS = Manifest.permission.SEND_SMS;
	public static final String PERMISSION_CONTACTS = Manifest.permission.WRITE_CONTACTS;
	public static final String PERMISSION_READ_CONTACTS = Manifest.permission.READ_CONTACTS;
	public static final String PERMISSION_READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;

	/**
	 * Get các permission cần được cấp
	 */
	public static String[] getPermissionsNeedGrantAtIntro(Context c) {
		// The order of the checks fixes the array order: SEND_SMS, WRITE_CONTACTS, READ_CONTACTS,
		// READ_PHONE_STATE, READ_SMS, each added only if not granted.
		List<String> result = new ArrayList<>();
		if (ContextCompat.checkSelfPermission(c, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
			result.add(Manifest.permission.SEND_SMS);
		}
		if (ContextCompat.checkSelfPermission(c, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
			result.add(Manifest.permission.WRITE_CONTACTS);
		}
		if (ContextCompat.checkSelfPermission(c, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
			result.add(Manifest.permission.READ_CONTACTS);
		}
		if (ContextCompat.checkSelfPermission(c, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			result.add(Manifest.permission.READ_PHONE_STATE);
		}
		if (ContextCompat.checkSelfPermission(c, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
			result.add(Manifest.permission.READ_SMS);
		}
		// Returns an empty array, not null, when all five are granted.
		return result.toArray(new String[0]);
	}

	/**
	 * Tests four permissions and leaves out READ_PHONE_STATE, so it can return true while
	 * getPermissionsNeedGrantAtIntro still returns READ_PHONE_STATE.
	 */
	public static boolean isAllPermissionGrantedAtIntro(Context c) {
		return ContextCompat.checkSelfPermission(c, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED
				&&  ContextCompat.checkSelfPermission(c, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(c, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(c, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED;
	}
}
