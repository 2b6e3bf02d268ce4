/*
 * Shows the signed-in user's avatar, name and phone from Preferences and routes each settings row
 * to its own screen or to logout. A new avatar takes a chain of steps: the system picker returns a
 * Uri, the image is decoded and written to a local JPEG, OssUploader uploads it, the returned
 * address is rewritten and sent through presenter.updateAvatar, and showAvatarResult stores it
 * once the server accepts. The upload parameters asked for in initViews must reach Preferences
 * before an upload starts, since the uploader reads them there. The avatarUrl field carries the
 * address between the upload callback and showAvatarResult.
 */
package com.priroria.power.shudian.ui.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.priroria.commons.api.ApiConfig;
import com.priroria.commons.glide.GlideHelper;
import com.priroria.commons.helper.ImageUtils;
import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.base.BaseActivity;
import com.priroria.power.shudian.mvp.contract.ImageUploadContract;
import com.priroria.power.shudian.model.http.request.user.setting.SysUserUpdateUrlRequestDto;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;
import com.priroria.power.shudian.model.http.response.user.sys.OSSParamResponseDto;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.presenter.UserSettingsPresenter;
import com.priroria.power.shudian.ui.login.CheckSecurityActivity;
import com.priroria.power.shudian.ui.setting.about.AboutUsActivity;
import com.priroria.power.shudian.ui.setting.help.HelpCenterActivity;
import com.priroria.power.shudian.ui.setting.language.LanguageActivity;
import com.priroria.power.shudian.ui.setting.name.UpdateUserNameActivity;
import com.priroria.power.shudian.util.ToastHelper;
import com.priroria.power.shudian.util.oss.OssUploader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 设置：头像、昵称、手机号、修改密码、语言、帮助中心、关于我们、退出登录
 */
public class SettingActivity extends BaseActivity<UserSettingsPresenter> implements ImageUploadContract.View {

    /**
     * Request code that ties the ACTION_PICK launch to the check in onActivityResult; no other
     * request code is handled there.
     */
    private static final int REQUEST_PICK_IMAGE = 2;

    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.iv_setting_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_setting_name)
    TextView tvName;
    @BindView(R.id.tv_setting_phone)
    TextView tvPhone;

    /**
     * 已上传到 OSS、等待服务器保存的头像地址
     */
    private String avatarUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void injectComponent() {
        getActivityComponent().injectSettingActivity(this);
    }

    @Override
    protected void initViews() {
        // The toolbar's back arrow only closes this screen; the name and phone refresh in onResume
        // when other screens return here.
        toolbar.setNavigationOnClickListener(v -> finish());
        // 头像上传用的 OSS 参数，OssUploader 从 Preferences 读取
        presenter.loadUploadParams("AVATAR");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 昵称和手机号在其它界面修改后回到这里时刷新
        tvName.setText(Preferences.getUserName());
        tvPhone.setText(Preferences.getUserPhone());
        showAvatar();
    }

    /**
     * Loads only when a stored avatar address exists, so an empty value leaves whatever image the
     * view already shows.
     */
    private void showAvatar() {
        if (!TextUtils.isEmpty(Preferences.getUserAvatar())) {
            GlideHelper.withActivity(activity).load(Preferences.getUserAvatar()).into(ivAvatar);
        }
    }

    /**
     * Called by the view binding for each of the eight ids listed here. The "decide" extra tells
     * CheckSecurityActivity which flow follows: "phone" leads to rebinding the phone number,
     * "setting" to changing the password. Logout only sends the request; the result comes back in
     * showLogoutResult.
     */
    @OnClick({R.id.ll_setting_avatar, R.id.ll_setting_name, R.id.ll_setting_phone, R.id.tv_setting_password,
            R.id.tv_setting_language, R.id.tv_setting_help, R.id.tv_setting_about, R.id.tv_setting_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_setting_avatar:
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
                break;
            case R.id.ll_setting_name:
                startActivity(new Intent(context, UpdateUserNameActivity.class));
                break;
            case R.id.ll_setting_phone:
                // 先验证原手机号，再到 UpdateUserPhoneActivity 绑定新手机号
                startActivity(new Intent(context, CheckSecurityActivity.class).putExtra("decide", "phone"));
                break;
            case R.id.tv_setting_password:
                startActivity(new Intent(context, CheckSecurityActivity.class).putExtra("decide", "setting"));
                break;
            case R.id.tv_setting_language:
                startActivity(new Intent(context, LanguageActivity.class));
                break;
            case R.id.tv_setting_help:
                startActivity(new Intent(context, HelpCenterActivity.class));
                break;
            case R.id.tv_setting_about:
                startActivity(new Intent(context, AboutUsActivity.class));
                break;
            case R.id.tv_setting_logout:
                presenter.logout();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a missing Intent are all ignored, so the
        // avatar stays as it was.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_IMAGE && data != null) {
            uploadAvatar(data.getData());
        }
    }

    /**
     * 选中的图片先写成本地 jpeg 文件再上传到 OSS，上传成功后把地址交给服务器
     */
    private void uploadAvatar(Uri uri) {
        Bitmap bitmap = ImageUtils.decodeUri(context, uri);
        // An image that cannot be decoded ends the flow silently, with no upload and no message.
        if (bitmap == null) {
            return;
        }
        File file;
        // The try-with-resources closes the stream even if compress throws; quality 90 is the JPEG
        // quality argument.
        try {
            file = ImageUtils.createImageFile(context);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (IOException e) {
            // A failure to create or write the file aborts the upload after logging the stack
            // trace, with no message to the user.
            e.printStackTrace();
            return;
        }
        // Progress and failure are left empty, so a failed upload leaves the old avatar in place
        // without telling the user.
        OssUploader.getInstance().uploadImage(context, 100, file.getAbsolutePath(), new OssUploader.UploadCallback() {
            @Override
            public void onProgress(int requestId, long cur, long total) {
            }

            @Override
            public void onFailure(int requestId) {
            }

            @Override
            public void onSuccess(int requestId, String localPath, String onlineUrl) {
                // 与报修图片一样，把 OSS 地址换成 ApiConfig 的地址
                avatarUrl = onlineUrl.replace(OssUploader.baseUrl, ApiConfig.getOssUrl());
                // The request is built and sent from the UI thread, whatever thread the uploader
                // calls back on.
                runOnUiThread(() -> {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            gson.toJson(new SysUserUpdateUrlRequestDto(avatarUrl)));
                    presenter.updateAvatar(body);
                });
            }
        });
    }

    @Override
    public void showUploadParams(OSSParamResponseDto responseDto) {
        // A null response keeps whatever OSS values were saved before.
        if (responseDto != null) {
            Preferences.saveOssKeyId(responseDto.getAccessKeyId());
            Preferences.saveOssKeySecret(responseDto.getAccessKeySecret());
            Preferences.saveOssBucket(responseDto.getBucket());
            Preferences.saveOssEndpoint(responseDto.getEndpoint());
            Preferences.saveOssPackageName(responseDto.getPackageName());
        }
    }

    /**
     * 退出登录的结果
     */
    @Override
    public void showLogoutResult(CommonResultDto result) {
        // On code 0 the logged flag and token are cleared before navigateToLogin; any other code
        // shows the server's message and the user stays signed in.
        if (result.getCode() == 0) {
            Preferences.saveLogged(false);
            Preferences.saveUserToken("");
            navigateToLogin();
        } else {
            ToastHelper.showShortToast(result.getMsg());
        }
    }

    /**
     * 保存头像地址的结果
     */
    @Override
    public void showAvatarResult(CommonResultDto result) {
        // The address goes into Preferences only after the server accepts it, and showAvatar then
        // reloads the image from there.
        if (result.getCode() == 0) {
            Preferences.saveUserAvatar(avatarUrl);
            ToastHelper.showShortToast(getString(R.string.update_user_true));
            showAvatar();
        } else {
            ToastHelper.showShortToast(result.getMsg());
        }
    }

    /**
     * The upload status callbacks of ImageUploadContract are left empty; upload progress here
     * comes only through the OssUploader callback.
     */
    @Override
    public void showUploadEmpty() {
    }

    @Override
    public void showUploadProgress() {
    }

    @Override
    public void showUploadFailure() {
    }

    @Override
    public void showUploadCancel() {
    }

    @Override
    public void showUploadDone() {
    }

    @Override
    public void showUploadStart() {
    }
}
