package vn.com.fensarel;

import vn.talvelor.base.model.BaseSettings;

/**
 * Shared look values of the screens.
 */
public class ShareUtils {

    private static ShareUtils instance;

    public static ShareUtils get() {
        if (instance == null) instance = new ShareUtils();
        return instance;
    }

    /**
     * Screen background colour for Color.parseColor, following the theme in effect.
     */
    public String getColorBackground() {
        return BaseSettings.getInstance().darkMode() ? "#121212" : "#FFFFFF";
    }
}
