package com.priroria.power.shudian.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.priroria.activity.CaptureActivity;
import com.priroria.commons.glide.GlideHelper;
import com.priroria.commons.helper.DateUtils;
import com.priroria.commons.widget.RoundImageView;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.app.AppConfig;
import com.priroria.power.shudian.base.BaseActivity;
import com.priroria.power.shudian.model.http.response.device.DeviceExistResponseDto;
import com.priroria.power.shudian.model.http.response.order.CreateAdvanceOrderResponseDto;
import com.priroria.power.shudian.model.http.response.order.UserOrderDetailsResponseDto;
import com.priroria.power.shudian.model.http.response.other.BannerBean;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;
import com.priroria.power.shudian.model.http.response.user.main.CommonResultDtoOfListOfQueryStoreDetailsByIdResponseDto;
import com.priroria.power.shudian.model.http.response.user.store.StoreSynopsisResponseDto;
import com.priroria.power.shudian.model.http.response.user.user.QuerySysUserAssetResponseDto;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.mvp.contract.MainMapContract;
import com.priroria.power.shudian.presenter.StorePresenter;
import com.priroria.power.shudian.ui.coupon.CouponActivity;
import com.priroria.power.shudian.ui.device.battery.BatteryActivity;
import com.priroria.power.shudian.ui.device.line.LineActivity;
import com.priroria.power.shudian.ui.device.line.LineSuccessfulActivity;
import com.priroria.power.shudian.ui.main.banner.BannerImageLoader;
import com.priroria.power.shudian.ui.order.OrderActivity;
import com.priroria.power.shudian.ui.order.OrderDetailsActivity;
import com.priroria.power.shudian.ui.partner.PartnerActivity;
import com.priroria.power.shudian.ui.problem.ProblemActivity;
import com.priroria.power.shudian.ui.setting.SettingActivity;
import com.priroria.power.shudian.ui.setting.about.AboutUsActivity;
import com.priroria.power.shudian.ui.setting.help.HelpCenterActivity;
import com.priroria.power.shudian.ui.store.StoreActivity;
import com.priroria.power.shudian.ui.store.StoreDetailActivity;
import com.priroria.power.shudian.ui.wallet.WalletActivity;
import com.priroria.power.shudian.ui.web.WebActivity;
import com.priroria.power.shudian.util.ToastHelper;
import com.priroria.power.shudian.util.UrlUtils;
import com.youth.banner.Banner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * What the two home screens (MainAMapActivity, MainGoogleActivity) share: the drawer with the
 * user's pages, the banner, the service phone, the buttons over the map, the stores around the map
 * centre, and scanning a device code, which runs the same check, deposit and reservation steps as
 * StoreDetailActivity, through StorePresenter. Each screen adds its map SDK and its own views.
 */
public abstract class MainMapActivity extends BaseActivity<StorePresenter> implements MainMapContract.View {

    /**
     * The find screen (FindAMapActivity / FindGoogleActivity) returns the picked point with
     * RESULT_OK and "Lat"/"Lng".
     */
    private static final int REQUEST_FIND = 10001;
    /**
     * CaptureActivity returns the scanned text as "result".
     */
    private static final int REQUEST_SCAN = 10003;
    protected static final int DEFAULT_ZOOM = 15;
    /**
     * Stores are asked for within this many km of the map centre, as StoreActivity does.
     */
    private static final int STORE_RANGE = 2;
    private static final int STORE_PAGE_SIZE = 50;

    // Bound by each screen's _ViewBinding, against its own layout ids
    NavigationView navigationView;
    Banner banner;
    RoundImageView userAvatar;
    TextView tvAboutUs;
    DrawerLayout drawerLayout;
    ImageView ivLocation;
    ImageView ivOverlay;              // 地图中心点
    ImageView ivFind;
    TextView tvScan;
    ImageView ivCustomer;

    // 用户当前位置, 0 until the first fix
    private double userLat;
    private double userLng;
    private boolean firstLocate = true;

    // 客服电话
    private String serviceMobile;
    /**
     * Serial of a scanned cabinet waiting for the deposit check; empty otherwise.
     */
    private String deviceSn = "";
    /**
     * Device image url from the last reservation reply. It is passed on to LineSuccessfulActivity.
     */
    private String imageUrl;

    /**
     * Sets up the screen's map view and starts the location.
     */
    protected abstract void initMapView();

    /**
     * The map centre as {latitude, longitude}, or null while the map has not arrived yet.
     */
    protected abstract double[] getMapCenter();

    /**
     * Moves the map to the point at DEFAULT_ZOOM; the camera stop asks for the stores there.
     */
    protected abstract void moveMap(double lat, double lng);

    /**
     * The screen that searches for a place on this map.
     */
    protected abstract Class<?> getFindActivity();

    protected abstract void clearStoreMarkers();

    protected abstract void addStoreMarker(CommonResultDtoOfListOfQueryStoreDetailsByIdResponseDto.QueryStoreDetailsByIdResponseDto store);

    @Override
    protected void initViews() {
        initMapView();
        initDrawer();

        // 定位按钮: back to the user's position. firstLocate is cleared only by a fix, which comes
        // after the map is there.
        ivLocation.setOnClickListener(v -> {
            if (!firstLocate) {
                moveMap(userLat, userLng);
            }
        });
        // 搜索选点, around the map centre
        ivFind.setOnClickListener(v -> {
            double[] center = getMapCenter();
            if (center == null) {
                return;
            }
            startActivityForResult(new Intent(context, getFindActivity())
                    .putExtra("Lat", center[0])
                    .putExtra("Lng", center[1]), REQUEST_FIND);
        });
        // 扫码
        tvScan.setOnClickListener(v -> startActivityForResult(new Intent(context, CaptureActivity.class), REQUEST_SCAN));
        // 客服电话, known once the "mobile" config has arrived
        ivCustomer.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(serviceMobile)) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + serviceMobile)));
            }
        });

        //请求轮播图、客服电话与设备二维码地址
        presenter.loadBanner("userBannerPic", "operation");
        presenter.loadConfig("mobile", "basis");
        presenter.loadConfig("deviceAddress", "basis");
    }

    private void initDrawer() {
        navigationView.setNavigationItemSelectedListener(item -> {
            drawerLayout.closeDrawer(GravityCompat.START);
            switch (item.getItemId()) {
                case R.id.nav_main_wallet:
                    startActivity(new Intent(context, WalletActivity.class));
                    break;
                case R.id.nav_main_order:
                    startActivity(new Intent(context, OrderActivity.class));
                    break;
                case R.id.nav_main_coupon:
                    startActivity(new Intent(context, CouponActivity.class));
                    break;
                case R.id.nav_main_store:
                    // Before the map has arrived the list is centred on the user.
                    double[] center = getMapCenter();
                    if (center == null) {
                        center = new double[]{userLat, userLng};
                    }
                    startActivity(new Intent(context, StoreActivity.class)
                            .putExtra("Lat", center[0])
                            .putExtra("Lng", center[1])
                            .putExtra("userLat", userLat)
                            .putExtra("userLng", userLng));
                    break;
                case R.id.nav_main_problem:
                    startActivity(new Intent(context, ProblemActivity.class));
                    break;
                case R.id.nav_main_partner:
                    startActivity(new Intent(context, PartnerActivity.class));
                    break;
                case R.id.nav_main_help:
                    startActivity(new Intent(context, HelpCenterActivity.class));
                    break;
                case R.id.nav_main_setting:
                    startActivity(new Intent(context, SettingActivity.class));
                    break;
            }
            return true;
        });
        tvAboutUs.setOnClickListener(v -> {
            drawerLayout.closeDrawer(GravityCompat.START);
            startActivity(new Intent(context, AboutUsActivity.class));
        });
    }

    /**
     * 头像、昵称与余额, read again on every resume since the setting pages may change them and the
     * pages reached from here (orders, pay list) read the kept balance
     */
    protected void bindUser() {
        View header = navigationView.getHeaderView(0);
        ImageView ivNavAvatar = header.findViewById(R.id.iv_nav_avatar);
        TextView tvNavName = header.findViewById(R.id.tv_nav_name);
        tvNavName.setText(Preferences.getUserName());
        GlideHelper.withActivity(context).load(Preferences.getUserAvatar()).into(ivNavAvatar);
        GlideHelper.withActivity(context).load(Preferences.getUserAvatar()).into(userAvatar);
        presenter.loadAsset();
    }

    /**
     * 头像: opens the drawer; each screen's _ViewBinding calls it from its avatar
     */
    public void onClick() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * 请求地图中心附近的站点
     */
    protected void requestStores(double lat, double lng) {
        presenter.searchStoreDetails(lat, lng, userLat, userLng,
                Integer.parseInt(AppConfig.mapTypeCode), 1, STORE_PAGE_SIZE, STORE_RANGE);
    }

    /**
     * 用户位置: the first fix moves the map to the user, which asks for the stores there.
     */
    protected void onUserLocated(double lat, double lng) {
        userLat = lat;
        userLng = lng;
        if (firstLocate) {
            firstLocate = false;
            moveMap(userLat, userLng);
        }
    }

    /**
     * 点击站点: its details, measured from the user's position. tag is the object the marker keeps;
     * false when it keeps none.
     */
    protected boolean openStore(Object tag) {
        CommonResultDtoOfListOfQueryStoreDetailsByIdResponseDto.QueryStoreDetailsByIdResponseDto store =
                (CommonResultDtoOfListOfQueryStoreDetailsByIdResponseDto.QueryStoreDetailsByIdResponseDto) tag;
        if (store == null) {
            return false;
        }
        startActivity(new Intent(context, StoreDetailActivity.class)
                .putExtra("storeId", store.getId().longValue())
                .putExtra("Lat", userLat)
                .putExtra("Lng", userLng));
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_FIND:
                // Moving the map to the picked point asks for the stores there.
                moveMap(data.getDoubleExtra("Lat", 0), data.getDoubleExtra("Lng", 0));
                break;
            case REQUEST_SCAN:
                //扫码成功
                String result = data.getStringExtra("result");
                String sn = UrlUtils.getUrlTail(result, getString(R.string.illegal_device));//获取二维码扫码后的信息
                if (result.contains(Preferences.getDeviceAddress())) {
                    //设备地址校验通过
                    presenter.loadDevice(sn);
                } else {
                    //非法请求
                    ToastHelper.showShortToast(getString(R.string.illegal_device));
                }
                break;
        }
    }

    /**
     * 展示轮播图: paramValue is a JSON array of BannerBean
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void showBanner(GlobalConfigResponseDto result) {
        if (result != null) {
            List<BannerBean> bannerBeans = Arrays.asList(new Gson().fromJson(result.getParamValue(), BannerBean[].class));
            List<String> images = bannerBeans.stream().map(BannerBean::getPic).collect(Collectors.toList());
            banner.setImages(images)
                    .setImageLoader(new BannerImageLoader())
                    .setIndicatorGravity(6)
                    .setDelayTime(3000)
                    .setOnBannerListener(position -> {
                        String url = bannerBeans.get(position).getAddress();
                        if (!TextUtils.isEmpty(url) && (url.startsWith("https:") || url.startsWith("http:"))) {
                            startActivity(new Intent(context, WebActivity.class).putExtra("decide", "banner").putExtra("url", url));
                        }
                    })
                    .start();
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * 展示客服电话, or keep the device code address that scanned codes must contain
     */
    @Override
    public void showConfig(GlobalConfigResponseDto result) {
        if (result != null && "deviceAddress".equals(result.getParamKey())) {
            Preferences.saveDeviceAddress(result.getParamValue());
        } else if (result != null) {
            serviceMobile = result.getParamValue();
        }
    }

    /**
     * 展示地图上的站点
     */
    @Override
    public void showStoreList(CommonResultDtoOfListOfQueryStoreDetailsByIdResponseDto result) {
        if (result.getCode() != 0) {
            showToast(result.getMsg());
            return;
        }
        clearStoreMarkers();
        if (result.getData() != null) {
            for (CommonResultDtoOfListOfQueryStoreDetailsByIdResponseDto.QueryStoreDetailsByIdResponseDto store : result.getData()) {
                addStoreMarker(store);
            }
        }
    }

    /**
     * 展示扫码设备: type 0 (cabinet) needs the deposit check first, other types reserve directly
     */
    @Override
    public void showDevice(DeviceExistResponseDto result) {
        if (result != null) {
            if (result.getDeviceType() == 0) {
                deviceSn = result.getDeviceSn();
                //请求当前用户账户是否缴纳充电宝押金
                presenter.loadAsset();
            } else {
                //提交扫码预约信息
                presenter.createAdvanceOrder(result.getDeviceSn());
            }
        }
    }

    /**
     * 展示押金余额: the balance is kept; after a scanned cabinet only users whose deposit is paid
     * go on to reserve
     */
    @Override
    public void showAsset(QuerySysUserAssetResponseDto result) {
        Preferences.saveUserAmount("" + result.getAmount().doubleValue());
        if (TextUtils.isEmpty(deviceSn)) {
            return;
        }
        String sn = deviceSn;
        deviceSn = "";
        if (result.isDepositStatus()) {
            //提交扫码预约信息
            presenter.createAdvanceOrder(sn);
        } else {
            startActivity(new Intent(context, WalletActivity.class));
        }
    }

    /**
     * 展示预约创建信息: the same routing as StoreDetailActivity.showAdvanceOrder
     */
    @Override
    public void showAdvanceOrder(CreateAdvanceOrderResponseDto data) {
        if (data.getOrderInfoList().size() == 0) {
            switch (data.getDeviceInfo().getDeviceType()) {
                case 0:
                    //跳转到扫码预约充电宝领取页面
                    startActivity(new Intent(context, BatteryActivity.class)
                            .putExtra("status", data.getStatus())
                            .putExtra("storeInfo", data.getStoreInfo())
                            .putExtra("deviceDto", data.getDeviceInfo())
                            .putExtra("devicePriceDto", data.getDeviceCabinetPrice()));
                    break;
                case 1:
                    //跳转到充电线预约创建页面
                    startActivity(new Intent(context, LineActivity.class)
                            .putExtra("lineAgain", false)
                            .putExtra("deviceDto", data.getDeviceInfo())
                            .putExtra("deviceLinePrice", data.getDeviceLinePrice()));
                    break;
            }
        } else {
            // Existing orders: only the order whose serial matches the scanned device is acted on.
            imageUrl = data.getDeviceInfo().getUrl();
            for (int i = 0; i < data.getOrderInfoList().size(); i++) {
                if (data.getOrderInfoList().get(i).getDeviceSn().equals(data.getDeviceInfo().getDeviceSn())) {
                    switch (data.getOrderInfoList().get(i).getDeviceType()) {
                        default:
                            //非充电线设备，按订单状态处理
                            switch (data.getOrderInfoList().get(i).getStatus()) {
                                case "WAITING":
                                    //等待领取
                                    ToastHelper.showShortToast(getString(R.string.order_tip_waiting));
                                    startActivity(new Intent(context, OrderDetailsActivity.class).putExtra("orderSn", data.getOrderInfoList().get(i).getOrderSn()));
                                    break;
                                case "USING":
                                    //使用中
                                    ToastHelper.showShortToast(getString(R.string.order_tip_using));
                                    break;
                                case "PENDING":
                                    //已预约
                                    ToastHelper.showShortToast(getString(R.string.order_tip_pending));
                                    startActivity(new Intent(context, OrderDetailsActivity.class).putExtra("orderSn", data.getOrderInfoList().get(i).getOrderSn()));
                                    break;
                            }
                            break;
                        case 1:
                            //type = 1 充电线
                            presenter.loadOrderDetails(data.getOrderInfoList().get(i).getOrderSn());
                            break;
                    }
                }
            }
        }
    }

    /**
     * 展示充电线订单: opens the password page again
     */
    @Override
    public void showOrderDetails(UserOrderDetailsResponseDto data) {
        if (data != null) {
            startActivity(new Intent(context, LineSuccessfulActivity.class)
                    .putExtra("url", imageUrl)
                    .putExtra("orderSn", data.getOrderSn())
                    .putExtra("lineAgain", true).putExtra("deviceSn", data.getDeviceSn())
                    .putExtra("createTime", DateUtils.parseDateToMillis(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss")));
        }
    }

    /**
     * Store details are shown by StoreDetailActivity; this screen does not ask for them.
     */
    @Override
    public void showStoreDetails(StoreSynopsisResponseDto result) {

    }
}
