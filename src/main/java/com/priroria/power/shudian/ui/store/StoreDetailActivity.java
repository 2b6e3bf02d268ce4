/*
 * Store detail screen that also handles scan-to-reserve. initViews reads the store id and
 * coordinates, asks the presenter for details (shown via showStoreDetails and bindStoreDetail),
 * and makes the entry view open a QR scanner. A scan whose text contains the saved device address
 * goes to loadDevice. showDevice remembers deviceSn and, for device type 0, checks the deposit
 * through loadAsset before createAdvanceOrder; other types order directly. showAdvanceOrder opens
 * the battery or line screen when the user has no orders, or else handles the existing order for
 * the scanned device. Line orders continue through loadOrderDetails to showOrderDetails. The
 * deviceSn and imageUrl fields carry state between these callbacks.
 */
package com.priroria.power.shudian.ui.store;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jakewharton.rxbinding3.view.RxView;
import com.priroria.activity.CaptureActivity;
import com.priroria.commons.glide.GlideHelper;
import com.priroria.commons.helper.CoordinateConverter;
import com.priroria.commons.helper.DateUtils;
import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.base.BaseActivity;
import com.priroria.power.shudian.mvp.contract.AdvanceOrderContract;
import com.priroria.power.shudian.presenter.StoreDetailPresenter;
import com.priroria.power.shudian.util.ToastHelper;
import com.priroria.power.shudian.util.UrlUtils;
import com.priroria.power.shudian.model.http.response.device.DeviceExistResponseDto;
import com.priroria.power.shudian.model.http.response.order.CreateAdvanceOrderResponseDto;
import com.priroria.power.shudian.model.http.response.order.UserOrderDetailsResponseDto;
import com.priroria.power.shudian.model.http.response.user.store.StoreSynopsisResponseDto;
import com.priroria.power.shudian.model.http.response.user.user.QuerySysUserAssetResponseDto;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.ui.device.battery.BatteryActivity;
import com.priroria.power.shudian.ui.device.line.LineActivity;
import com.priroria.power.shudian.ui.device.line.LineSuccessfulActivity;
import com.priroria.power.shudian.ui.order.OrderDetailsActivity;
import com.priroria.power.shudian.ui.wallet.WalletActivity;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public class StoreDetailActivity extends BaseActivity<StoreDetailPresenter> implements AdvanceOrderContract.View {

    /**
     * Store id and coordinates come from the intent and are sent only once, to loadStoreDetails.
     */
    private long storeId;
    private double lat;
    private double lng;
    private Intent intent;
    /**
     * Set in showAdvanceOrder when an order exists, and later passed on by showOrderDetails to the
     * success screen.
     */
    private String imageUrl;
    /**
     * Set by showDevice and reused by showAsset when it creates the order; it starts as an empty
     * string.
     */
    private String deviceSn = "";

    @BindView(R.id.toolbar)
    CommonToolbar toolbar;

    @BindView(R.id.iv_store_detail_avatar)
    ImageView ivAvatar;

    @BindView(R.id.tv_store_detail_type)
    TextView tvType;

    @BindView(R.id.tv_store_detail_name)
    TextView tvName;

    @BindView(R.id.tv_store_detail_address)
    TextView tvAddress;

    @BindView(R.id.tv_store_navigation)
    TextView tvNavigation;

    @BindView(R.id.tv_store_detail_time_value)
    TextView tvTime;

    @BindView(R.id.tv_store_detail_phone_value)
    TextView tvPhone;

    @BindView(R.id.tv_store_cabinet_borrow)
    TextView tvCabinetBorrow;

    @BindView(R.id.tv_store_cabinet_return)
    TextView tvCabinetReturn;

    @BindView(R.id.tv_store_detail_cabinet_value)
    TextView tvCabinetValue;

    @BindView(R.id.tv_store_line_use)
    TextView tvLineUse;

    @BindView(R.id.tv_store_detail_line_value)
    TextView tvLineValue;

    @BindView(R.id.tv_store_detail_entry)
    TextView tvEntry;

    /**
     * 绑定站点详情数据
     */
    @SuppressLint({"CheckResult", "SetTextI18n"})
    private void bindStoreDetail(StoreSynopsisResponseDto data) {


        //绑定数据
        GlideHelper.withActivity(context)
                .load(data.getUrl())
                .placeholder(R.mipmap.ic_store_detail_default)
                .error(R.mipmap.ic_store_detail_default)
                .into(ivAvatar);

        //绑定类型
        tvType.setText(data.getParentSiteVal() + getString(R.string.to) + data.getSiteVal());
        //绑定门店名
        tvName.setText(data.getStoreName());
        //绑定地址
        tvAddress.setText(data.getAddress());
        //绑定站点当前位置与用户的距离
        double distanceKm = new BigDecimal(data.getDistance().doubleValue() / 1000).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // The distance is divided by 1000 and rounded half-up to two places, e.g. 1234 becomes
        // 1.234, then 1.23, shown as "1.23km". The click subscription after this opens navigation
        // to the store's coordinates, and throttleFirst ignores further taps for two seconds.
        tvNavigation.setText(distanceKm + "km");
        //绑定点击跳转导航
        RxView.clicks(tvNavigation).throttleFirst(2, TimeUnit.SECONDS).subscribe(v -> CoordinateConverter.startNavigation(context, "" + data.getLatitude().doubleValue(), "" + data.getLongitude().doubleValue()));
        //绑定时间
        tvTime.setText(DateUtils.formatTimeRange(data.getBeginTime(), data.getEndTime(), "HH:mm"));
        //绑定电话
        tvPhone.setText(data.getServiceMobile());
        //绑定当前门店是否能够借电池
        tvCabinetBorrow.setText(getString(data.isCanBorrow() ? R.string.store_cabinet_canBorrow_true : R.string.store_cabinet_canBorrow_false));
        // The borrow, return and line labels all use the same colour rule: grey (767D87) when the
        // flag is false, blue (0C7FDE) when it is true.
        tvCabinetBorrow.setTextColor(!data.isCanBorrow() ? getResources().getColor(R.color.color_767D87) : getResources().getColor(R.color.color_0C7FDE));
        //绑定当前门店是否能够归还电池
        tvCabinetReturn.setText(getString(data.isCanReturned() ? R.string.store_cabinet_canReturned_true : R.string.store_cabinet_canReturned_false));
        tvCabinetReturn.setTextColor(!data.isCanReturned() ? getResources().getColor(R.color.color_767D87) : getResources().getColor(R.color.color_0C7FDE));
        //绑定当前请求位置充电宝数量
        tvCabinetValue.setText(data.getPowerbankNum() + getString(R.string.tower));
        //绑定当前门店是否能够租借充电线
        tvLineUse.setText(getString(data.isUsableOrNot() ? R.string.store_line_true : R.string.store_line_false));
        tvLineUse.setTextColor(!data.isUsableOrNot() ? getResources().getColor(R.color.color_767D87) : getResources().getColor(R.color.color_0C7FDE));
        //绑定当前请求位置充电线数量
        tvLineValue.setText(data.getChargingLineNum() + getString(R.string.strip));

        // When the store can neither lend nor take back, the return label is hidden and the borrow
        // label shows one combined message. The else branch makes the return label visible again,
        // so a later bind with either flag true shows both labels.
        if (!data.isCanReturned() && !data.isCanBorrow()) {
            tvCabinetReturn.setVisibility(View.GONE);
            tvCabinetBorrow.setText(getString(R.string.dialog_mark_false));
        } else {
            tvCabinetReturn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示扫码预约充电宝押金余额
     */
    @Override
    public void showAsset(QuerySysUserAssetResponseDto data) {
        // With the deposit paid, the balance is saved as a string and the order is created for the
        // deviceSn kept from showDevice. Without a deposit the wallet opens and no order is made.
        if (data.isDepositStatus()) {
            Preferences.saveUserAmount("" + data.getAmount().doubleValue());
            //提交扫码预约信息
            presenter.createAdvanceOrder(deviceSn);
        } else {
            startActivity(new Intent(context, WalletActivity.class));
        }
    }

    @Override
    protected void initViews() {
        // Missing extras default to 0 for the id and for both coordinates.
        intent = getIntent();
        storeId = intent.getLongExtra("storeId", 0);
        lat = intent.getDoubleExtra("Lat", 0);
        lng = intent.getDoubleExtra("Lng", 0);
        //请求站点详情
        presenter.loadStoreDetails(storeId, lat, lng);

        toolbar.setNavigationOnClickListener(v -> finish());

        // The scanner is started with request code 10003, but onActivityResult switches only on
        // the result code.
        tvEntry.setOnClickListener(v -> startActivityForResult(new Intent(context, CaptureActivity.class), 10003));
    }

    /**
     * 展示充电线预约创建信息
     */
    @Override
    public void showOrderDetails(UserOrderDetailsResponseDto data) {
        // A null response starts nothing. createTime is parsed with the pattern yyyy-MM-dd
        // HH:mm:ss into milliseconds for the success screen.
        if (data != null) {
            startActivity(new Intent(context, LineSuccessfulActivity.class)
                    .putExtra("url", imageUrl)
                    .putExtra("orderSn", data.getOrderSn())
                    .putExtra("lineAgain", true).putExtra("deviceSn", data.getDeviceSn())
                    .putExtra("createTime", DateUtils.parseDateToMillis(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss")));
        }
    }

    /**
     * 初始化presenter
     */
    @Override
    protected void injectComponent() {
        getActivityComponent().injectStoreDetailActivity(this);
    }

    /**
     * 展示扫码预约设备
     */
    @Override
    public void showDevice(DeviceExistResponseDto data) {
        // A null device stops the flow here. Type 0 must pass the deposit check in showAsset
        // first; every other type goes straight to createAdvanceOrder.
        if (data != null) {
            deviceSn = data.getDeviceSn();
            if (data.getDeviceType() == 0) {
                //请求当前用户账户是否缴纳充电宝押金
                presenter.loadAsset();
            } else {
                //提交扫码预约信息
                presenter.createAdvanceOrder(deviceSn);
            }

        }
    }

    /**
     * 展示充电预约创建信息
     */
    @Override
    public void showAdvanceOrder(CreateAdvanceOrderResponseDto data) {

        // No existing orders means a new reservation: type 0 opens the battery pickup screen and
        // type 1 opens the line screen. Any other type opens nothing.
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
            // The device image is saved before the loop so that a line order resolved later in
            // showOrderDetails can pass it along.
            imageUrl = data.getDeviceInfo().getUrl();
            for (int i = 0; i < data.getOrderInfoList().size(); i++) {
                // Only orders for the scanned device are handled. If none match, nothing happens;
                // if several match, each is handled in turn.
                if (data.getOrderInfoList().get(i).getDeviceSn().equals(data.getDeviceInfo().getDeviceSn())) {
                    // Type 1 (line) reaches case 1 even though default is written first. Every
                    // other type is handled by its status.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled scan, falls through without action.
        switch (resultCode) {
            case RESULT_OK:
                //扫码成功
                String deviceSn = UrlUtils.getUrlTail(data.getExtras().getString("result"), getString(R.string.illegal_device));//获取二维码扫码后的信息
                // The full scanned text must contain the stored device address before the
                // extracted tail is looked up. This local deviceSn shadows the field, which is set
                // only later in showDevice.
                if (data.getStringExtra("result").contains(Preferences.getDeviceAddress())) {
                    //设备地址校验通过
                    presenter.loadDevice(deviceSn);
                } else {
                    //非法请求
                    ToastHelper.showShortToast(getString(R.string.illegal_device));
                }
                break;
        }
    }

    /**
     * 展示站点详情
     */
    @Override
    public void showStoreDetails(StoreSynopsisResponseDto data) {
        //绑定站点详情数据
        bindStoreDetail(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_detail;
    }
}
