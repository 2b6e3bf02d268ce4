/*
 * Runs the phone-number registration screen: picking a country, requesting an SMS code with a
 * countdown, and submitting phone, code and password to a presenter. While any of the four inputs
 * is empty, the confirm text stays disabled. The click handler then applies the stricter phone,
 * password and agreement checks in order, stopping at the first failure with a toast. The country
 * picker is started for a result, and its answer fills the country name and code views. That code
 * text, stripped of "+", goes into both requests. Presenter replies arrive through
 * showSendSmsResult and showRegisterResult.
 */
package com.priroria.power.shudian.ui.login;

import android.annotation.SuppressLint;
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
import com.priroria.power.shudian.mvp.contract.UserRegisterContract;
import com.priroria.power.shudian.presenter.UserRegisterPresenter;
import com.priroria.power.shudian.util.ToastHelper;
import com.priroria.power.shudian.model.http.request.user.register.SendSmsCommonRequestDto;
import com.priroria.power.shudian.model.http.request.user.register.UserRegisterRequestDto;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.ui.country.CountryActivity;
import com.priroria.power.shudian.ui.web.WebActivity;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RegisterActivity extends BaseActivity<UserRegisterPresenter> implements UserRegisterContract.View {
    @BindView(R.id.toolbar)
    CommonToolbar mToolbar;
    @BindView(R.id.ll_register_country)
    LinearLayout mLlCountry;
    @BindView(R.id.et_register_phone)
    EditText mEtPhoneNumber;
    @BindView(R.id.et_register_code)
    EditText mEtCode;
    @BindView(R.id.tv_register_get_code)
    TextView mTvGetCode;
    @BindView(R.id.et_register_input_password)
    EditText mEtInputPassword;
    @BindView(R.id.et_register_confirm_password)
    EditText mEtConfirmPassword;
    @BindView(R.id.tv_register_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_register_to_login)
    TextView mTvToLogin;
    @BindView(R.id.tv_register_country)
    TextView mTvCountryName;//地区名称
    @BindView(R.id.tv_register_country_code)
    TextView mTvCountryCode;//国家区号
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;
    @BindView(R.id.cb_agreement)
    CheckBox mCbAgreement;
    @BindView(R.id.tv_agreement_copyright)
    TextView tvCopyright;
    /**
     * The running code countdown; cancelled when the screen is destroyed.
     */
    VerifyCodeTimer codeTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onDestroy() {
        // codeTimer holds only the most recently started countdown, so that is the one cancelled
        // here; it is null if get-code was never accepted.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    @SuppressLint("CheckResult")
    private void observeInputs() {
        // Lengths are taken after trimming, so a field holding only spaces keeps the confirm text
        // disabled; content rules are left to the click handler.
        Observable.combineLatest(
                RxTextView.textChanges(mEtPhoneNumber),
                RxTextView.textChanges(mEtCode),
                RxTextView.textChanges(mEtInputPassword),
                RxTextView.textChanges(mEtConfirmPassword),
                (phone, code, newPass, confirmPass) -> phone.toString().trim().length() > 0 &&
                        code.toString().trim().length() > 0 &&
                        newPass.toString().trim().length() > 0 &&
                        confirmPass.toString().trim().length() > 0)
                .subscribe(b -> mTvConfirm.setEnabled(b));
    }

    @Override
    public void showSendSmsResult(CommonResultDto resultDto) {
        // Result code 0 means the code was sent; any other code shows the server's message. The
        // countdown is already running in both cases.
        if (resultDto.getCode() == 0) {
            ToastHelper.showShortToast(getString(R.string.sent_successfully));
        } else {
            ToastHelper.showShortToast(resultDto.getMsg());
        }
    }

    @Override
    public void showRegisterResult(CommonResultDto resultDto) {
        // Goes to login and finishes, so pressing back from login does not return to the submitted
        // form.
        if (resultDto.getCode() == 0) {
            navigateToLogin();
            finish();
        } else {
            ToastHelper.showShortToast(resultDto.getMsg());
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews() {
        observeInputs();
        mToolbar.setNavigationOnClickListener(v -> finish());
        // The agreement text opens the web screen with decide set to "agreement", at most once per
        // two seconds.
        RxView.clicks(mTvAgreement).throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(t -> startActivity(new Intent(context, WebActivity.class)
                        .putExtra("decide", "agreement")));
        /*协议及版权*/
        tvCopyright.setText(Preferences.getCopyright());
    }


    @Override
    protected void injectComponent() {
        getActivityComponent().injectRegisterActivity(this);
    }

    @Override
    public void navigateToLogin() {
        // Starts login without finishing, so a tv_register_to_login click leaves this screen on
        // the back stack.
        startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker gives another result code, which leaves the previously shown country
        // unchanged.
        if (resultCode == RESULT_OK) {
            // 10004 must match the request code in navigateToCountry. The result data must carry
            // countryName and countryCode.
            if (requestCode == 10004) {
                mTvCountryName.setText(data.getStringExtra("countryName"));
                mTvCountryCode.setText(data.getStringExtra("countryCode"));
            }
        }
    }

    @OnClick({R.id.tv_register_get_code, R.id.tv_register_confirm, R.id.tv_register_to_login, R.id.ll_register_country, R.id.tv_agreement})
    public void onClick(View view) {
        // Every id listed in the annotation arrives here. tv_agreement falls through to default,
        // since opening the agreement is handled in initViews.
        switch (view.getId()) {
            // The country row opens the picker through navigateToCountry.
            case R.id.ll_register_country:
                navigateToCountry();
                break;
            case R.id.tv_register_get_code:
                // The phone must match 6 to 20 digits and nothing else: "12345" fails,
                // "13800001111" passes.
                if (StringUtils.matchesTrimmed(mEtPhoneNumber.getText().toString(), "^[0-9]{6,20}$")) {
                    (codeTimer = new VerifyCodeTimer(mTvGetCode, 60000L, 1000L)).start();
                    // A code view showing "+44" is sent as "44".
                    SendSmsCommonRequestDto registerSendSmsRequestDto = new SendSmsCommonRequestDto(mTvCountryCode.getText().toString().replace("+", ""),
                            "USER_ANDROID_APP", mEtPhoneNumber.getText().toString());
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(registerSendSmsRequestDto));
                    presenter.openUserRegisterSendSms(body);
                } else {
                    ToastHelper.showShortToast(getString(R.string.register_toast_phone));
                }
                break;
            case R.id.tv_register_confirm:
                /**
                 * 正则校验
                 */
                if (!StringUtils.matchesTrimmed(mEtPhoneNumber.getText().toString(), "^[0-9]{6,20}$")) {
                    ToastHelper.showShortToast(getString(R.string.register_toast_phone));
                    return;
                }
                // The length rule counts the trimmed characters of the confirm field, as sent.
                if (mEtConfirmPassword.getText().toString().trim().length() < 6) {
                    ToastHelper.showShortToast(getString(R.string.toast_pass));
                    return;
                }
                // Checked after the length rule, so a too-short password is reported as too short
                // even when the two fields also differ.
                if (!mEtInputPassword.getText().toString().trim().equals(mEtConfirmPassword.getText().toString().trim())) {
                    ToastHelper.showShortToast(getString(R.string.register_toast_pass_contrast));
                    return;
                }
                // The agreement checkbox is checked last, only once the phone and password rules
                // have passed.
                if (!mCbAgreement.isChecked()) {
                    ToastHelper.showShortToast(getString(R.string.toast_agreement));
                    return;
                }
                // Phone, code and password are trimmed here, and the country code is stripped of
                // "+" as in the SMS request.
                UserRegisterRequestDto registerSaveRequestDto = new UserRegisterRequestDto(mTvCountryCode.getText().toString().replace("+", ""),
                        mEtCode.getText().toString().trim(), true,
                        "USER_ANDROID_APP",
                        mEtPhoneNumber.getText().toString().trim(),
                        mEtInputPassword.getText().toString().trim(), null, null);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(registerSaveRequestDto));
                presenter.openUserRegister(body);
                break;
            case R.id.tv_register_to_login:
                navigateToLogin();
                break;
            default:
                break;
        }
    }

    @Override
    public void navigateToCountry() {
        // 10004 is the request code that onActivityResult tests for.
        startActivityForResult(new Intent(context, CountryActivity.class), 10004);
    }
}
