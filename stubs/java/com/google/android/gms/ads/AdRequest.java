// Stand-in for the AdMob SDK (com.google.android.gms.ads): called members only; no ad ever loads.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
