// Stand-in for the AMap location SDK's AMapLocationListener (com.amap.api.location, not served by
// any registry): receives the result of AMapLocationClient.startLocation().
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation amapLocation);
}
