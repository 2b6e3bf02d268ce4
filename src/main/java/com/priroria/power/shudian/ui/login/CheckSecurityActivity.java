package com.priroria.power.shudian.ui.login;

import android.annotation.SuppressLint;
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
import com.priroria.power.shudian.presenter.SecurityCodePresenter;
import com.priroria.power.shudian.mvp.contract.PasswordContract;
import com.priroria.power.shudian.util.ToastHelper;
import com.priroria.power.shudian.model.http.request.user.login.ForgetPasswordCheckCodeRequestDto;
import com.priroria.power.shudian.model.http.request.user.register.SendSmsCommonRequestDto;
import com.priroria.power.shudian.model.http.request.user.setting.QueryCodeRequestDto;
import com.priroria.power.shudian.model.http.request.user.setting.ResetPasswordSendCodeRequestDto;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.ui.country.CountryActivity;
import com.priroria.power.shudian.ui.setting.phone.UpdateUserPhoneActivity;

import g.e.a.d.i_2;
import g.e.a.e.b1;

import i.a.b0;

import java.util.concurrent.TimeUnit;

import l.a0;
import l.g0;

/**
 * Verifies an SMS code for a phone number. The "decide" extra chooses which request types and
 * presenter calls are used, so the starting intent must carry it.
 */
public class CheckSecurityActivity extends BaseActivity<SecurityCodePresenter> implements PasswordContract.View2 {

    @BindView(R.id.toolbar)
    CommonToolbar mToolbar;
    @BindView(R.id.ll_check_security_country)
    LinearLayout mTvCountry;
    @BindView(R.id.tv_check_security_get_code)
    TextView mTvCode;
    @BindView(R.id.tv_check_security_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_check_security_country)
    TextView mTvCountryName;
    @BindView(R.id.tv_check_security_country_code)
    TextView mTvCountryCode;
    @BindView(R.id.et_check_security_phone)
    EditText mEtPhone;
    @BindView(R.id.et_check_security_code)
    EditText mEtCode;

    private String decide;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_security;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews() {
        mToolbar.setNavigationOnClickListener(v -> finish());

        observeInputs();

        decide = getIntent().getStringExtra("decide");
        // By precedence this reads ((not "setting" and not "phone") or stored phone equals the
        // literal) ? "" : stored phone. Only "setting" and "phone" prefill the field, and never
        // with that literal.
        mEtPhone.setText((!decide.equals("setting") && !decide.equals("phone") || Preferences.getUserPhone().equals("未设置"))
                ? "" : Preferences.getUserPhone());

        // Ignore repeated taps on confirm within two seconds
        i_2.c(mTvConfirm)
                .t6(2, TimeUnit.SECONDS)
                .G5(o -> {
                    // Routing by decide: "login" sends the forget-password check with the app
                    // marker, "phone" calls submitPasswordReset, and any other value calls
                    // submitPasswordCheck. The country code loses its "+" ("+86" becomes "86"),
                    // and code and phone are trimmed.
                    if (decide.equals("login")) {
                        ForgetPasswordCheckCodeRequestDto requestBean = new ForgetPasswordCheckCodeRequestDto(
                                mTvCountryCode.getText().toString().replace("+", ""),
                                "USER_ANDROID_APP",
                                mEtCode.getText().toString().trim(),
                                mEtPhone.getText().toString().trim()
                        );
                        g0 body = g0.create(
                                a0.i("application/json; charset=utf-8"), mGson.toJson(requestBean));
                        mPresenter.openAuthChangePasswordCheckCode(body);
                    } else if (decide.equals("phone")) {
                        QueryCodeRequestDto queryCodeRequestDto
                                = new QueryCodeRequestDto(
                                mTvCountryCode.getText().toString().replace("+", ""),
                                mEtCode.getText().toString().trim(),
                                mEtPhone.getText().toString().trim()
                        );
                        g0 body = g0.create(
                                a0.i("application/json; charset=utf-8"), mGson.toJson(queryCodeRequestDto));
                        mPresenter.submitPasswordReset(body);
                    } else {
                        QueryCodeRequestDto queryCodeRequestDto
                                = new QueryCodeRequestDto(
                                mTvCountryCode.getText().toString().replace("+", ""),
                                mEtCode.getText().toString().trim(),
                                mEtPhone.getText().toString().trim()
                        );
                        g0 body = g0.create(
                                a0.i("application/json; charset=utf-8"), mGson.toJson(queryCodeRequestDto));
                        mPresenter.submitPasswordCheck(body);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void observeInputs() {
        b0<CharSequence> phoneStream = b1.j(mEtPhone);
        b0<CharSequence> codeStream = b1.j(mEtCode);
        // Confirm is enabled only while both the trimmed phone and the trimmed code have at least
        // six characters. "12345" in either field disables it.
        b0.j0(phoneStream, codeStream, (phone, code) -> phone.toString().trim().length() >= 6 && code.toString().trim().length() >= 6)
                .G5(aBoolean -> mTvConfirm.setEnabled(aBoolean));
    }

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showPasswordSuccess() {
        // The phone is passed as typed, the code trimmed, and the country code without "+". The
        // next screen receives the same decide value.
        startActivity(new Intent(mContext, PassWordActivity.class)
                .putExtra("phone", mEtPhone.getText().toString())
                .putExtra("decide", decide)
                .putExtra("code", mEtCode.getText().toString().trim())
                .putExtra("countryCode", mTvCountryCode.getText().toString().replace("+", ""))
        );
    }

    @Override
    public void showPasswordError(CommonResultDto resultDto) {
        // A zero code is shown as the sent_successfully text. Any other code shows the message
        // carried in the result.
        if (resultDto.getCode() == 0) {
            ToastHelper.showShortToast(getString(R.string.sent_successfully));
        } else {
            ToastHelper.showShortToast(resultDto.getMsg());
        }
    }

    @Override
    public void showPasswordCode(CommonResultDto commonResultDto) {
        if (commonResultDto.getCode() == 0) {
            ToastHelper.showShortToast(getString(R.string.sent_successfully));
        } else {
            ToastHelper.showShortToast(commonResultDto.getMsg());
        }
    }

    @Override
    public void showPasswordResult(CommonResultDto commonResultDto) {
        if (commonResultDto.getCode() == 0) {
            ToastHelper.showShortToast(getString(R.string.sent_successfully));
        } else {
            ToastHelper.showShortToast(commonResultDto.getMsg());
        }
    }

    @Override
    public void showPasswordCancel() {
        startActivity(new Intent(mContext, UpdateUserPhoneActivity.class));
    }

    @Override
    public void showPasswordStatus(CommonResultDto commonResultDto) {
        // Only code 0 moves on to PassWordActivity. Otherwise the result's message is shown and
        // the user stays on this screen.
        if (commonResultDto.getCode() == 0) {
            showPasswordSuccess();
        } else {
            ToastHelper.showShortToast(commonResultDto.getMsg());
        }
    }

    @Override
    public void showPasswordNotice(CommonResultDto commonResultDto) {
        if (commonResultDto.getCode() == 0) {
            showPasswordSuccess();
        } else {
            ToastHelper.showShortToast(commonResultDto.getMsg());
        }
    }

    @Override
    public void showPasswordMessage(CommonResultDto commonResultDto) {
        // Code 0 leads to UpdateUserPhoneActivity instead of the password screen.
        if (commonResultDto.getCode() == 0) {
            showPasswordCancel();
        } else {
            ToastHelper.showShortToast(commonResultDto.getMsg());
        }
    }

    @OnClick({R.id.ll_check_security_country, R.id.tv_check_security_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_check_security_country:
                // Request code 10004 must match the check in onActivityResult, or the picked
                // country is ignored.
                startActivityForResult(new Intent(mContext, CountryActivity.class), 10004);
                break;
            case R.id.tv_check_security_get_code:
                // The phone must be 6 to 20 digits and nothing else. It is tested untrimmed, so a
                // trailing space fails and shows the phone toast.
                if (StringUtils.matches2(mEtPhone.getText().toString(), "^[0-9]{6,20}$")) {
                    // 60000 ms in 1000 ms steps is 60 steps. The timer starts before the request
                    // is built, so it runs whether or not the send succeeds. Each accepted tap
                    // creates a new timer.
                    VerifyCodeTimer verifyCodeTimer = new VerifyCodeTimer(mTvCode, 60000L, 1000L);
                    verifyCodeTimer.start();
                    // This follows the same decide routing as confirm. Only "login" adds the app
                    // marker to the request.
                    if (decide.equals("login")) {
                        SendSmsCommonRequestDto sendSmsCommonRequestDto = new SendSmsCommonRequestDto(
                                mTvCountryCode.getText().toString().replace("+", ""),
                                "USER_ANDROID_APP",
                                mEtPhone.getText().toString()
                        );
                        g0 body = g0.create(
                                a0.i("application/json; charset=utf-8"),
                                mGson.toJson(sendSmsCommonRequestDto));
                        mPresenter.openAuthSendSmsForgetPassword(body);
                    } else if (decide.equals("phone")) {
                        ResetPasswordSendCodeRequestDto sendSmsCommonRequestDto = new ResetPasswordSendCodeRequestDto(
                                mTvCountryCode.getText().toString().replace("+", ""),
                                mEtPhone.getText().toString()
                        );
                        g0 body = g0.create(
                                a0.i("application/json; charset=utf-8"),
                                mGson.toJson(sendSmsCommonRequestDto));
                        mPresenter.submitPasswordSubmit(body);
                    } else {
                        ResetPasswordSendCodeRequestDto sendSmsCommonRequestDto = new ResetPasswordSendCodeRequestDto(
                                mTvCountryCode.getText().toString().replace("+", ""),
                                mEtPhone.getText().toString()
                        );
                        g0 body = g0.create(
                                a0.i("application/json; charset=utf-8"),
                                mGson.toJson(sendSmsCommonRequestDto));
                        mPresenter.submitPasswordForm(body);
                    }
                } else {
                    ToastHelper.showShortToast(getString(R.string.register_toast_phone));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10004 && resultCode == RESULT_OK) {
            // The picker is expected to return "countryName" and "countryCode". Any "+" in the
            // code is stripped only when requests are built.
            mTvCountryName.setText(data.getStringExtra("countryName"));
            mTvCountryCode.setText(data.getStringExtra("countryCode"));
        }
    }
}
