// Stand-in for Google Maps' (Play services) OnMapReadyCallback (not served here / needs Play services):
// receives the GoogleMap from MapView.getMapAsync().
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
