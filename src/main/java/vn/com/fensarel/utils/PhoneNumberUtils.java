package vn.com.fensarel.utils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public class PhoneNumberUtils {

    /**
     * True whenever libphonenumber can parse the string, even if the number is not valid; a parse
     * failure, including null input, gives false.
     */
    public static boolean isPhoneNumber(String c) {
        boolean mPhoneNumber = false;
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(c, "VN");
            String s = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
            mPhoneNumber = true;
        } catch (Exception e) {
        }
        return mPhoneNumber;
    }

    /**
     * Returns the national format, or the input unchanged if parsing fails.
     */
    public static String formatPhoneNumber(String c) {
        String mPhoneNumber = c;
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(c, "VN");
            String s = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
            mPhoneNumber = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
        } catch (Exception e) {
        }
        return mPhoneNumber;
    }
}
