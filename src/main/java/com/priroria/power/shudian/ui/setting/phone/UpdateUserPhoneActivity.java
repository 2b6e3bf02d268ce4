/*
 * Phone-number change screen. The user picks a country through CountryActivity, requests an SMS
 * code for the typed number, and submits the number plus the code through UpdatePhonePresenter.
 * Request bodies are JSON built with the inherited gson, with the "+" removed from the displayed
 * country code. The presenter answers through showSendSmsResult and showChangeMobileResult, which
 * toast the outcome, and a successful change goes on to navigateToLogin.
 */
package com.priroria.power.shudian.ui.setting.phone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.priroria.commons.helper.StringUtils;
import com.priroria.commons.helper.VerifyCodeTimer;
import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.base.BaseActivity;
import com.priroria.power.shudian.mvp.contract.VerifyContract;
import com.priroria.power.shudian.model.http.request.user.setting.UpdateMobileRequestDto;
import com.priroria.power.shudian.model.http.request.user.setting.UpdateMobileSendCodeRequestDto;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;
import com.priroria.power.shudian.presenter.UpdatePhonePresenter;
import com.priroria.power.shudian.ui.country.CountryActivity;
import com.priroria.power.shudian.util.ToastHelper;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @Package : com.priroria.power.shudian.ui.setting.phone
 */

public class UpdateUserPhoneActivity extends BaseActivity<UpdatePhonePresenter> implements VerifyContract.View {

    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.ll_update_user_phone_country)
    LinearLayout llCountry;
    @BindView(R.id.tv_update_user_phone_country)
    TextView tvCountryName;
    @BindView(R.id.tv_update_user_phone_country_code)
    TextView tvCountryCode;
    @BindView(R.id.et_update_user_phone)
    EditText etPhone;
    @BindView(R.id.et_update_user_phone_code)
    EditText etCode;
    @BindView(R.id.tv_update_user_phone_code)
    TextView tvCode;
    @BindView(R.id.tv_update_user_phone_entry)
    TextView tvEntry;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return from CountryActivity keeps the country already shown.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 10004 must match the request code used in navigateToCountry when opening
                // CountryActivity.
                case 10004:
                    // The extra keys "countryName" and "countryCode" must match the keys
                    // CountryActivity puts in its result.
                    tvCountryName.setText(data.getStringExtra("countryName"));
                    tvCountryCode.setText(data.getStringExtra("countryCode"));
                    break;
            }
        }
    }

    @OnClick(R.id.tv_update_user_phone_code)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_update_user_phone_code:
                // The number must be 6 to 20 digits and nothing else. For example, "12345678"
                // passes, while "12345" or "+12345678" shows the toast and sends nothing.
                if (StringUtils.matchesTrimmed(etPhone.getText().toString(), "^[0-9]{6,20}$")) {
                    // The timer on tvCode starts before the request goes out, and it does not
                    // depend on the server's reply.
                    new VerifyCodeTimer(tvCode, 60_000, 1_000).start();


                    // The displayed country code loses its "+", so "+44" is sent as "44".
                    UpdateMobileSendCodeRequestDto requestDto = new UpdateMobileSendCodeRequestDto(tvCountryCode.getText().toString().replace("+", ""), etPhone.getText().toString());
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(requestDto));

                    presenter.sendSmsCode(body);
                } else {
                    // 提示手机号失败
                    ToastHelper.showShortToast(getString(R.string.register_toast_phone));
                }
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_user_phone;
    }

    @Override
    protected void injectComponent() {
        getActivityComponent().injectUpdateUserPhoneActivity(this);
    }

    @Override
    public void showSendSmsResult(CommonResultDto verifyResult) {
        // A code of 0 means the SMS was sent. For any other code the server's own message is
        // shown.
        if (verifyResult.getCode() == 0) {
            ToastHelper.showShortToast(getString(R.string.sent_successfully));
        } else {
            ToastHelper.showShortToast(verifyResult.getMsg());
        }
    }

    @Override
    public void showChangeMobileResult(CommonResultDto verifyStatus) {
        if (verifyStatus.getCode() == 0) {
            ToastHelper.showShortToast(getString(R.string.update_user_true));
            // Only a code of 0 leads on to navigateToLogin. Other codes leave the user on this
            // screen with the server's message.
            navigateToLogin();
        } else {
            ToastHelper.showShortToast(verifyStatus.getMsg());
        }
    }

    @Override
    protected void initViews() {
        toolbar.setNavigationOnClickListener(v -> finish());

        setupListeners();
    }


    @SuppressLint("CheckResult")
    private void setupListeners() {
        // 监听是否输入手机号和验证码，进行确定按钮是否可以点击
        Observable.combineLatest(
                RxTextView.textChanges(this.etPhone),
                RxTextView.textChanges(this.etCode),
                (phone, code) -> phone.toString().trim().length() >= 6 && code.toString().trim().length() >= 6
        ).subscribe(isValid -> {
            tvEntry.setEnabled(isValid);
        });

        // 点击TextView进行信息提交
        RxView.clicks(tvEntry).throttleFirst(2, TimeUnit.SECONDS).subscribe(v -> {

            // The arguments go in this order: country code without "+", trimmed verification code,
            // trimmed phone number.
            UpdateMobileRequestDto requestDto = new UpdateMobileRequestDto(tvCountryCode.getText().toString().replace("+", ""), etCode.getText().toString().trim(), etPhone.getText().toString().trim());

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(requestDto));
            presenter.changeMobile(body);
        });

        // 点击LinearLayout在UpdateUserPhoneActicity.class和CountryActivity.class中进行转换，同时获得手机的国家和区号
        RxView.clicks(llCountry).throttleFirst(2, TimeUnit.SECONDS).subscribe(v -> navigateToCountry());
    }

    //转换到CountryActicity获得国家
    @Override
    public void navigateToCountry() {
        // 10004 is the request code that onActivityResult checks for the country reply.
        startActivityForResult(new Intent(context, CountryActivity.class), 10004);
    }
}
