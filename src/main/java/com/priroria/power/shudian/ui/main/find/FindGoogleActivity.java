/*
 * Keeps a search center in centerLat/centerLng. It starts from the launching intent, is replaced
 * by the first location fix, and is moved by a successful text search. Nearby-place queries reach
 * the presenter through requestNearPlaces, and showNearPlaces fills one adapter shared by both
 * lists; it replaces the items when page is 1 and appends otherwise. A separate selected point
 * follows the map center when the camera stops and is overwritten when a listed place is tapped.
 * The GoogleMap arrives asynchronously, so location tracking starts in initMap, and the MapView is
 * forwarded the activity's lifecycle calls.
 */
package com.priroria.power.shudian.ui.main.find;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.priroria.commons.helper.CoordinateConverter;
import com.priroria.commons.helper.DisplayHelper;
import com.priroria.commons.widget.MenuRecyclerLayout;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.app.AppConfig;
import com.priroria.power.shudian.base.BaseActivity;
import com.priroria.power.shudian.model.http.response.user.map.QueryNearPlaceResponseDto;
import com.priroria.power.shudian.mvp.contract.NearbyPlaceContract;
import com.priroria.power.shudian.presenter.NearPlacePresenter;
import com.priroria.power.shudian.ui.main.find.nearby.NearbyPlaceAdapter;
import com.priroria.power.shudian.util.ToastHelper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Google-map twin of FindAMapActivity: picks a point either by dragging the map or by geocoded text
 * search, lists nearby places around it, and returns the chosen position as "Lat"/"Lng" extras with
 * RESULT_OK. Location comes from Android's LocationManager and geocoding from android.location.Geocoder.
 */
public class FindGoogleActivity extends BaseActivity<NearPlacePresenter> implements
        NearbyPlaceContract.View {

    /**
     * True while the search panel is open. adjustMapHeight then gives the map a third of the
     * height instead of half.
     */
    private boolean  secondDialog = false;
    // 地图相关
    private MapView mapView;
    @BindView(R.id.iv_arrow_bottom)
    ImageView          ivArrowBottom;
    @BindView(R.id.dialog_amap_find_first)
    LinearLayout       llDialogFirst;
    @BindView(R.id.dialog_amap_find_second)
    LinearLayout       llDialogSecond;
    @BindView(R.id.et_second_find)
    EditText           etSecondFind;
    @BindView(R.id.tv_second_find)
    TextView           tvSecondFind;
    // 初始化
    private GoogleMap             googleMap; // 维护GoogleMap对象
    /**
     * Center used for paging, refreshing and the tv_find_finish result, and the point the
     * camera-idle check measures from. It is set from the intent, the first fix, or a search.
     */
    private double                centerLat; // 搜索中心经纬度
    private double                centerLng;
    @BindView(R.id.ll_find)
    LinearLayout             llDialogFind;          // 搜索入口
    @BindView(R.id.tv_find_complete)
    TextView                 tvComplete;            // 以此处完成选点
    @BindView(R.id.tv_find_finish)
    TextView                 tvFinish;              // 以此处完成选点
    // 地理编码搜索
    private Geocoder              geocoder;              // 地理编码对象
    /**
     * Result of the latest geocode. It is set to null on each text change, so the search button
     * and the IME action only act once the geocode for the current text has found a place.
     */
    private LatLng                searchPoint;           //搜索点的经纬度
    // 搜索返回
    QueryNearPlaceResponseDto     nearPlaceResponse;      // 附近网点
    // 地图选点
    @BindView(R.id.mr_first_list)
    MenuRecyclerLayout       mrFirstList;     // 选点网点点列表
    // 搜索选点
    @BindView(R.id.mr_second_list)
    MenuRecyclerLayout       mrSecondList;    // 搜索网点点列表
    // 地图选点和搜索选点共用一个网点列表
    NearbyPlaceAdapter        nearPlaceAdapter;// 网点适配器
    // 其他
    private double                selectedLat;           // 选点经纬度
    private double                selectedLng;
    /**
     * Adapter row last tapped, or -1 for none. It is reset whenever a first page replaces the
     * list.
     */
    private int                   selectedPosition = -1;
    /**
     * Cleared by the first location fix, so only that fix sets the center and sends the initial
     * query.
     */
    private boolean               firstLocate      = true;
    /**
     * One page counter shared by both lists and every query path. A value of 1 makes
     * showNearPlaces replace the list; a higher value makes it append.
     */
    private int                   page             = 1;
    private int                   pageSize         = 5;
    @BindView(R.id.rl_map)
    RelativeLayout          rlMap;                     // 根据对话框高度改变地图高度

    /**
     * The launching intent is reused as the result intent, so any extras it arrived with are
     * returned along with Lat and Lng.
     */
    private Intent intent;
    /**
     * Latest fix from the location listener, used as the locate button's target. It stays 0.0
     * until the first fix.
     */
    private double locationLat;
    private double locationLng;
    /**
     * Compared against the distance in kilometres with a strict greater-than, so the move must
     * exceed 2 km.
     */
    private static final int    SEARCH_RADIUS_KM  = 2;     // 拖动超过2000米才重新查询
    private static final int    DEFAULT_ZOOM      = 15;
    /**
     * The search path sends this screen's own map type (2, Google), as FindAMapActivity sends 1.
     */
    private static final int    MAP_TYPE_GOOGLE   = 2;
    @BindView(R.id.iv_find_location)
    ImageView             ivFindLocation;

    LocationManager locationManager;

    // 地理编码搜索回调: only the first match is used
    private void onGeocoded(List<Address> addresses) {
        // An empty or null list, or a null first entry, counts as no match. In that case
        // searchPoint is left unchanged, which is null after a text change, and a toast is shown.
        if (addresses != null && addresses.size() > 0 && addresses.get(0) != null) {
            searchPoint = new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
        } else {
            ToastHelper.showShortToast(getString(R.string.toast_find));
        }
    }

    /**
     * From API 33 (TIRAMISU) the listener form runs asynchronously, and its result is posted back
     * with runOnUiThread. Older versions use the blocking call on the calling thread. A geocoder
     * error or an IOException is handled as no match. At most one result is requested.
     */
    private void geocode(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocationName(text, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    runOnUiThread(() -> onGeocoded(addresses));
                }

                @Override
                public void onError(String errorMessage) {
                    runOnUiThread(() -> onGeocoded(null));
                }
            });
        } else {
            try {
                onGeocoded(geocoder.getFromLocationName(text, 1));
            } catch (IOException e) {
                onGeocoded(null);
            }
        }
    }

    // 地图拖动监听
    GoogleMap.OnCameraIdleListener cameraListener = new GoogleMap.OnCameraIdleListener() {
        @Override
        public void onCameraIdle() {

            // The resting map center always becomes the selected point, even when no new query
            // follows.
            selectedLat = getMapCenter().latitude;
            selectedLng = getMapCenter().longitude;
            LatLngBounds latLngBounds = googleMap.getProjection().getVisibleRegion().latLngBounds;

            // A query is considered only once the last search center has left the visible region.
            if (!latLngBounds.contains(new LatLng(centerLat, centerLng))) {
                double distance = distanceMeters(centerLat, centerLng, selectedLat,
                        selectedLng);

                // Example: a point 2,500 m from the center gives 2.5 > 2 and sends a query; 1,800
                // m gives 1.8 and does not.
                if ((distance / 1000) > SEARCH_RADIUS_KM) {
                    // A new area starts at the first page.
                    page = 1;
                    // The query is made around the new map center, using the map type code read
                    // from AppConfig.
                    requestNearPlaces(selectedLat, selectedLng,
                            Integer.parseInt(AppConfig.mapTypeCode), null, page, pageSize);
                }
            }
        }
    };

    @SuppressLint("CheckResult")
    private void setupSearch() {

        // textChanges emits the current text on subscribe, so the empty field starts the button on
        // the finish label. Each later change geocodes the whole text again.
        RxTextView.textChanges(etSecondFind)
                .subscribe(charSequence -> {
                    if (charSequence.length() > 0) {
                        tvSecondFind.setText(getString(R.string.find));
                        // The point of earlier text no longer applies until this geocode returns.
                        searchPoint = null;
                        // 地理编码
                        geocode(charSequence.toString());
                    } else {
                        tvSecondFind.setText(getString(R.string.finish));
                    }
                });


        // throttleFirst passes the first click and drops any further clicks for the next 2
        // seconds.
        RxView.clicks(tvSecondFind)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(object -> {
                    // The button's current label selects the action. The find label searches; the
                    // finish label closes the search panel.
                    if (tvSecondFind.getText().toString().equals(getString(R.string.find))) {

                        if (searchPoint != null) {
                            // A searched place starts at the first page.
                            page = 1;
                            // A search queries around the found place, moves the camera there at
                            // DEFAULT_ZOOM, and makes it the new search center, so paging,
                            // refreshing and tv_find_finish use it.
                            requestNearPlaces(searchPoint.latitude, searchPoint.longitude
                                    , MAP_TYPE_GOOGLE, null, page, pageSize);
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(searchPoint, DEFAULT_ZOOM));
                            centerLat = searchPoint.latitude;
                            centerLng = searchPoint.longitude;
                        } else {
                            ToastHelper.showShortToast(getString(R.string.toast_find));
                        }

                    } else {
                        // Same panel switch as the arrow button in onClick.
                        secondDialog = false;
                        llDialogFirst.setVisibility(View.VISIBLE);
                        llDialogSecond.setVisibility(View.GONE);
                        adjustMapHeight(secondDialog);
                    }
                });

        // The IME search action is consumed (true) only when a search was actually made. Every
        // other case returns false, so the editor's default handling runs.
        etSecondFind.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(etSecondFind.getText())) {

                    if (searchPoint != null) {
                        page = 1;
                        requestNearPlaces(searchPoint.latitude, searchPoint.longitude
                                , MAP_TYPE_GOOGLE, null, page, pageSize);
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(searchPoint, DEFAULT_ZOOM));
                        centerLat = searchPoint.latitude;
                        centerLng = searchPoint.longitude;
                        hideKeyboard(etSecondFind);
                        return true;
                    } else {
                        ToastHelper.showShortToast(getString(R.string.toast_find));
                    }

                }
            }
            return false;
        });
    }


    /**
     * Called by getMapAsync once the map is ready. Location tracking starts only here, after
     * googleMap is set.
     */
    private void initMap(GoogleMap map) {

        googleMap = map;

        // The camera starts at the intent's center, which is 0,0 when the extras were missing.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(centerLat,
                centerLng), DEFAULT_ZOOM));

        // 隐藏放大缩小按钮
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        // 地图拖动监听
        googleMap.setOnCameraIdleListener(cameraListener);

        // 地图定位
        startLocation();
    }

    /**
     * 点击搜索时 动态改变上部高度
     */
    private void adjustMapHeight(boolean isClick) {
        // Screen height plus status-bar height, halved when the panel is closed and divided by
        // three when it is open, using integer division. Example: 1920 + 72 = 1992 gives 996 or
        // 664 pixels.
        int mapHeight = DisplayHelper.getScreenHeight(context) + DisplayHelper.getStatusBarHeight(context);

        ViewGroup.LayoutParams layoutParams = rlMap.getLayoutParams();
        layoutParams.height = isClick ? mapHeight / 3 : mapHeight / 2;
        rlMap.setLayoutParams(layoutParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_google_find;
    }


    @Override
    protected void injectComponent() {
        getActivityComponent().injectFindGoogleActivity(this);
    }

    @Override
    protected void initViews() {

        // A single adapter serves both lists, so both lists show the same places and the same
        // selection.
        nearPlaceAdapter = new NearbyPlaceAdapter(context);
        geocoder = new Geocoder(context);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        mapView = findViewById(R.id.google_map);
        // MapView needs the activity's lifecycle calls forwarded, starting with onCreate before
        // getMapAsync. onResume, onPause and onDestroy below continue this.
        mapView.onCreate(savedInstanceState);
        intent = getIntent();
        // Missing extras give 0.0 for both coordinates.
        centerLat = intent.getDoubleExtra("Lat", 0.0);
        centerLng = intent.getDoubleExtra("Lng", 0.0);

        // 初始化地图: the GoogleMap arrives asynchronously
        mapView.getMapAsync(this::initMap);
        // 初始化地图高度
        adjustMapHeight(secondDialog);

        // 可下拉刷新的网点列表
        nearPlaceAdapter.setLayoutId(R.layout.item_find);
        mrFirstList.setAdapter(nearPlaceAdapter);
        mrSecondList.setAdapter(nearPlaceAdapter);

        // Scrolling to the end asks for the next page around centerLat/centerLng, and
        // showNearPlaces appends it because page is above 1.
        mrFirstList.addOnScrollListener(() -> {
            page++;

            requestNearPlaces(centerLat, centerLng,
                    Integer.parseInt(AppConfig.mapTypeCode), null, page,
                    pageSize);
        });
        // Pull-to-refresh restarts at page 1, which replaces the list and clears the selection.
        mrFirstList.setOnRefreshListener(() -> {
            page = 1;

            requestNearPlaces(centerLat, centerLng,
                    Integer.parseInt(AppConfig.mapTypeCode), null, page,
                    pageSize);
        });
        mrSecondList.addOnScrollListener(() -> {
            page++;

            requestNearPlaces(centerLat, centerLng,
                    Integer.parseInt(AppConfig.mapTypeCode), null, page,
                    pageSize);
        });
        mrSecondList.setOnRefreshListener(() -> {
            page = 1;

            requestNearPlaces(centerLat, centerLng,
                    Integer.parseInt(AppConfig.mapTypeCode), null, page,
                    pageSize);
        });

        // 选中网点后记录其经纬度
        nearPlaceAdapter.setOnItemClickListener((position, item) -> {
            // Tapping the row that is already selected does nothing.
            if (selectedPosition == position) {
                return;
            }
            selectedPosition = position;
            nearPlaceAdapter.selectPosition(selectedPosition);
            QueryNearPlaceResponseDto.QueryNearPlaceData data = (QueryNearPlaceResponseDto
                    .QueryNearPlaceData) item;
            // A tapped place overwrites the map-center point that tv_find_complete returns, until
            // the next camera idle replaces it.
            selectedLat = data.getLatitude();
            selectedLng = data.getLongitude();
        });

        // 搜索输入与按钮监听
        setupSearch();

    }

    @OnClick({R.id.tv_find_complete, R.id.tv_find_finish, R.id.iv_arrow_bottom, R.id.ll_find,
            R.id.iv_find_location})
    public void onClick(View view) {
        // Reached through the view binding for the five ids listed in @OnClick.
        switch (view.getId()) {
            // Closing the search panel shows the first panel and restores the map to half height.
            case R.id.iv_arrow_bottom:
                secondDialog = false;
                llDialogFirst.setVisibility(View.VISIBLE);
                llDialogSecond.setVisibility(View.GONE);

                adjustMapHeight(secondDialog);
                break;

            // locationLat/locationLng stay 0.0 until the first successful fix.
            case R.id.iv_find_location:
                // googleMap stays null until getMapAsync delivers it, so an earlier tap does
                // nothing.
                if (googleMap != null) {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng
                            (locationLat, locationLng), DEFAULT_ZOOM));
                }
                break;

            // Shows the search panel without hiding the first one, and shrinks the map to a third.
            case R.id.ll_find:
                secondDialog = true;
                llDialogSecond.setVisibility(View.VISIBLE);
                adjustMapHeight(secondDialog);
                break;

            // Returns the selected point. That is the map center at the last camera idle or the
            // last tapped place, or 0.0 for both if neither has happened.
            case R.id.tv_find_complete:
                // 以此处完成选点
                setResult(RESULT_OK, intent.putExtra("Lat", selectedLat)
                        .putExtra("Lng", selectedLng));
                finish();
                break;

            // Returns the search center instead of the selected point.
            case R.id.tv_find_finish:
                // 以此处完成选点
                setResult(RESULT_OK, intent.putExtra("Lat", centerLat)
                        .putExtra("Lng", centerLng));
                finish();
                break;
        }
    }

    // 定位: the last known fix first, then updates, from GPS and network
    @SuppressLint("MissingPermission")
    private void startLocation() {
        // GPS and network are both used where the device has them. A missing provider is skipped,
        // so requestLocationUpdates is never called for it.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!locationManager.getAllProviders().contains(provider)) {
                continue;
            }
            // Updates come at most every 2000 ms, with no minimum distance.
            locationManager.requestLocationUpdates(provider, 2000, 0f, locationListener);
            // A cached fix is passed to the listener at once, so the first query need not wait for
            // a new fix. When both providers supply one, firstLocate keeps the second from moving
            // the center again.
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
            // Every fix updates the locate button's target, even after the first.
            locationLat = location.getLatitude();
            locationLng = location.getLongitude();

            // Only the first fix becomes the search center and triggers the initial query.
            if (firstLocate) {
                centerLat = location.getLatitude(); // 初始定位搜索
                centerLng = location.getLongitude();
                firstLocate = false;
                // Uses the current page, which is 1 unless a list was scrolled before the first
                // fix arrived.
                requestNearPlaces(centerLat, centerLng,
                        Integer.parseInt(AppConfig.mapTypeCode), null, page,
                        pageSize);
            }
        }
    };

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService
                (Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 请求网点 更新 listView
     */
    private void requestNearPlaces(double latitude, double longitude, int mapType,
                                   String address,
                                   int page, int pageSize) {
        // Both coordinates pass through CoordinateConverter.convert before reaching the presenter.
        // Every call in this class passes a null address.
        presenter.queryNearPlace(
                CoordinateConverter.convert(latitude),
                CoordinateConverter.convert(longitude),
                mapType,
                address,
                page,
                pageSize
        );
    }

    // 返回两个坐标之间的距离，单位为米
    private static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        float[] result = new float[1];
        // distanceBetween writes the distance in metres into result[0] as a float.
        Location.distanceBetween(lat1, lng1, lat2, lng2, result);
        return result[0];
    }

    // 获取地图中间坐标
    public LatLng getMapCenter() {

        // The center is the view's x/y position plus half its width and height. Example: a view at
        // 0,0 that is 1080 by 996 gives the screen point 540, 498, which the projection turns into
        // a LatLng.
        int left = mapView.getLeft();
        int top = mapView.getTop();
        int right = mapView.getRight();
        int bottom = mapView.getBottom();

        // 地图中心的屏幕坐标
        int x = (int) (mapView.getX() + (right - left) / 2);
        int y = (int) (mapView.getY() + (bottom - top) / 2);

        // 获取经纬度坐标
        return googleMap.getProjection().fromScreenLocation(new Point(x, y));
    }

    @Override
    public void showNearPlaces(QueryNearPlaceResponseDto response) {
        // A null response changes no items and updates only the first list's empty indicator.
        if (response != null) {
            nearPlaceResponse = response;

            // page decides between replacing and appending, so it must still hold the value used
            // by the request this response answers.
            if (page == 1) {
                nearPlaceAdapter.setItems(response.getDatas());
                // A replaced list has no selected row yet.
                selectedPosition = -1;
            } else {
                nearPlaceAdapter.appendItems(response.getDatas());
            }
            // 展示提示
            mrFirstList.setNoVisibility(nearPlaceAdapter.getItemCount() == 0);
            mrFirstList.setRefreshing(false);

            mrSecondList.setNoVisibility(nearPlaceAdapter.getItemCount() == 0);
            mrSecondList.setRefreshing(false);
        } else {
            mrFirstList.setNoVisibility(nearPlaceAdapter.getItemCount() == 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Location updates are removed before the map and the activity are destroyed, so the
        // listener is no longer called afterwards.
        locationManager.removeUpdates(locationListener);
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 处理返回键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every back key event is consumed; leaving goes through tv_find_complete or tv_find_finish.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
