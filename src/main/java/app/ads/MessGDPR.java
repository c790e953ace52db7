package app.ads;

import android.app.Activity;

/**
 * Consent step before ads. No consent form is used here: ads are allowed at once.
 */
public class MessGDPR {

    public interface MessGDPRListener {
        void onDone(boolean isCanLoadAds);

        void onError();
    }

    private static MessGDPR instance;

    public static MessGDPR getInstance() {
        if (instance == null) instance = new MessGDPR();
        return instance;
    }

    public void onCreate(Activity activity, MessGDPRListener listener) {
        listener.onDone(true);
    }

    /**
     * True while a consent form is on screen; never, as none is shown.
     */
    public boolean isShowing() {
        return false;
    }
}
