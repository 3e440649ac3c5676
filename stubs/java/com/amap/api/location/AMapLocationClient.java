// Stand-in for AMap location (needs AMap's servers and a device): only the members this app calls.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/**
 * startLocation reports, once and on the main thread, the newest of the device's last known fixes
 * from the gps, network and passive providers; when there is none, a location with a non-zero
 * error code and an error text.
 */
public class AMapLocationClient {

    /** Error code when the app may not read the location. */
    private static final int ERROR_NO_PERMISSION = 12;
    /** Error code when no provider has a fix. */
    private static final int ERROR_NO_FIX = 13;

    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    /** The listener set when the report is delivered gets it, even if set after startLocation. */
    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        if (listener != null) {
            listener.onLocationChanged(lastKnown());
        }
    }

    private AMapLocation lastKnown() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        boolean denied = false;
        for (String provider : PROVIDERS) {
            try {
                Location location = manager == null ? null : manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException e) {
                denied = true;
            } catch (IllegalArgumentException e) {
                // This device has no such provider.
            }
        }
        if (best != null) {
            String address = String.format(Locale.US, "%.6f,%.6f", best.getLatitude(), best.getLongitude());
            return new AMapLocation(0, best.getLatitude(), best.getLongitude(), address);
        }
        return denied
                ? new AMapLocation(ERROR_NO_PERMISSION, 0, 0, "")
                : new AMapLocation(ERROR_NO_FIX, 0, 0, "");
    }
}
