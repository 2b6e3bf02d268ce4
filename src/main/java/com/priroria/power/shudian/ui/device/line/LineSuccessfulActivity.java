/*
 * Shows a line password in six boxes, next to an elapsed timer and the device number. `initViews`
 * reads the device, order and timing extras and draws the password from Preferences. The "again"
 * link fetches a super password through `showSuperPassword`, which saves it and redraws the boxes.
 * When `lineAgain` is set, the entry button submits `orderSn`, and `showLineOrderCompleted` closes
 * the screen.
 */
package com.priroria.power.shudian.ui.device.line;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.priroria.commons.glide.GlideHelper;
import com.priroria.commons.widget.CommonToolbar;
import com.priroria.commons.widget.DigitalTimer;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.base.BaseActivity;
import com.priroria.power.shudian.mvp.contract.SuperPasswordContract;
import com.priroria.power.shudian.presenter.DevicePresenter;
import com.priroria.power.shudian.util.ToastHelper;
import com.priroria.power.shudian.model.http.response.device.DeviceLineSuperPasswordResponseDto;
import com.priroria.power.shudian.model.preferences.Preferences;

import com.jakewharton.rxbinding3.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Shows the line password in six boxes with an elapsed timer. It can fetch a super password again
 * and, when lineAgain is set, submit orderSn through completeLineOrder.
 */
public class LineSuccessfulActivity extends BaseActivity<DevicePresenter> implements SuperPasswordContract.View {


    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.dt_line_successful_digital)
    DigitalTimer dtTimer;
    @BindView(R.id.iv_line_store)
    ImageView ivStore;
    @BindView(R.id.tv_line_successful_device_value)
    TextView tvDeviceValue;
    @BindView(R.id.tv_line_successful_password_again)
    TextView tvPassAgain;
    @BindView(R.id.tv_line_successful_pass_one)
    TextView tvPassOne;
    @BindView(R.id.tv_line_successful_pass_two)
    TextView tvPassTwo;
    @BindView(R.id.tv_line_successful_pass_three)
    TextView tvPassThree;
    @BindView(R.id.tv_line_successful_pass_four)
    TextView tvPassFour;
    @BindView(R.id.tv_line_successful_pass_five)
    TextView tvPassFive;
    @BindView(R.id.tv_line_successful_pass_six)
    TextView tvPassSix;
    @BindView(R.id.tv_store_detail_entry)
    TextView tvEntry;
    private String deviceSn;
    /**
     * Read from the "lineAgain" extra. It decides whether the entry button shows and whether the
     * fetch limit hides the again link.
     */
    boolean lineAgain = false;
    private String orderSn;
    /**
     * Starts at 0 for each new screen, so the limit counts only fetches made on this screen.
     */
    int passwordFetchCount = 0;

    /**
     * `List.remove(Object)` returns true while it still finds a match, so each loop removes every
     * null and every "" entry. For example, {"", "1", "2"} becomes {"1", "2"}.
     */
    private String[] removeEmptyEntries(String[] entries) {
        List<String> entryList = new ArrayList<String>();
        for (int i = 0; i < entries.length; i++) {
            entryList.add(entries[i]);
        }
        while (entryList.remove(null)) ;
        while (entryList.remove("")) ;
        return entryList.toArray(new String[entryList.size()]);
    }

    /**
     * Needs at least six entries after the cleanup, one per box, and any entries past the sixth
     * are not shown. For example, "******" fills every box with "*".
     */
    private void initializePasswordNums(String[] split) {
        String[] digits = removeEmptyEntries(split);
        tvPassOne.setText(digits[0]);
        tvPassTwo.setText(digits[1]);
        tvPassThree.setText(digits[2]);
        tvPassFour.setText(digits[3]);
        tvPassFive.setText(digits[4]);
        tvPassSix.setText(digits[5]);
    }


    private long createTime;

    @Override
    @SuppressLint("CheckResult")
    protected void initViews() {
        toolbar.setNavigationOnClickListener(v -> finish());
        deviceSn = getIntent().getStringExtra("deviceSn");
        lineAgain = getIntent().getBooleanExtra("lineAgain", false);
        orderSn = getIntent().getStringExtra("orderSn");
        GlideHelper
                .withActivity(activity)
                .load(getIntent().getStringExtra("url"))
                .placeholder(R.mipmap.ic_store_detail_default)
                .error(R.mipmap.ic_store_detail_default)
                .into(ivStore);
        // The timer base is epoch milliseconds. Without the "createTime" extra, it is the time
        // read here.
        createTime = getIntent().getLongExtra("createTime", System.currentTimeMillis());
        // An empty stored password becomes "******", so the boxes below always have six characters
        // to show.
        if (TextUtils.isEmpty(Preferences.getLinePass())) {
            Preferences.saveLinePass("******");
        }
        // `split("")` breaks the trimmed password into single characters, and `removeEmptyEntries`
        // drops any empty leading entry.
        initializePasswordNums(Preferences.getLinePass().trim().split(""));
        tvDeviceValue.setText(deviceSn);
        if (createTime == System.currentTimeMillis()) {
            dtTimer.setBaseTime(System.currentTimeMillis());
        } else {
            dtTimer.setBaseTime(createTime);
        }
        dtTimer.start();
        // `passwordFetchCount` is still 0 here, so this check always leaves the again link
        // visible.
        if (5 <= passwordFetchCount && lineAgain) {
            tvPassAgain.setVisibility(View.GONE);
        } else {
            tvPassAgain.setVisibility(View.VISIBLE);
        }
        if (lineAgain) {
            tvEntry.setVisibility(View.VISIBLE);
        } else {
            tvEntry.setVisibility(View.GONE);
        }
        // Fetches are throttled to one per 2 seconds, and each successful one lands in
        // `showSuperPassword`.
        RxView.clicks(tvPassAgain)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(y -> {
                    presenter.loadSuperPassword(deviceSn);
                });
        // Only reachable when `lineAgain` has made the button visible. It closes the order given
        // in the "orderSn" extra.
        RxView.clicks(tvEntry)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(y -> {
                    presenter.completeLineOrder(orderSn);
                });
    }

    @Override
    protected void injectComponent() {
        getActivityComponent().injectLineSuccessfulActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_line_successful;
    }

    @Override
    public void showSuperPassword(DeviceLineSuperPasswordResponseDto t) {
        if (t != null) {
            // Counted per successful fetch; from the fifth on, the again link hides.
            passwordFetchCount++;
            if (5 <= passwordFetchCount && lineAgain) {
                tvPassAgain.setVisibility(View.GONE);
            }
            // The new password replaces the stored one, so reopening this screen shows it. A null
            // response changes nothing.
            Preferences.saveLinePass(t.getSuperPassword());
            initializePasswordNums(t.getSuperPassword().split(""));
        }
    }

    @Override
    public void showLineOrderCompleted(Object result) {
        ToastHelper.showShortToast(getString(R.string.toast_device_line_return));
        finish();
    }
}
