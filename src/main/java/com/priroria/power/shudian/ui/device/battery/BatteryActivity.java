/*
 * Shows a battery's store, price, free-time tip, online state and serial number, all read from
 * four Serializable intent extras. The user can go on to BatterySuccessfulActivity only after
 * ticking the agreement box. initViews reads the extras into the fields before calling
 * showDeviceDetails, which dereferences all four. Clicks on the agreement link and the entry
 * button are throttled and open WebActivity or BatterySuccessfulActivity.
 */
package com.priroria.power.shudian.ui.device.battery;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.priroria.commons.glide.GlideHelper;
import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.base.BaseActivity;
import com.priroria.power.shudian.mvp.contract.EmptyContract;
import com.priroria.power.shudian.model.http.response.order.CreateAdvanceOrderResponseDto;
import com.priroria.power.shudian.presenter.SharePresenter;
import com.priroria.power.shudian.ui.web.WebActivity;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxCompoundButton;

import java.util.concurrent.TimeUnit;

/**
 * ================================================
 * 描述：电池
 */
public class  BatteryActivity extends BaseActivity<SharePresenter> implements EmptyContract.View {
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.iv_battery_store)
    ImageView ivStore;
    @BindView(R.id.tv_battery_store_value)
    TextView tvStoreName;
    @BindView(R.id.tv_battery_amount)
    TextView tvAmount;
    @BindView(R.id.tv_battery_tip)
    TextView tvTip;
    @BindView(R.id.tv_battery_status_value)
    TextView tvStatus;
    @BindView(R.id.tv_battery_id_value)
    TextView tvId;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_store_detail_entry)
    TextView tvEntry;
    @BindView(R.id.tv_battery_agreement)
    TextView tvAgreement;


    /**
     * These four are filled from the intent in initViews and read by showDeviceDetails and the
     * entry click handler.
     */
    CreateAdvanceOrderResponseDto.StoreInfo storeInfo;
    CreateAdvanceOrderResponseDto.DeviceInfo deviceInfo;
    CreateAdvanceOrderResponseDto.DeviceCabinetPrice devicePriceInfo;
    CreateAdvanceOrderResponseDto.Status deviceStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battery;
    }

    @SuppressLint("SetTextI18n")
    private void showDeviceDetails() {
        GlideHelper.withActivity(activity)
                .load(deviceInfo.getUrl())
                .placeholder(R.mipmap.ic_store_detail_default)
                .error(R.mipmap.ic_store_detail_default)
                .into(ivStore);

        tvStoreName.setText(storeInfo.getStoreName());

        // priceType 0 uses the per-hour suffix and any other value uses the half-hour one;
        // priceHour is shown in both cases, so priceHour 3 with type 0 reads as 3 followed by the
        // an_hour text.
        tvAmount.setText(devicePriceInfo.getPriceType() == 0 ? String.valueOf(devicePriceInfo.getPriceHour()) + getString(R.string.an_hour) :
                String.valueOf(devicePriceInfo.getPriceHour()) + getString(R.string.half_an_hour));

        // Builds the tip from four string resources with the free time, daily price and deposit
        // between them; the free time is turned into a string and parsed back to an int before
        // being appended.
        tvTip.setText(getString(R.string.battery_tips_start) + Integer.parseInt(devicePriceInfo.getFreeTime() + "") + getString(R.string.battery_tips_center_start)
                + devicePriceInfo.getPriceDay() + getString(R.string.battery_tips_center_end) + deviceInfo.getDeposit() + getString(R.string.battery_tips_end));

        tvStatus.setText(deviceStatus.isDeviceOnlineStatus() ? getString(R.string.on_line) : getString(R.string.off_line));

        tvId.setText(deviceInfo.getDeviceSn());
    }

    /**
     * CheckResult is suppressed because the Disposables returned by subscribe are not kept.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void initViews() {
        toolbar.setNavigationOnClickListener(view -> finish());

        // checkedChanges emits the box's current state on subscribe, so the entry button starts
        // disabled when the box is unchecked and then follows each change.
        RxCompoundButton.checkedChanges(cbAgreement)
                .subscribe(isChecked -> {
                    tvEntry.setEnabled(isChecked);
                });

        // The extras must be read before showDeviceDetails runs.
        storeInfo=(CreateAdvanceOrderResponseDto.StoreInfo)getIntent().getSerializableExtra("storeInfo");
        deviceInfo=(CreateAdvanceOrderResponseDto.DeviceInfo)getIntent().getSerializableExtra("deviceDto");
        devicePriceInfo=(CreateAdvanceOrderResponseDto.DeviceCabinetPrice)getIntent().getSerializableExtra("devicePriceDto");
        deviceStatus=(CreateAdvanceOrderResponseDto.Status)getIntent().getSerializableExtra("status");

        showDeviceDetails();

        // throttleFirst passes the first click and drops the rest for two seconds, so a double tap
        // opens only one screen.
        RxView.clicks(tvAgreement)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(aVoid -> startActivity(new Intent(activity, WebActivity.class).putExtra("decide", "agreement")));

        // The entry view is disabled while the agreement box is unticked, so this handler only
        // fires after the user agrees; it passes the device and its slots on.
        RxView.clicks(tvEntry)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(aVoid -> startActivity(new Intent(activity, BatterySuccessfulActivity
                        .class).putExtra("deviceDto", deviceInfo).putExtra("slot",deviceInfo.getSlots())));

    }

    @Override
    protected void injectComponent() {
        getActivityComponent().injectBatteryActivity(this);
    }
}
