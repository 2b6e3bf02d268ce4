/*
 * Shows the deposit refund screen: the stored deposit amount, a three-step refund progress display
 * and the refund fee, and lets the user ask for a refund. Tapping the entry fetches the deposit
 * order, and showDepositOrderInfo turns it into a refund request. After that, showRefundResult
 * re-reads the status on success, and showDepositStatus updates the three progress views. The
 * entry is enabled only while the status reports a deposit.
 */
package com.priroria.power.shudian.ui.wallet.deposit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.priroria.commons.widget.AuditProgressView;
import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.base.BaseActivity;
import com.priroria.power.shudian.mvp.contract.DepositStatusContract;
import com.priroria.power.shudian.presenter.ReturnDepositPresenter;
import com.priroria.power.shudian.util.ToastHelper;
import com.priroria.power.shudian.model.http.request.user.order.OrderRefundRequestDto;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;
import com.priroria.power.shudian.model.http.response.user.wallet.QueryDepositOrderResponseDto;
import com.priroria.power.shudian.model.http.response.user.wallet.QuerySysUserDepositStatusResponseDto;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.ui.web.WebActivity;

import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 退还押金
 */

public class ReturnDepositActivity extends BaseActivity<ReturnDepositPresenter> implements DepositStatusContract.View {

    @BindView(R.id.toolbar)
    CommonToolbar commonToolbar;
    @BindView(R.id.tv_return_amount)
    TextView tvAmount;
    @BindView(R.id.tv_return_entry)
    TextView tvEntry;
    @BindView(R.id.ll_audit_content)
    LinearLayout llAuditContent;
    @BindView(R.id.av_return_first)
    AuditProgressView avFirst;
    @BindView(R.id.av_return_second)
    AuditProgressView avSecond;
    @BindView(R.id.av_return_third)
    AuditProgressView avThird;
    @BindView(R.id.tv_return_agreement_third_end)
    TextView tvAgreementEnd;
    @BindView(R.id.tv_return_agreement_third_value)
    TextView tvAgreementValue;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_deposit;
    }

    @Override
    protected void injectComponent() {
        getActivityComponent().injectReturnDepositActivity(this);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews() {
        commonToolbar.setNavigationOnClickListener(view -> finish());
        // The amount comes from local preferences, not from the status request below.
        tvAmount.setText(Preferences.getDeposit());

        // The reply lands in showDepositStatus, which updates the entry and the progress views.
        presenter.requestDepositStatus();

        // The reply lands in showRefundFee and fills the agreement value text.
        presenter.loadRefundFee("depositRefundFee", "sys");

        // clicks are throttled to one per two seconds
        RxView.clicks(tvEntry)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    // The reply lands in showDepositOrderInfo, which builds and sends the refund
                    // request.
                    presenter.requestDepositOrder();
                });

        // Opens WebActivity with the extra "decide" set to "agreement".
        RxView.clicks(tvAgreementEnd)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(ignored ->
                        startActivity(new Intent(context, WebActivity.class)
                                .putExtra("decide", "agreement")));
    }


    @Override
    public void showDepositStatus(QuerySysUserDepositStatusResponseDto dto) {
        if (dto != null) {
            tvEntry.setEnabled(dto.isDeposit());

            if (dto.isInitRefund()) {
                avFirst.setIsCurrentComplete(1);
            }
            if (dto.isPayCompanyRefund()) {
                avFirst.setIsCurrentComplete(2);
                avFirst.setIsNextComplete(true);
                avSecond.setIsCurrentComplete(1);
            }
            if (dto.isRefund()) {
                avFirst.setIsCurrentComplete(2);
                avFirst.setIsNextComplete(true);
                avSecond.setIsCurrentComplete(2);
                avSecond.setIsNextComplete(true);
                avThird.setIsCurrentComplete(1);
            }
            refreshAuditViews();
        }
    }

    private void refreshAuditViews() {
        //刷新三个auditview
        avFirst.invalidate();
        avSecond.invalidate();
        avThird.invalidate();
    }

    @Override
    public void showRefundResult(CommonResultDto dto) {
        if (dto.getCode() == 0) {
            presenter.requestDepositStatus();
        } else {
            ToastHelper.showShortToast(dto.getMsg());
        }
    }

    @Override
    public void showDepositOrderInfo(QueryDepositOrderResponseDto dto) {
        if (dto != null) {
            OrderRefundRequestDto orderRefundRequestDto =
                    new OrderRefundRequestDto(dto.getOrderSn(),
                            "DEPOSIT_ORDER", dto.getPayModel(), "" + dto.getPayAmount());
            RequestBody body =
                    RequestBody.create(
                            MediaType.parse("application/json; charset=utf-8"),
                            gson.toJson(orderRefundRequestDto));
            presenter.createRefundOrder(body);
        }
    }

    @Override
    public void showRefundFee(GlobalConfigResponseDto dto) {
        tvAgreementValue.setText(dto.getParamValue());
    }
}
