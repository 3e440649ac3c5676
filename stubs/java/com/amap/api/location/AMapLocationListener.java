// Stand-in for AMap location (needs AMap's servers and a device): only the members this app calls.
package com.amap.api.location;

/**
 * Receives the fixes of an AMapLocationClient, on the main thread.
 */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
