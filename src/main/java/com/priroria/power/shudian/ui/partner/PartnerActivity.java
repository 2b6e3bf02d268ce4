/*
 * Runs a partner sign-up form. The user picks agent or store as the join type, enters a name and
 * phone number, chooses a country code in CountryActivity, and submits. A banner loaded through
 * the presenter sits above the form. The presenter answers later through showJoinBanner and
 * showJoinResult. userType is the state shared between the two type buttons and the submit
 * handler, and an Rx stream keeps the submit button's enabled state in step with the two text
 * fields.
 */
package com.priroria.power.shudian.ui.partner;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.priroria.commons.helper.StringUtils;
import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.base.BaseActivity;
import com.priroria.power.shudian.mvp.contract.PartnerContract;
import com.priroria.power.shudian.presenter.PartnerPresenter;
import com.priroria.power.shudian.model.http.request.user.partner.SysJoinSaveRequestDto;
import com.priroria.power.shudian.model.http.response.other.BannerBean;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;
import com.priroria.power.shudian.ui.country.CountryActivity;
import com.priroria.power.shudian.ui.main.banner.BannerImageLoader;
import com.priroria.power.shudian.ui.web.WebActivity;
import com.priroria.power.shudian.util.ToastHelper;
import com.youth.banner.Banner;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PartnerActivity extends BaseActivity<PartnerPresenter> implements PartnerContract.View {
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.tv_partner_agent)
    TextView tvPartnerAgent;
    @BindView(R.id.tv_partner_store)
    TextView tvPartnerStore;
    @BindView(R.id.et_partner_name)
    EditText etPartnerName;
    @BindView(R.id.tv_partner_country)
    TextView tvPartnerCountry;
    @BindView(R.id.et_partner_phone)
    EditText etPartnerPhone;
    @BindView(R.id.tv_partner_submit)
    TextView tvPartnerSubmit;
    @BindView(R.id.banner_partner)
    Banner banner;


    /**
     * Sent as-is in the join request; onClick switches it between "AGENT" and "STORE". Its
     * starting value matches the icon set in initAgentIcon.
     */
    private String userType = "AGENT";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner;
    }

    @Override
    protected void initViews() {
        toolbar.setNavigationOnClickListener(v -> finish());
        // The result arrives in showJoinBanner.
        presenter.loadJoinBanner("joinBanner", "operation");

        setupListeners();

        initAgentIcon();
    }

    @Override
    protected void injectComponent() {
        getActivityComponent().injectPartnerActivity(this);
    }

    @SuppressLint("CheckResult")
    private void setupListeners() {
        // Submit is enabled only with a non-blank name and a phone number of 6 to 20 digits
        Observable.combineLatest(RxTextView.textChanges(etPartnerName), RxTextView.textChanges(etPartnerPhone), (name, phone) -> {
            return !name.toString().trim().isEmpty() && StringUtils.matches(phone.toString().trim(), "^[0-9]{6,20}$");
        }).subscribe(b -> tvPartnerSubmit.setEnabled(b));

        RxView.clicks(tvPartnerSubmit)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(b -> {
                    // The "+" is stripped, so a country text of "+44" is sent as "44". Name and
                    // phone are trimmed the same way as in the enable check.
                    SysJoinSaveRequestDto sysJoinSaveRequestDto = new SysJoinSaveRequestDto(tvPartnerCountry.getText().toString().replace("+", ""), etPartnerPhone.getText().toString().trim(), userType, etPartnerName.getText().toString().trim());
                    // Serialised with the inherited gson instance and sent as a JSON body.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(sysJoinSaveRequestDto));
                    presenter.submitJoin(body);
                });

        RxView.clicks(tvPartnerCountry)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(b -> {
                    // 10004 is the request code that onActivityResult checks.
                    startActivityForResult(new Intent(activity, CountryActivity.class), 10004);
                });
    }

    private void initAgentIcon() {
        setSelectIcon(tvPartnerAgent, R.drawable.ic_election_enable);
    }

    private void setSelectIcon(TextView view, int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's own minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is read only on RESULT_OK, since a cancelled picker returns no data.
        if (resultCode == RESULT_OK && requestCode == 10004) {
            tvPartnerCountry.setText(data.getStringExtra("countryCode"));
        }
    }

    @Override
    public void showJoinResult(CommonResultDto commonResultDto) {
        // Only code 0 shows the confirmation and closes the screen. Any other code leaves the form
        // as it was, with nothing shown here.
        if (commonResultDto.getCode() == 0) {
            ToastHelper.showShortToast(getString(R.string.partner_contacts_tip));
            finish();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void showJoinBanner(GlobalConfigResponseDto globalConfigResponseDto) {
        if (globalConfigResponseDto != null) {
            // paramValue is parsed as a JSON array of BannerBean.
            List<BannerBean> bannerBeans = Arrays.asList(new Gson().fromJson(globalConfigResponseDto.getParamValue(), BannerBean[].class));

            // images keeps the order of bannerBeans, so the banner position in the listener
            // indexes both lists.
            List<String> images = bannerBeans.stream().map(BannerBean::getPic).collect(Collectors.toList());

            banner.setImages(images)
                    .setImageLoader(new BannerImageLoader())
                    .setIndicatorGravity(6)
                    .setDelayTime(3000)
                    .setOnBannerListener(position -> {
                        String url = bannerBeans.get(position).getAddress();
                        // Only addresses starting with http: or https: open WebActivity; any other
                        // address is ignored.
                        if (!TextUtils.isEmpty(url) && (url.startsWith("https:") || url.startsWith("http:"))) {
                            startActivity(new Intent(activity, WebActivity.class).putExtra("decide", "banner").putExtra("url", url));
                        }
                    })
                    .start();
        } else {
            // With no config, the banner is hidden instead of left empty.
            banner.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_partner_agent, R.id.tv_partner_store})
    public void onClick(View view) {
        // Both icons are reset on each tap, so exactly one option shows the enabled icon.
        switch (view.getId()) {
            case R.id.tv_partner_agent:
                setSelectIcon(tvPartnerAgent, R.drawable.ic_election_enable);
                setSelectIcon(tvPartnerStore, R.drawable.ic_election_disable);
                userType = "AGENT";
                break;
            case R.id.tv_partner_store:
                setSelectIcon(tvPartnerAgent, R.drawable.ic_election_disable);
                setSelectIcon(tvPartnerStore, R.drawable.ic_election_enable);
                userType = "STORE";
                break;
        }
    }
}
