/*
 * Verifies a phone number by SMS code for one of three flows chosen by the "decide" intent extra:
 * "login" for a forgotten password, "phone" for changing the mobile number, and any other value
 * for changing the password. The get-code button checks the number, starts a countdown on itself
 * and asks the presenter to send a code. The confirm button asks the presenter to check the
 * entered code. The presenter answers through the PasswordContract.View callbacks, which show the
 * server message on a nonzero code or move on to PassWordActivity or UpdateUserPhoneActivity. The
 * country picker returns its choice under request code 10004.
 */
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

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CheckSecurityActivity extends BaseActivity<SecurityCodePresenter> implements PasswordContract.View {

    @BindView(R.id.toolbar)
    CommonToolbar mToolbar;
    @BindView(R.id.ll_check_security_country)
    LinearLayout mLlCountry;
    @BindView(R.id.tv_check_security_get_code)
    TextView mTvGetCode;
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

    /**
     * Flow selector read from the "decide" extra in initViews; the click handlers branch on it and
     * navigateToPassword forwards it, so it must be set before any tap.
     */
    private String decide;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_security;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews() {
        mToolbar.setNavigationOnClickListener(v -> finish());

        // Subscribed before the phone text is set below, so a prefilled number also counts toward
        // the enable check.
        observeInputs();

        decide = getIntent().getStringExtra("decide");
        // The stored phone is prefilled only for the "setting" and "phone" flows, and only when it
        // differs from the stored marker string; for example decide "login" always gives an empty
        // field, while decide "setting" with a real stored number shows that number.
        mEtPhone.setText((!decide.equals("setting") && !decide.equals("phone") || Preferences.getUserPhone().equals("未设置"))
                ? "" : Preferences.getUserPhone());

        // Ignore repeated taps on confirm within two seconds
        RxView.clicks(mTvConfirm)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Routing by decide: "login" sends the forget-password check with the app
                    // marker, "phone" calls checkChangeMobileCode, and any other value calls
                    // checkChangePasswordCode. The country code loses its "+" ("+86" becomes "86"),
                    // and code and phone are trimmed.
                    if (decide.equals("login")) {
                        // The login flow's request also carries the fixed "USER_ANDROID_APP"
                        // client marker, which the other two flows do not send.
                        ForgetPasswordCheckCodeRequestDto requestBean = new ForgetPasswordCheckCodeRequestDto(
                                mTvCountryCode.getText().toString().replace("+", ""),
                                "USER_ANDROID_APP",
                                mEtCode.getText().toString().trim(),
                                mEtPhone.getText().toString().trim()
                        );
                        // The DTO is serialised to JSON with the inherited gson and wrapped as a
                        // UTF-8 JSON body for the presenter.
                        RequestBody body = RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"), gson.toJson(requestBean));
                        presenter.openAuthChangePasswordCheckCode(body);
                    } else if (decide.equals("phone")) {
                        // The phone-change and password-change flows build the same
                        // QueryCodeRequestDto and differ only in the presenter method they call.
                        QueryCodeRequestDto queryCodeRequestDto
                                = new QueryCodeRequestDto(
                                mTvCountryCode.getText().toString().replace("+", ""),
                                mEtCode.getText().toString().trim(),
                                mEtPhone.getText().toString().trim()
                        );
                        RequestBody body = RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"), gson.toJson(queryCodeRequestDto));
                        presenter.checkChangeMobileCode(body);
                    } else {
                        QueryCodeRequestDto queryCodeRequestDto
                                = new QueryCodeRequestDto(
                                mTvCountryCode.getText().toString().replace("+", ""),
                                mEtCode.getText().toString().trim(),
                                mEtPhone.getText().toString().trim()
                        );
                        RequestBody body = RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"), gson.toJson(queryCodeRequestDto));
                        presenter.checkChangePasswordCode(body);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void observeInputs() {
        Observable<CharSequence> phoneStream = RxTextView.textChanges(mEtPhone);
        Observable<CharSequence> codeStream = RxTextView.textChanges(mEtCode);
        // Confirm is enabled only while both the trimmed phone and the trimmed code have at least
        // 6 characters. RxBinding emits the current text on subscribe, so the button state is set
        // at once. For example, phone "123456" with code "12345" stays disabled until a sixth code
        // character is typed.
        Observable.combineLatest(phoneStream, codeStream, (phone, code) -> phone.toString().trim().length() >= 6 && code.toString().trim().length() >= 6)
                .subscribe(aBoolean -> mTvConfirm.setEnabled(aBoolean));
    }

    @Override
    protected void injectComponent() {
        getActivityComponent().injectCheckSecurityActivity(this);
    }

    @Override
    public void navigateToPassword() {
        // Passes on the phone as typed, the trimmed code, the flow selector and the country code
        // without "+", so the next screen can finish the same flow.
        startActivity(new Intent(context, PassWordActivity.class)
                .putExtra("phone", mEtPhone.getText().toString())
                .putExtra("decide", decide)
                .putExtra("code", mEtCode.getText().toString().trim())
                .putExtra("countryCode", mTvCountryCode.getText().toString().replace("+", ""))
        );
    }

    @Override
    public void showChangeMobileSmsResult(CommonResultDto resultDto) {
        // A result code of 0 counts as success and shows the local "sent" text; any other code
        // shows the server's own message.
        if (resultDto.getCode() == 0) {
            ToastHelper.showShortToast(getString(R.string.sent_successfully));
        } else {
            ToastHelper.showShortToast(resultDto.getMsg());
        }
    }

    @Override
    public void showForgetPasswordSmsResult(CommonResultDto commonResultDto) {
        if (commonResultDto.getCode() == 0) {
            ToastHelper.showShortToast(getString(R.string.sent_successfully));
        } else {
            ToastHelper.showShortToast(commonResultDto.getMsg());
        }
    }

    @Override
    public void showResetPasswordSmsResult(CommonResultDto commonResultDto) {
        if (commonResultDto.getCode() == 0) {
            ToastHelper.showShortToast(getString(R.string.sent_successfully));
        } else {
            ToastHelper.showShortToast(commonResultDto.getMsg());
        }
    }

    @Override
    public void navigateToUpdatePhone() {
        startActivity(new Intent(context, UpdateUserPhoneActivity.class));
    }

    @Override
    public void showForgetPasswordCheckResult(CommonResultDto commonResultDto) {
        // On success the flow goes on to set a new password; otherwise the server message is shown
        // and the user stays on this screen.
        if (commonResultDto.getCode() == 0) {
            navigateToPassword();
        } else {
            ToastHelper.showShortToast(commonResultDto.getMsg());
        }
    }

    @Override
    public void showChangePasswordCheckResult(CommonResultDto commonResultDto) {
        if (commonResultDto.getCode() == 0) {
            navigateToPassword();
        } else {
            ToastHelper.showShortToast(commonResultDto.getMsg());
        }
    }

    @Override
    public void showChangeMobileCheckResult(CommonResultDto commonResultDto) {
        // A verified code in the phone flow opens UpdateUserPhoneActivity without passing any
        // extras.
        if (commonResultDto.getCode() == 0) {
            navigateToUpdatePhone();
        } else {
            ToastHelper.showShortToast(commonResultDto.getMsg());
        }
    }

    @OnClick({R.id.ll_check_security_country, R.id.tv_check_security_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_check_security_country:
                // Request code 10004 must match the check in onActivityResult, or the chosen
                // country is ignored.
                startActivityForResult(new Intent(context, CountryActivity.class), 10004);
                break;
            case R.id.tv_check_security_get_code:
                // The number must be 6 to 20 digits. For example, "12345" fails and shows the
                // phone toast without sending anything, while "13800138000" passes.
                if (StringUtils.matchesTrimmed(mEtPhone.getText().toString(), "^[0-9]{6,20}$")) {
                    // The countdown on the get-code view starts as soon as the number passes the
                    // check, spanning 60000 ms in 1000 ms steps.
                    new VerifyCodeTimer(mTvGetCode, 60000L, 1000L).start();
                    if (decide.equals("login")) {
                        // Unlike the confirm requests, the send-code requests use the phone text
                        // without trimming.
                        SendSmsCommonRequestDto sendSmsCommonRequestDto = new SendSmsCommonRequestDto(
                                mTvCountryCode.getText().toString().replace("+", ""),
                                "USER_ANDROID_APP",
                                mEtPhone.getText().toString()
                        );
                        RequestBody body = RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"),
                                gson.toJson(sendSmsCommonRequestDto));
                        presenter.openAuthSendSmsForgetPassword(body);
                    } else if (decide.equals("phone")) {
                        // The phone-change and password-change flows share
                        // ResetPasswordSendCodeRequestDto and differ only in the presenter call.
                        ResetPasswordSendCodeRequestDto sendCodeRequestDto = new ResetPasswordSendCodeRequestDto(
                                mTvCountryCode.getText().toString().replace("+", ""),
                                mEtPhone.getText().toString()
                        );
                        RequestBody body = RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"),
                                gson.toJson(sendCodeRequestDto));
                        presenter.sendChangeMobileCode(body);
                    } else {
                        ResetPasswordSendCodeRequestDto sendCodeRequestDto = new ResetPasswordSendCodeRequestDto(
                                mTvCountryCode.getText().toString().replace("+", ""),
                                mEtPhone.getText().toString()
                        );
                        RequestBody body = RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"),
                                gson.toJson(sendCodeRequestDto));
                        presenter.sendResetPasswordCode(body);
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
        // Only a successful return from the country picker updates the labels; a cancelled picker
        // keeps the previous country, and later requests read the code from mTvCountryCode.
        if (requestCode == 10004 && resultCode == RESULT_OK) {
            mTvCountryName.setText(data.getStringExtra("countryName"));
            mTvCountryCode.setText(data.getStringExtra("countryCode"));
        }
    }
}
