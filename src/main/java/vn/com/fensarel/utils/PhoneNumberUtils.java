/*
 * Wraps libphonenumber to test and format numbers. Parsing uses VN as the default region, so
 * numbers without a leading + are read as Vietnamese.
 */
package vn.com.fensarel.utils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public class PhoneNumberUtils {

    public static boolean isPhoneNumber(String number) {
        boolean parsed = false;
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(number, "VN");
            String s = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
            parsed = true;
        } catch (Exception e) {
        }
        // True only when parsing and national formatting both finish without throwing; the number
        // is not checked for validity in its region.
        return parsed;
    }

    public static String formatPhoneNumber(String number) {
        String formatted = number;
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(number, "VN");
            formatted = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
        } catch (Exception e) {
        }
        // On any parse failure the input comes back unchanged, including null.
        return formatted;
    }
}
