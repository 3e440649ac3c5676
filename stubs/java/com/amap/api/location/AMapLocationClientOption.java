// Stand-in for AMap location (needs AMap's servers and a device): only the members this app calls.
package com.amap.api.location;

/**
 * Location settings. The stand-in client always reports the device's last known fix, so mode and
 * purpose change nothing.
 */
public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public enum AMapLocationPurpose {
        SignIn
    }

    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setLocationPurpose(AMapLocationPurpose purpose) {
    }
}
