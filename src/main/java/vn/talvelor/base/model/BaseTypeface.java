/*
 * Holds one shared instance, created on the first getInstance call, whose two sans-serif typefaces
 * are built once when it is constructed and then handed to every caller.
 */
package vn.talvelor.base.model;

import android.graphics.Typeface;

/**
 * The two text weights the views use.
 */
public class BaseTypeface {

    private static BaseTypeface instance;

    /**
     * The medium weight comes from the family name "sans-serif-medium"; both faces use the NORMAL
     * style flag.
     */
    private final Typeface regular = Typeface.create("sans-serif", Typeface.NORMAL);
    private final Typeface medium = Typeface.create("sans-serif-medium", Typeface.NORMAL);

    public static BaseTypeface getInstance() {
        if (instance == null) instance = new BaseTypeface();
        return instance;
    }

    public Typeface getRegular() {
        return regular;
    }

    public Typeface getMedium() {
        return medium;
    }
}
