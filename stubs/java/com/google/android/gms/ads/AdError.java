// Stand-in for the AdMob SDK (com.google.android.gms.ads): called members only; no ad ever loads.
package com.google.android.gms.ads;

public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
