/*
 * Nickname editor. The field starts with the stored name, and a live counter and the submit
 * button's enabled state follow the trimmed text. Submitting sends the name as JSON through
 * NicknamePresenter. The reply arrives in showNickNameResult, which stores the name locally and
 * closes the screen only when the code is 0.
 */
package com.priroria.power.shudian.ui.setting.name;

import android.annotation.SuppressLint;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.base.BaseActivity;
import com.priroria.power.shudian.mvp.contract.NicknameContract;
import com.priroria.power.shudian.model.http.request.user.setting.UpdateUserNickNameRequestDto;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.presenter.NicknamePresenter;
import com.priroria.power.shudian.util.ToastHelper;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @Package : com.priroria.power.shudian.ui.setting.name
 */

public class UpdateUserNameActivity extends BaseActivity<NicknamePresenter> implements NicknameContract.View {

    /**
     * Trimmed text of the field. The text listener writes it, and both the submit handler and
     * showNickNameResult read it.
     */
    private String newUserName;

    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.et_update_user_name)
    EditText etUpdateUserName;
    @BindView(R.id.tv_update_user_name)
    TextView tvUpdateUserName;
    @BindView(R.id.tv_update_user_name_entry)
    TextView tvUpdateUserNameEntry;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_user_name;
    }

    @Override
    protected void injectComponent() {
        getActivityComponent().injectUpdateUserNameActivity(this);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews() {
        toolbar.setNavigationOnClickListener(v -> finish());

        // Set before setupInputListeners, so the first emitted text is the stored name and the
        // counter and button state start from it.
        etUpdateUserName.setText(Preferences.getUserName());

        setupInputListeners();
    }

    @Override
    public void showNickNameResult(CommonResultDto result) {
        // Any nonzero code leaves the screen open with no message and the stored name unchanged.
        if (result.getCode() == 0) {
            ToastHelper.showShortToast(getString(R.string.update_user_true));
            Preferences.saveUserName(newUserName);
            finish();
        }
    }

    @SuppressLint("CheckResult")
    private void setupInputListeners() {

        //1.姓名监听
        RxTextView.textChanges(etUpdateUserName).subscribe(text -> {
            // Example: "  Alice " trims to "Alice", so the counter reads "5/14" and newUserName
            // becomes "Alice". Whitespace-only input counts as 0 and disables submitting.
            tvUpdateUserName.setText(text.toString().trim().length() + "/14");
            newUserName = text.toString().trim();
            if (text.toString().trim().length() > 0) {
                tvUpdateUserNameEntry.setEnabled(true);
            } else {
                tvUpdateUserNameEntry.setEnabled(false);
            }
        });

        //点击提交
        RxView.clicks(tvUpdateUserNameEntry).throttleFirst(2, TimeUnit.SECONDS).subscribe(v -> {

            UpdateUserNickNameRequestDto requestDto = new UpdateUserNickNameRequestDto(newUserName);
            // gson is inherited from BaseActivity. The DTO is serialized and sent as a UTF-8 JSON
            // request body.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(requestDto));
            presenter.updateNickName(body);
        });
    }
}
