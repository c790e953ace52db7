// Stand-in for the AppLovin MAX SDK (com.applovin): called members only; no ad ever loads.
package com.applovin.mediation;

public interface MaxError {

    String getMessage();
}
