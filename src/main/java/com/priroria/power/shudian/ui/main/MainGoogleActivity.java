package com.priroria.power.shudian.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.model.http.response.order.CommonResultDtoOfUserOrderDetailsResponseDto;
import com.priroria.power.shudian.model.http.response.user.main.CommonResultDtoOfListOfQueryStoreDetailsByIdResponseDto;
import com.priroria.power.shudian.ui.main.find.FindGoogleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen on the Google map: the stores around the map centre as markers, the banner, and the
 * drawer with the user's pages; unlike MainAMapActivity it has no panel for the order in use. The
 * user's position comes from Android's LocationManager. What it shares with MainAMapActivity (the
 * drawer, the banner, the buttons, the scan steps) is in MainMapActivity.
 */
public class MainGoogleActivity extends MainMapActivity {

    // 地图相关; the views are declared in MainMapActivity and set by the binding
    private MapView mapView;
    private GoogleMap googleMap;
    private final List<Marker> storeMarkers = new ArrayList<>();
    LocationManager locationManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_google;
    }

    @Override
    protected void injectComponent() {
        getActivityComponent().injectMainGoogleActivity(this);
    }

    @Override
    protected void initMapView() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        mapView = findViewById(R.id.google_map);
        // The MapView must receive onCreate before the map is asked for.
        mapView.onCreate(savedInstanceState);
        // The GoogleMap arrives asynchronously; the buttons wait for it.
        mapView.getMapAsync(this::initMap);
    }

    private void initMap(GoogleMap map) {
        googleMap = map; // 获取地图
        googleMap.moveCamera(CameraUpdateFactory.zoomTo(DEFAULT_ZOOM));
        // 隐藏放大缩小按钮
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        // Every camera stop asks for the stores around the new centre.
        googleMap.setOnCameraIdleListener(cameraListener);
        googleMap.setOnMarkerClickListener(markerListener);
        // 地图定位
        startLocation();
    }

    @Override
    protected double[] getMapCenter() {
        if (googleMap == null) {
            return null;
        }
        LatLng center = googleMap.getCameraPosition().target;
        return new double[]{center.latitude, center.longitude};
    }

    @Override
    protected void moveMap(double lat, double lng) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), DEFAULT_ZOOM));
    }

    @Override
    protected Class<?> getFindActivity() {
        return FindGoogleActivity.class;
    }

    // 地图拖动监听
    GoogleMap.OnCameraIdleListener cameraListener = new GoogleMap.OnCameraIdleListener() {
        @Override
        public void onCameraIdle() {
            LatLng target = googleMap.getCameraPosition().target;
            requestStores(target.latitude, target.longitude);
        }
    };

    // 点击站点: the store is kept as the marker's tag
    GoogleMap.OnMarkerClickListener markerListener = marker -> openStore(marker.getTag());

    // 定位: the last known fix first, then updates, from GPS and network
    @SuppressLint("MissingPermission")
    private void startLocation() {
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!locationManager.getAllProviders().contains(provider)) {
                continue;
            }
            locationManager.requestLocationUpdates(provider, 2000, 0f, locationListener);
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) {
                locationListener.onLocationChanged(last);
            }
        }
    }

    // 定位监听器
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onUserLocated(location.getLatitude(), location.getLongitude());
        }
    };

    @Override
    protected void clearStoreMarkers() {
        for (Marker marker : storeMarkers) {
            marker.remove();
        }
        storeMarkers.clear();
    }

    @Override
    protected void addStoreMarker(CommonResultDtoOfListOfQueryStoreDetailsByIdResponseDto.QueryStoreDetailsByIdResponseDto store) {
        Marker marker = googleMap.addMarker(new MarkerOptions()
                .position(new LatLng(store.getLatitude().doubleValue(), store.getLongitude().doubleValue()))
                .title(store.getStoreName())
                .snippet(store.getAddress()));
        marker.setTag(store);
        storeMarkers.add(marker);
    }

    /**
     * This screen has no panel for the order in use and does not ask for it.
     */
    @Override
    public void showUsingOrder(CommonResultDtoOfUserOrderDetailsResponseDto result) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        bindUser();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        locationManager.removeUpdates(locationListener);
        mapView.onDestroy();
        super.onDestroy();
    }
}
