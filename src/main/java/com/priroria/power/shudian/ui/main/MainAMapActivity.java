/*
 * Implements MainMapActivity's map hooks on AMap. initMapView creates the map, and from then on
 * getMapCenter, moveMap, the marker methods and the listeners all use aMap. When the camera stops
 * moving, its target goes to requestStores. Enabling my-location makes the map call
 * locationSource.activate, which starts an AMapLocationClient. Its accepted fixes both update the
 * map's location point and reach onUserLocated. Each store marker carries its store object so that
 * a tap can call openStore. Lifecycle callbacks are forwarded to mapView, and each resume reloads
 * the order in use.
 */
package com.priroria.power.shudian.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.model.http.response.order.CommonResultDtoOfUserOrderDetailsResponseDto;
import com.priroria.power.shudian.model.http.response.order.UserOrderDetailsResponseDto;
import com.priroria.power.shudian.model.http.response.user.main.CommonResultDtoOfListOfQueryStoreDetailsByIdResponseDto;
import com.priroria.power.shudian.ui.main.find.FindAMapActivity;
import com.priroria.power.shudian.ui.order.OrderDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen on the AMap map: the stores around the map centre as markers, the order in use, the
 * banner, and the drawer with the user's pages. What it shares with MainGoogleActivity (the drawer,
 * the banner, the buttons, the scan steps) is in MainMapActivity.
 */
public class MainAMapActivity extends MainMapActivity {

    // The views both screens have are declared in MainMapActivity; the binding sets them too.
    @BindView(R.id.iv_overlay_tip)
    TextView tvOverlayTip;
    // 当前订单
    @BindView(R.id.rl_main_order)
    RelativeLayout rlOrder;
    /**
     * Store name of the order in use, filled in showUsingOrder.
     */
    @BindView(R.id.tv_main_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_main_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_main_order_amount)
    TextView tvOrderAmount;
    /**
     * Shows the device serial of the order in use.
     */
    @BindView(R.id.tv_main_order_device)
    TextView tvOrderDevice;

    // 地图相关
    private MapView mapView;
    /**
     * Null until initMap runs from initMapView. getMapCenter, moveMap and addStoreMarker must not
     * be called before that.
     */
    private AMap aMap;
    /**
     * Owned by this activity: addStoreMarker appends to it, and clearStoreMarkers removes every
     * marker from the map and empties it.
     */
    private final List<Marker> storeMarkers = new ArrayList<>();
    /**
     * Set by activate and cleared by deactivate. While it is null, locationListener drops every
     * fix.
     */
    LocationSource.OnLocationChangedListener locationChangedListener;
    /**
     * Created lazily in activate and destroyed and nulled in deactivate, so at most one client
     * exists at a time.
     */
    AMapLocationClient locationClient;
    /**
     * Built together with the client in activate. It is not reset by deactivate, but the next
     * activate replaces it.
     */
    AMapLocationClientOption locationOption;

    // 使用中的订单
    private UserOrderDetailsResponseDto usingOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_amap;
    }

    @Override
    protected void injectComponent() {
        // Must inject this exact class so that its bound views and presenter get filled.
        getActivityComponent().injectMainAMapActivity(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // 使用中的订单
        rlOrder.setOnClickListener(v -> {
            // usingOrder is null when the last result had no order, so a tap then does nothing.
            if (usingOrder != null) {
                // OrderDetailsActivity receives the order's serial under the "orderSn" extra.
                startActivity(new Intent(context, OrderDetailsActivity.class).putExtra("orderSn", usingOrder.getOrderSn()));
            }
        });
        // The panel starts hidden and is shown only once showUsingOrder finds an order.
        rlOrder.setVisibility(View.GONE);
    }

    @Override
    protected void initMapView() {
        // The view id must match the one in activity_main_amap.
        mapView = findViewById(R.id.amap);
        // The MapView must receive onCreate before the map is asked for.
        mapView.onCreate(savedInstanceState);
        initMap();
    }

    private void initMap() {
        aMap = mapView.getMap(); // 获取地图
        // Instant move, with no animation, to the shared DEFAULT_ZOOM level.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(DEFAULT_ZOOM));
        // 隐藏放大缩小按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Every camera stop asks for the stores around the new centre.
        aMap.setOnCameraChangeListener(cameraListener);
        // Tapping a marker hands the store it carries to openStore.
        aMap.setOnMarkerClickListener(markerListener);
        // 地图定位
        aMap.setLocationSource(locationSource);
        // The location source must be set before this, because enabling it is what makes the map
        // call activate.
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    @Override
    protected double[] getMapCenter() {
        // Reads the current camera target. Index 0 is latitude and index 1 is longitude, the same
        // order moveMap takes.
        LatLng center = aMap.getCameraPosition().target;
        return new double[]{center.latitude, center.longitude};
    }

    @Override
    protected void moveMap(double lat, double lng) {
        // Jumps without animation and resets the zoom to DEFAULT_ZOOM, whatever zoom the user had.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), DEFAULT_ZOOM));
    }

    @Override
    protected Class<?> getFindActivity() {
        // The base class uses this to open the AMap version of the find screen.
        return FindAMapActivity.class;
    }

    // 地图拖动监听
    AMap.OnCameraChangeListener cameraListener = new AMap.OnCameraChangeListener() {
        // Nothing happens while the camera is moving, which keeps store requests to one per stop.
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {

        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            // The arguments are latitude first, then longitude, taken from the stopped camera's
            // target.
            requestStores(cameraPosition.target.latitude, cameraPosition.target.longitude);
        }
    };

    // 点击站点: the store is kept as the marker's object
    AMap.OnMarkerClickListener markerListener = marker -> openStore(marker.getObject());

    LocationSource locationSource = new LocationSource() {
        @Override
        public void activate(OnLocationChangedListener onLocationChangedListener) {
            locationChangedListener = onLocationChangedListener;
            // The null check means a repeated activate only swaps in the new listener and does not
            // start a second client.
            if (locationClient == null) {
                locationClient = new AMapLocationClient(context);
                locationOption = new AMapLocationClientOption();
                // 设置定位监听
                locationClient.setLocationListener(locationListener);
                // 设置为高精度定位模式
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位参数
                locationClient.setLocationOption(locationOption);
                // 启动定位
                locationClient.startLocation();
            }
        }

        @Override
        public void deactivate() {
            locationChangedListener = null;
            if (locationClient != null) {
                // The client is stopped before it is destroyed.
                locationClient.stopLocation();
                locationClient.onDestroy();
            }
            // Clearing the field lets the next activate build a fresh client.
            locationClient = null;
        }
    };

    // 定位监听器
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Fixes are ignored while deactivated or when the error code is non-zero.
            if (locationChangedListener != null && aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                // 显示定位点
                locationChangedListener.onLocationChanged(aMapLocation);
                // Called for every accepted fix, not only the first one.
                onUserLocated(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            }
        }
    };

    @Override
    protected void clearStoreMarkers() {
        // Each marker is taken off the map before the list is emptied, so no marker is left on the
        // map untracked.
        for (Marker marker : storeMarkers) {
            marker.remove();
        }
        storeMarkers.clear();
    }

    @Override
    protected void addStoreMarker(CommonResultDtoOfListOfQueryStoreDetailsByIdResponseDto.QueryStoreDetailsByIdResponseDto store) {
        // The store's latitude and longitude must be non-null, since doubleValue is called on
        // both.
        Marker marker = aMap.addMarker(new MarkerOptions()
                .position(new LatLng(store.getLatitude().doubleValue(), store.getLongitude().doubleValue()))
                .title(store.getStoreName())
                .snippet(store.getAddress()));
        // Storing the store on the marker is what lets markerListener get it back through
        // getObject.
        marker.setObject(store);
        storeMarkers.add(marker);
    }

    /**
     * 展示使用中的订单, or hide the panel when there is none
     */
    @Override
    public void showUsingOrder(CommonResultDtoOfUserOrderDetailsResponseDto result) {
        // A non-zero code counts as no order even if data is present, which hides the panel and
        // makes taps do nothing.
        usingOrder = result.getCode() == 0 ? result.getData() : null;
        if (usingOrder != null) {
            rlOrder.setVisibility(View.VISIBLE);
            tvOrderName.setText(usingOrder.getStoreName());
            // deviceType 0 selects the charge title, and any other value selects the line title.
            tvOrderType.setText(getString(usingOrder.getDeviceType() == 0 ? R.string.order_title_charge : R.string.order_title_line));
            // A null amount shows the company string followed by "0". Otherwise the double is
            // appended, so an amount of 3 shows as "3.0" and 3.5 as "3.5".
            tvOrderAmount.setText(usingOrder.getAmount() == null ? (getString(R.string.company) + "0") : (getString(R.string.company) + usingOrder.getAmount().doubleValue()));
            tvOrderDevice.setText(usingOrder.getDeviceSn());
        } else {
            rlOrder.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the map after the activity, the reverse of the order used in onPause.
        mapView.onResume();
        // Rebound on every return, so user data changed on another screen is shown.
        bindUser();
        //请求使用中的订单
        presenter.loadUsingOrder();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity, mirroring onResume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map writes its state into the same bundle after the activity has written its own.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map deactivates the location source, which stops the location client.
        mapView.onDestroy();
        // The map is torn down first, while the activity is still alive.
        super.onDestroy();
    }
}
