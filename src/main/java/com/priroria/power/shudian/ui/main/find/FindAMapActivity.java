/*
 * Lets the user pick a place on an AMap map and returns it to the caller as Lat and Lng extras on
 * the launching intent. The map opens at the coordinates passed in, and the location source starts
 * the AMap location client. The first fix re-centres the search and asks the presenter for nearby
 * places; later queries come from dragging the map far enough, the lists' refresh and scroll
 * callbacks, or an address search. Geocoded search text lands in searchPoint, which the find
 * button or the keyboard's search action uses to move the camera and query. showNearPlaces reads
 * the shared page field to replace or append items in the one adapter both lists display.
 */
package com.priroria.power.shudian.ui.main.find;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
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
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.priroria.commons.helper.CoordinateConverter;
import com.priroria.commons.helper.DisplayHelper;
import com.priroria.commons.widget.MenuRecyclerLayout;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.app.AppConfig;
import com.priroria.power.shudian.base.BaseActivity;
import com.priroria.power.shudian.mvp.contract.NearbyPlaceContract;
import com.priroria.power.shudian.presenter.NearPlacePresenter;
import com.priroria.power.shudian.model.http.response.user.map.QueryNearPlaceResponseDto;
import com.priroria.power.shudian.ui.main.find.nearby.NearbyPlaceAdapter;
import com.priroria.power.shudian.util.ToastHelper;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;

import java.util.concurrent.TimeUnit;

public class FindAMapActivity extends BaseActivity<NearPlacePresenter> implements
        NearbyPlaceContract.View {

    /**
     * True while the search dialog is shown. It is passed to adjustMapHeight, which then gives the
     * map a third of the screen instead of half.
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
    private AMap                  aMap; // 维护AMap对象
    /**
     * The point the list is queried around: first the launch extras, then the first location fix,
     * then each searched place. The scroll and refresh callbacks page around it.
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
    private GeocodeSearch         geocodeSearch;         // 地理编码对象
    /**
     * The geocoded point for the current search text, or null until geocodeListener answers for
     * that text.
     */
    private LatLonPoint           searchPoint;           //搜索点的经纬度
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
     * Adapter index of the highlighted place. -1 means none, so the first tap on any row is
     * accepted.
     */
    private int                   selectedPosition = -1;
    /**
     * Ensures only the first successful location fix moves the centre and starts a query.
     */
    private boolean               firstLocate      = true;
    /**
     * One-based page of the shared list. showNearPlaces replaces the list when page is 1 and
     * appends otherwise, so page must be set before each request.
     */
    private int                   page             = 1;
    /**
     * Number of places requested per page.
     */
    private int                   pageSize         = 5;
    @BindView(R.id.rl_map)
    RelativeLayout          rlMap;                     // 根据对话框高度改变地图高度

    private String city;
    /**
     * The launching intent, reused as the result, so its other extras go back to the caller as
     * well.
     */
    private Intent intent;
    /**
     * Last successful location fix, used by the locate button. Both values stay 0.0 until a fix
     * arrives.
     */
    private double locationLat;
    private double locationLng;
    /**
     * Compared against metres divided by 1000. A drag of 2500 m (2.5 km) re-queries; one of 1800 m
     * (1.8 km) does not.
     */
    private static final int    SEARCH_RADIUS_KM  = 2;     // 拖动超过2000米才重新查询
    private static final int    DEFAULT_ZOOM      = 15;
    @BindView(R.id.iv_find_location)
    ImageView             ivFindLocation;
    // 地理编码搜索回调
    GeocodeSearch.OnGeocodeSearchListener geocodeListener = new
            GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

                }

                // Only the first address is used. A null or empty result shows a toast and leaves
                // searchPoint null.
                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                            && geocodeResult.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        if (address != null) {
                            searchPoint = address.getLatLonPoint();
                        } else {
                            ToastHelper.showShortToast(getString(R.string.toast_find));
                        }
                    } else {
                        ToastHelper.showShortToast(getString(R.string.toast_find));
                    }
                }
            };

    // 地图拖动监听
    AMap.OnCameraChangeListener cameraListener = new AMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {

        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {

            // selectedLat and selectedLng follow the map centre after every drag. tv_find_complete
            // therefore returns where the map was last left, unless a list item is picked
            // afterwards.
            selectedLat = getMapCenter().latitude;
            selectedLng = getMapCenter().longitude;
            // While the current search centre is still on screen, no query is sent, however far
            // the map moved.
            LatLngBounds latLngBounds = aMap.getProjection().getVisibleRegion().latLngBounds;

            // Only selectedLat and selectedLng change in this listener. centerLat and centerLng
            // keep the last searched or first-fix centre.
            if (!latLngBounds.contains(new LatLng(centerLat, centerLng))) {
                double distance = distanceMeters(centerLat, centerLng, selectedLat,
                        selectedLng);

                if ((distance / 1000) > SEARCH_RADIUS_KM) {
                    // AppConfig.mapTypeCode must be a decimal integer string, otherwise parseInt
                    // throws NumberFormatException. A new area starts at the first page.
                    page = 1;
                    requestNearPlaces(selectedLat, selectedLng,
                            Integer.parseInt(AppConfig.mapTypeCode), null, page, pageSize);
                }
            }
        }
    };

    /**
     * Set while the map's location source is active. locationListener treats null as inactive and
     * ignores fixes.
     */
    LocationSource.OnLocationChangedListener locationChangedListener;
    AMapLocationClient                       locationClient;
    AMapLocationClientOption                 locationOption;

    /**
     * Must run after initMap, because the text-change handler calls geocodeSearch, which initMap
     * creates.
     */
    @SuppressLint("CheckResult")
    private void setupSearch() {

        // RxBinding emits the current text on subscribe, so the button starts with the finish
        // label while the field is empty.
        RxTextView.textChanges(etSecondFind)
                .subscribe(charSequence -> {
                    // The button label doubles as its mode: find while there is text, finish when
                    // the field is empty. The click handler below compares against these strings.
                    if (charSequence.length() > 0) {
                        tvSecondFind.setText(getString(R.string.find));
                        // The point of earlier text no longer applies until this geocode returns.
                        searchPoint = null;
                        // 地理编码
                        GeocodeQuery query = new GeocodeQuery(charSequence.toString(), "");
                        // Each text change sends a new asynchronous query, and geocodeListener
                        // stores its answer in searchPoint.
                        geocodeSearch.getFromLocationNameAsyn(query);
                    } else {
                        tvSecondFind.setText(getString(R.string.finish));
                    }
                });


        // throttleFirst passes the first click and ignores others for the next two seconds.
        RxView.clicks(tvSecondFind)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(object -> {
                    if (tvSecondFind.getText().toString().equals(getString(R.string.find))) {

                        // searchPoint is filled asynchronously by geocodeListener and cleared when
                        // the text changes, so it belongs to the current text.
                        if (searchPoint != null) {
                            // mapType is fixed to 1 here instead of being read from
                            // AppConfig.mapTypeCode. A searched place starts at the first page.
                            page = 1;
                            requestNearPlaces(searchPoint.getLatitude(), searchPoint.getLongitude()
                                    , 1, null, page, pageSize);
                            aMap.moveCamera(CameraUpdateFactory
                                    .newLatLngZoom(new LatLng(searchPoint.getLatitude(),
                                                    searchPoint.getLongitude()),
                                            DEFAULT_ZOOM));
                            centerLat = searchPoint.getLatitude();
                            centerLng = searchPoint.getLongitude();
                        } else {
                            ToastHelper.showShortToast(getString(R.string.toast_find));
                        }

                    } else {
                        // In finish mode the button closes the search dialog and restores the
                        // half-screen map.
                        secondDialog = false;
                        llDialogFirst.setVisibility(View.VISIBLE);
                        llDialogSecond.setVisibility(View.GONE);
                        adjustMapHeight(secondDialog);
                    }
                });

        // Handles the keyboard's search action like the find button, and also hides the keyboard.
        etSecondFind.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(etSecondFind.getText())) {

                    if (searchPoint != null) {
                        page = 1;
                        requestNearPlaces(searchPoint.getLatitude(), searchPoint.getLongitude()
                                , 1, null, page, pageSize);
                        aMap.moveCamera(CameraUpdateFactory
                                .newLatLngZoom(new LatLng(searchPoint.getLatitude(),
                                                searchPoint.getLongitude()),
                                        DEFAULT_ZOOM));
                        centerLat = searchPoint.getLatitude();
                        centerLng = searchPoint.getLongitude();
                        hideKeyboard(etSecondFind);
                        // Returns true to consume the action. Every other path returns false and
                        // leaves the action to the editor's default handling.
                        return true;
                    } else {
                        ToastHelper.showShortToast(getString(R.string.toast_find));
                    }

                }
            }
            return false;
        });
    }


    private void initMap() {

        // Reuses an existing map object instead of fetching a new one.
        if (aMap == null) {
            aMap = mapView.getMap(); // 获取地图
        }

        // The launch extras default to 0.0 when missing, so the camera then opens at latitude 0,
        // longitude 0.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(DEFAULT_ZOOM));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(centerLat,
                centerLng), DEFAULT_ZOOM));

        // 地图定位
        aMap.setLocationSource(locationSource);
        // Enabling my-location makes the map call locationSource.activate, which starts the
        // location client.
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

        // 隐藏放大缩小按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // 地图拖动监听
        aMap.setOnCameraChangeListener(cameraListener);
        // 地理编码搜索实例化
        geocodeSearch = new GeocodeSearch(context);
        // 地理编码搜索回调
        geocodeSearch.setOnGeocodeSearchListener(geocodeListener);
    }

    /**
     * 点击搜索时 动态改变上部高度
     */
    private void adjustMapHeight(boolean isClick) {
        if (isClick) {

            // Both branches start from the screen height plus the status bar height. For 1920 + 72
            // = 1992 px, integer division gives the map 664 px with the search dialog and 996 px
            // without it.
            int mapHeight = DisplayHelper.getScreenHeight(context) + DisplayHelper.getStatusBarHeight(context);

            ViewGroup.LayoutParams layoutParams = rlMap.getLayoutParams();
            layoutParams.height = mapHeight / 3;
            rlMap.setLayoutParams(layoutParams);
        } else {

            int mapHeight = DisplayHelper.getScreenHeight(context) + DisplayHelper.getStatusBarHeight(context);

            ViewGroup.LayoutParams layoutParams = rlMap.getLayoutParams();
            layoutParams.height = mapHeight / 2;
            rlMap.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_amap_find;
    }


    @Override
    protected void injectComponent() {
        getActivityComponent().injectFindAMapActivity(this);
    }

    @Override
    protected void initViews() {

        // One adapter feeds both lists, so the items, the selection and the paging are shared
        // between the two dialogs.
        nearPlaceAdapter = new NearbyPlaceAdapter(context);

        mapView = findViewById(R.id.amap);
        // savedInstanceState comes from the base class. MapView needs onCreate before initMap
        // calls getMap.
        mapView.onCreate(savedInstanceState);
        intent = getIntent();
        centerLat = intent.getDoubleExtra("Lat", 0.0);
        centerLng = intent.getDoubleExtra("Lng", 0.0);

        // 初始化地图
        initMap();
        // 初始化地图高度
        adjustMapHeight(secondDialog);

        // 可下拉刷新的网点列表
        nearPlaceAdapter.setLayoutId(R.layout.item_find);
        mrFirstList.setAdapter(nearPlaceAdapter);
        mrSecondList.setAdapter(nearPlaceAdapter);

        // Loading more advances page before the request so showNearPlaces appends the results.
        // Refresh resets page to 1 so the list is replaced.
        mrFirstList.addOnScrollListener(() -> {
            page++;

            requestNearPlaces(centerLat, centerLng,
                    Integer.parseInt(AppConfig.mapTypeCode), null, page,
                    pageSize);
        });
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
            // A repeated tap on the already selected row changes nothing.
            if (selectedPosition == position) {
                return;
            }
            selectedPosition = position;
            nearPlaceAdapter.selectPosition(selectedPosition);
            // The cast expects every adapter item to be a QueryNearPlaceData. Its coordinates
            // become the selection that tv_find_complete returns.
            QueryNearPlaceResponseDto.QueryNearPlaceData data = (QueryNearPlaceResponseDto
                    .QueryNearPlaceData) item;
            selectedLat = data.getLatitude();
            selectedLng = data.getLongitude();
        });

        // 搜索输入与按钮监听
        setupSearch();

    }

    @OnClick({R.id.tv_find_complete, R.id.tv_find_finish, R.id.iv_arrow_bottom, R.id.ll_find,
            R.id.iv_find_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow_bottom:
                // Same steps as the search button's finish mode: hide the search dialog and
                // restore the half-screen map.
                secondDialog = false;
                llDialogFirst.setVisibility(View.VISIBLE);
                llDialogSecond.setVisibility(View.GONE);

                adjustMapHeight(secondDialog);
                break;

            case R.id.iv_find_location:
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng
                        (locationLat, locationLng), DEFAULT_ZOOM));
                break;

            case R.id.ll_find:
                // Only the search dialog is shown here; the first dialog's visibility is left
                // unchanged.
                secondDialog = true;
                llDialogSecond.setVisibility(View.VISIBLE);
                adjustMapHeight(secondDialog);
                break;

            case R.id.tv_find_complete:
                // 以此处完成选点
                setResult(RESULT_OK, intent.putExtra("Lat", selectedLat)
                        .putExtra("Lng", selectedLng));
                // tv_find_complete returns selectedLat and selectedLng, the last map centre or
                // picked place. tv_find_finish returns centerLat and centerLng, the current search
                // centre.
                finish();
                break;

            case R.id.tv_find_finish:
                // 以此处完成选点
                setResult(RESULT_OK, intent.putExtra("Lat", centerLat)
                        .putExtra("Lng", centerLng));
                finish();
                break;
        }
    }


    LocationSource locationSource = new LocationSource() {
        @Override
        public void activate(OnLocationChangedListener onLocationChangedListener) {

            // The map hands over its listener here. locationListener drops fixes while that
            // listener is null.
            locationChangedListener = onLocationChangedListener;

            // The client is created once per activation. A repeated activate call while the client
            // exists only swaps the listener.
            if (locationClient == null) {
                locationClient = new AMapLocationClient(context);
                locationOption = new AMapLocationClientOption();
                // 设置定位监听
                locationClient.setLocationListener(locationListener);
                // 设置为高精度定位模式
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode
                        .Hight_Accuracy);
                //设置定位参数
                locationClient.setLocationOption(locationOption);
                // 启动定位
                locationClient.startLocation();
            }
        }


        @Override
        public void deactivate() {

            // Clearing both the listener and the client means a later activate call builds a fresh
            // client.
            locationChangedListener = null;
            if (locationClient != null) {
                locationClient.stopLocation();
                locationClient.onDestroy();
            }
            locationClient = null;
        }
    };

    // 定位监听器
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {

            // Error code 0 marks a successful fix. Failed fixes, and fixes arriving after
            // deactivate, are ignored.
            if (locationChangedListener != null && aMapLocation != null && aMapLocation
                    .getErrorCode() ==
                    0) {
                locationLat = aMapLocation.getLatitude();
                locationLng = aMapLocation.getLongitude();
                city = aMapLocation.getCity();

                // The first fix replaces the launch extras as the search centre. Its query uses
                // the current page, which is 1 unless a list has already paged.
                if (firstLocate) {
                    centerLat = aMapLocation.getLatitude(); // 初始定位搜索
                    centerLng = aMapLocation.getLongitude();
                    firstLocate = false;
                    requestNearPlaces(centerLat, centerLng,
                            Integer.parseInt(AppConfig.mapTypeCode), null, page,
                            pageSize);
                }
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
        // Coordinates pass through CoordinateConverter.convert before reaching the presenter.
        // Every call site in this class passes a null address.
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
        // Location.distanceBetween writes the distance in metres into result[0], which is returned
        // widened from float to double.
        float[] result = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, result);
        return result[0];
    }

    // 获取地图中间坐标
    public LatLng getMapCenter() {

        // The centre point is half the view's width and height, offset by its x and y position and
        // truncated to int. For example, a 1080 x 800 view at (0, 0) gives (540, 400), which the
        // projection turns into a LatLng.
        int left = mapView.getLeft();
        int top = mapView.getTop();
        int right = mapView.getRight();
        int bottom = mapView.getBottom();

        // 地图中心的屏幕坐标
        int x = (int) (mapView.getX() + (right - left) / 2);
        int y = (int) (mapView.getY() + (bottom - top) / 2);

        // 获取经纬度坐标
        return aMap.getProjection().fromScreenLocation(new Point(x, y));
    }

    @Override
    public void showNearPlaces(QueryNearPlaceResponseDto response) {
        if (response != null) {
            nearPlaceResponse = response;

            // The choice reads the page field as it is now, not the page of the request that
            // produced this response.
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
            // On a null response, only the first list's empty hint is updated; neither list's
            // refresh state changes.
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
        // The map pauses before the activity, mirroring onResume, where the activity resumes
        // first.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map deactivates the location source, which stops the location client.
        mapView.onDestroy();
        super.onDestroy();
    }


    /**
     * 处理返回键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back key events are consumed here and never reach the superclass, so the key does not
        // close the screen. tv_find_complete and tv_find_finish close it with a result.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
