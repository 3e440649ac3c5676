// Stand-in for AMap location (needs AMap's servers and a device): only the members this app calls.
package com.amap.api.location;

/**
 * A location fix, or the reason there is none: error code 0 means a fix.
 */
public class AMapLocation {

    private final int errorCode;
    private final double latitude;
    private final double longitude;
    private final String address;

    AMapLocation(int errorCode, double latitude, double longitude, String address) {
        this.errorCode = errorCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** "latitude,longitude" of the fix (no street address without AMap's servers); empty without one. */
    public String getAddress() {
        return address;
    }
}
