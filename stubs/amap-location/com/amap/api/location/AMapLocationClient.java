// Stand-in for the AMap location SDK's AMapLocationClient (com.amap.api.location, not served by
// any registry): startLocation() takes the device's newest last known location from Android's
// LocationManager (enabled providers) and its address from Android's Geocoder, and reports it once
// on the main thread with error code 0; with no location it reports a non-zero code and a text.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    /** Error code reported when no provider has a location. */
    private static final int ERROR_NO_LOCATION = 1;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option;
    /** A report still under way is dropped once the location is stopped. */
    private volatile boolean started;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException e) {
                // This provider is not allowed: try the others.
            }
        }
        if (best == null) {
            AMapLocation failed = new AMapLocation(LocationManager.PASSIVE_PROVIDER);
            failed.errorCode = ERROR_NO_LOCATION;
            failed.errorInfo = "定位失败：没有可用的位置";
            report(failed);
            return;
        }
        final AMapLocation result = new AMapLocation(best);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Address> addresses = new Geocoder(context, Locale.SIMPLIFIED_CHINESE)
                            .getFromLocation(result.getLatitude(), result.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        Address address = addresses.get(0);
                        String city = address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
                        result.province = orEmpty(address.getAdminArea());
                        result.city = orEmpty(city);
                        result.district = orEmpty(address.getSubLocality());
                        result.address = orEmpty(address.getAddressLine(0));
                    }
                } catch (IOException e) {
                    // No address service: the location is reported without an address.
                }
                report(result);
            }
        }).start();
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        stopLocation();
    }

    private void report(final AMapLocation location) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    private static String orEmpty(String s) {
        return s != null ? s : "";
    }
}
