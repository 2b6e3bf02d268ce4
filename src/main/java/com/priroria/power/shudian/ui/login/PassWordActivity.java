/*
 * Lets the user enter a new password twice, then sends either a forgotten-password reset or a
 * password update, chosen by the "decide" extra of the launching intent. Input changes drive the
 * enabled state of the entry text. A throttled click then compares the two fields and builds a
 * JSON body for the presenter. The presenter answers through showResetResult or showUpdateResult,
 * which both go to login on result code 0 and otherwise toast the server's message.
 */
package com.priroria.power.shudian.ui.login;

import android.annotation.SuppressLint;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.base.BaseActivity;
import com.priroria.power.shudian.mvp.contract.ResetPasswordContract;
import com.priroria.power.shudian.presenter.PassWordPresenter;
import com.priroria.power.shudian.util.ToastHelper;
import com.priroria.power.shudian.model.http.request.user.login.ForgetPasswordRequestDto;
import com.priroria.power.shudian.model.http.request.user.setting.UpdatePasswordRequestDto;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PassWordActivity extends BaseActivity<PassWordPresenter> implements ResetPasswordContract.View {

    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.et_pass_one)
    EditText etPassOne;
    @BindView(R.id.et_pass_two)
    EditText etPassTwo;
    @BindView(R.id.tv_pass_entry)
    TextView tvEntry;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pass;
    }

    @SuppressLint("CheckResult")
    private void observeInputs() {
        // Re-evaluated on every change to either field, starting from their initial texts, so the
        // entry text stays disabled until both fields have at least six trimmed characters and the
        // same length. Equal length is not equality: "abc123" and "xyz789" enable it, and the
        // click handler then rejects them.
        Observable.combineLatest(
                RxTextView.textChanges(etPassOne),
                RxTextView.textChanges(etPassTwo),
                (newPass, confirmPass) -> newPass.toString().trim().length() == confirmPass.toString().trim().length() &&
                        newPass.toString().trim().length() >= 6 && confirmPass.toString().trim().length() >= 6)
                .subscribe(b -> tvEntry.setEnabled(b));
    }

    @Override
    public void showResetResult(CommonResultDto resultDto) {
        // Code 0 is the only success value; any other code shows resultDto's message and keeps the
        // user on this screen.
        if (resultDto.getCode() == 0) {
            navigateToLogin();
        } else {
            ToastHelper.showShortToast(resultDto.getMsg());
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews() {
        toolbar.setNavigationOnClickListener(v -> finish());
        observeInputs();
        // throttleFirst keeps the first click and drops the rest for two seconds, so a double tap
        // sends one request.
        RxView.clicks(tvEntry).throttleFirst(2L, TimeUnit.SECONDS).subscribe(t -> {
            if (etPassOne.getText().toString().trim().equals(etPassTwo.getText().toString().trim())) {
                // The launching intent must carry "decide". "login" selects the reset path, which
                // also reads the countryCode, code and phone extras. Any other value selects the
                // update path, which sends only the new password.
                if (this.getIntent().getStringExtra("decide").equals("login")) {
                    // Uses the confirm field's trimmed text; once the check above passes, it
                    // equals the first field's.
                    ForgetPasswordRequestDto forgetPasswordBody = new ForgetPasswordRequestDto(
                            this.getIntent().getStringExtra("countryCode"),
                            this.getIntent().getStringExtra("code"),
                            "USER_ANDROID_APP",
                            this.getIntent().getStringExtra("phone"),
                            etPassTwo.getText().toString().trim()
                    );
                    // Serialised with the activity's gson and sent as a UTF-8 JSON request body.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(forgetPasswordBody));
                    presenter.authResetPassword(body);
                } else {
                    UpdatePasswordRequestDto updatePasswordBody = new UpdatePasswordRequestDto(etPassTwo.getText().toString().trim());
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(updatePasswordBody));
                    presenter.updatePassword(body);
                }
            } else {
                // Reached when the trimmed texts differ, even though the enabled state already
                // required equal lengths.
                ToastHelper.showShortToast(getString(R.string.reset_pass_decide_tip));
            }
        });
    }

    @Override
    protected void injectComponent() {
        getActivityComponent().injectPassWordActivity(this);
    }

    @Override
    public void showUpdateResult(CommonResultDto resultDto) {
        // Same handling as the reset reply: code 0 goes to login, any other code toasts the
        // message.
        if (resultDto.getCode() == 0) {
            navigateToLogin();
        } else {
            ToastHelper.showShortToast(resultDto.getMsg());
        }
    }
}
