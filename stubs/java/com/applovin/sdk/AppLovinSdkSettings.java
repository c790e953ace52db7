// Stand-in for the AppLovin MAX SDK (com.applovin): called members only; no ad ever loads.
package com.applovin.sdk;

import java.util.List;

public class AppLovinSdkSettings {

    public void setTestDeviceAdvertisingIds(List<String> ids) {
    }
}
