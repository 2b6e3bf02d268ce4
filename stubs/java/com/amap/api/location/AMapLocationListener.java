// Stand-in for the AMap location SDK's AMapLocationListener (the SDK is not served here / needs native
// code): receives each fix (or error) from AMapLocationClient on the main thread.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
