package com.priroria.power.shudian.ui.setting.about;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.base.BaseActivity;
import com.priroria.power.shudian.mvp.contract.SettingsContract;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.presenter.GlobalConfigPresenter;
import com.priroria.power.shudian.ui.web.WebActivity;

/**
 * 关于我们：版本号、客服电话、服务时间、版权信息，以及服务协议和版本更新说明两个网页入口
 */
public class AboutUsActivity extends BaseActivity<GlobalConfigPresenter> implements SettingsContract.View {

    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.tv_about_us_version)
    TextView tvVersion;
    @BindView(R.id.tv_about_us_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_about_us_time)
    TextView tvTime;
    @BindView(R.id.tv_about_us_copyright)
    TextView tvCopyright;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void injectComponent() {
        getActivityComponent().injectAboutUsActivity(this);
    }

    @Override
    protected void initViews() {
        toolbar.setNavigationOnClickListener(v -> finish());
        try {
            tvVersion.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // 服务时间由 DecideActivity 保存
        tvTime.setText(Preferences.getServiceTime());
        tvCopyright.setText(Preferences.getCopyright());
        // 客服电话
        presenter.loadServicePhone("mobile", "basis");
        // 版权信息
        presenter.loadCopyright("userBottomMessage", "basis");
    }

    @OnClick({R.id.tv_about_us_agreement, R.id.tv_about_us_explain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_about_us_agreement:
                startActivity(new Intent(context, WebActivity.class).putExtra("decide", "agreement"));
                break;
            case R.id.tv_about_us_explain:
                startActivity(new Intent(context, WebActivity.class).putExtra("decide", "explain"));
                break;
            default:
                break;
        }
    }

    @Override
    public void showServicePhone(GlobalConfigResponseDto dto) {
        if (dto != null) {
            tvMobile.setText(dto.getParamValue());
        }
    }

    @Override
    public void showCopyright(GlobalConfigResponseDto dto) {
        if (dto != null) {
            Preferences.saveCopyright(dto.getParamValue());
            tvCopyright.setText(Preferences.getCopyright());
        }
    }

    /**
     * 本界面不请求（fetchConfigValue）
     */
    @Override
    public void showConfigValue(GlobalConfigResponseDto dto) {
    }

    /**
     * 本界面不请求（fetchConfigByName）
     */
    @Override
    public void showConfigByName(GlobalConfigResponseDto dto) {
    }
}
