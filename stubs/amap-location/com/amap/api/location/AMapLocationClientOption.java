// Stand-in for the AMap location SDK's AMapLocationClientOption (com.amap.api.location, not served
// by any registry): the options the app sets. The stand-in client reports once, whatever they are.
package com.amap.api.location;

public class AMapLocationClientOption {

    /** The SDK's own spelling; only the mode the app uses. */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private AMapLocationMode locationMode;
    private long interval;

    public void setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }
}
