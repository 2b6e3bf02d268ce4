// Stand-in for the AMap location SDK's AMapLocationClientOption (the SDK is not served here / needs
// native code): keeps the location mode; AMapLocationClient picks Android's providers from it
// (Hight_Accuracy: GPS and network, Device_Sensors: GPS, Battery_Saving: network).
package com.amap.api.location;

public class AMapLocationClientOption {
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
        return this;
    }

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }
}
