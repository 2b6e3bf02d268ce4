package com.priroria.power.shudian.ui.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.priroria.commons.helper.StringUtils;
import com.priroria.commons.helper.VerifyCodeTimer;
import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.base.BaseActivity;
import com.priroria.power.shudian.mvp.contract.AuthCodeContract;
import com.priroria.power.shudian.presenter.AuthPresenter;
import com.priroria.power.shudian.util.ToastHelper;
import com.priroria.power.shudian.model.http.request.user.login.AuthRequestDto;
import com.priroria.power.shudian.model.http.request.user.register.SendSmsCommonRequestDto;
import com.priroria.power.shudian.model.http.response.user.login.AuthResponseDto;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.ui.country.CountryActivity;
import com.priroria.power.shudian.ui.decide.DecideActivity;
import com.priroria.power.shudian.ui.web.WebActivity;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Login by code Activity, show verification code login page
 */

public class LoginByCodeActivity extends BaseActivity<AuthPresenter> implements AuthCodeContract.View {
    @BindView(R.id.et_login_by_code_phone)
    EditText     mEtPhone;
    @BindView(R.id.et_login_by_code_code)
    EditText     mEtCode;
    @BindView(R.id.cb_agreement)
    CheckBox     mCbAgreement;
    @BindView(R.id.toolbar)
    CommonToolbar mToolbar;
    @BindView(R.id.ll_login_by_code_country)
    LinearLayout mLlCountry;
    @BindView(R.id.tv_login_by_code_confirm)
    TextView     mTvConfirm;
    @BindView(R.id.tv_login_by_code_country)
    TextView     mTvCountryName;
    @BindView(R.id.tv_login_by_code_country_code)
    TextView     mTvCountryCode;
    @BindView(R.id.tv_login_by_code_get_code)
    TextView     mTvGetCode;
    @BindView(R.id.tv_agreement)
    TextView     tvAgreement;
    @BindView(R.id.tv_agreement_copyright)
    TextView     tvCopyright;
    /**
     * The running code countdown; cancelled when the screen is destroyed.
     */
    VerifyCodeTimer codeTimer;

    /**
     * Enable the confirm button only when phone and code are both filled in
     *
     */
    @SuppressLint("CheckResult")
    private void updateCodeLoginButton() {
        // Same rule as the password screen: confirm is enabled only when both fields are non-blank
        // after trimming.
        Observable.combineLatest(RxTextView.textChanges(mEtPhone), RxTextView.textChanges(mEtCode), (account, pwd) -> {
            boolean userPhoneInput = account.toString().trim().length() > 0;
            boolean userPwdInput   = pwd.toString().trim().length() > 0;
            return userPhoneInput && userPwdInput;
        }).subscribe(enable -> mTvConfirm.setEnabled(enable));
    }

    /**
     * Deal with the result of the request required to send an SMS verification code
     * @param dto result dto
     */
    @Override
    public void showSendSmsResult(CommonResultDto dto) {
        // Code 0 means the SMS was sent; any other code shows the server's message instead.
        if (dto.getCode() == 0) {
            ToastHelper.showShortToast(getString(R.string.sent_successfully));
        } else {
            ToastHelper.showShortToast(dto.getMsg());
        }
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initViews() {
        // The toolbar's navigation icon closes this screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        RxView.clicks(tvAgreement)
           .throttleFirst(2, TimeUnit.SECONDS)
           .subscribe(click->{
               startActivity(new Intent(activity,WebActivity.class).putExtra("decide","agreement"));
           });

        tvCopyright.setText(Preferences.getCopyright());

        updateCodeLoginButton();
    }

    @Override
    protected void injectComponent() {
        getActivityComponent().injectLoginByCodeActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_by_code;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown from updating the get-code view after the screen is gone;
        // codeTimer is null if a code was never requested.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the 10004 request code that onClick uses when it opens CountryActivity.
        if (resultCode == Activity.RESULT_OK && requestCode == 10004) {
            mTvCountryName.setText(data.getStringExtra("countryName"));
            mTvCountryCode.setText(data.getStringExtra("countryCode"));
        }
    }

    /**
     * Handle clicks on the bound views
     * @param view  click view
     */
    @OnClick(
            {R.id.ll_login_by_code_country, R.id.tv_login_by_code_get_code, R.id.tv_login_by_code_confirm})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_login_by_code_country:

                startActivityForResult(new Intent(activity,CountryActivity.class),10004);
                break;

            case R.id.tv_login_by_code_get_code:
                // Same 6-to-20-digit phone rule as the password login; a failing number starts no
                // timer and sends nothing. A passing number starts a 60000 ms countdown that ticks
                // every 1000 ms, which is 60 one-second steps shown on mTvGetCode. Each accepted
                // tap creates a new timer, and codeTimer keeps only the latest one.
                if (StringUtils.matchesTrimmed(mEtPhone.getText().toString(), "^[0-9]{6,20}$")) {
                    ///验证码倒计时
                    (codeTimer = new VerifyCodeTimer(mTvGetCode, 60000L, 1000L)).start();


                    // The country code loses its "+" sign, as in the login request, and the phone
                    // text is sent as typed.
                    SendSmsCommonRequestDto sendSmsCommonRequestDto= new SendSmsCommonRequestDto(mTvCountryCode.getText().toString()
                            .replace("+", ""), "USER_ANDROID_APP",
                            mEtPhone.getText().toString());

                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(sendSmsCommonRequestDto));
                    presenter.openAuthSendSms(body);
                } else {
                    ToastHelper.showShortToast(getString(R.string.register_toast_phone));
                }

                break;
            case R.id.tv_login_by_code_confirm:
                // The code must be at least 6 characters, so "12345" shows the code toast. The
                // agreement box is checked only after the length passes.
                if (mEtCode.getText().toString().length() < 6) {
                    ToastHelper.showShortToast(getString(R.string.toast_code));
                } else if (!mCbAgreement.isChecked()) {
                    ToastHelper.showShortToast(getString(R.string.toast_agreement));
                } else {

// request verification code login information
                    AuthRequestDto authRequestDto = new AuthRequestDto(mTvCountryCode.getText().toString()
                            .replace("+", ""),
                            mEtCode.getText().toString().trim(), "USER_ANDROID_APP",
                            mEtPhone.getText().toString().trim(),
                            null,
                            null, null, null, null, null);


                    // The code goes in the second slot and the phone in the fourth, with the
                    // password slot null; this slot layout is what sets the request apart from the
                    // password login.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            gson.toJson(authRequestDto));
                    presenter.openAuth(body);
                }
                break;
            default:

                break;
        }
    }

    /**
     * Save the token and open the decide page
     * @param dto  login response holding the token
     */
    @Override
    public void showAuthInfo(AuthResponseDto dto) {
        // A null response is ignored, which leaves the user on this screen without a stored token.
        if (dto != null) {
            Preferences.saveUserToken(dto.getToken());
            startActivity(new Intent(activity,DecideActivity.class));
        }
    }
}
