/*
 * Formats a message timestamp, shortening it when it is today or in the current year. For example,
 * a time from yesterday in the current year gives "dd/MM HH:mm".
 */
package vn.com.fensarel.utils;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Message time: "HH:mm" today, "dd/MM HH:mm" this year, else "dd/MM/yyyy HH:mm".
     */
    public static String getTimeFormatMessage(long time) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        // The today check comes first, so the year comparison only decides between the two longer
        // patterns, using the default time zone.
        String pattern = DateUtils.isToday(time) ? "HH:mm"
                : then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR) ? "dd/MM HH:mm" : "dd/MM/yyyy HH:mm";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
