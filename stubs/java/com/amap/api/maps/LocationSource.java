// Stand-in for the AMap SDK's LocationSource (the SDK is not served here / needs native code): the app
// supplies positions for the "my location" layer; AMap calls activate() when that layer is switched on
// and deactivate() when it is switched off or the map is destroyed.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
