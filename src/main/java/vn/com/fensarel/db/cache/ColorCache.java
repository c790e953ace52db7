package vn.com.fensarel.db.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Avatar colour per number: the first colour given for a number stays its colour.
 */
public class ColorCache {

    private static final Map<String, Integer> sColors = new ConcurrentHashMap<>();

    public static int getColorFromNumber(String number, int defaultColor) {
        if (number == null) {
            return defaultColor;
        }
        Integer color = sColors.putIfAbsent(number, defaultColor);
        return color != null ? color : defaultColor;
    }
}
