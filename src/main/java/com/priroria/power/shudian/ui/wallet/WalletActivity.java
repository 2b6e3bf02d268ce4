/*
 * Shows the user's wallet: the balance, the deposit and the deposit-free status, each next to an
 * entry that opens a related screen or message. On every resume it asks the presenter for the
 * asset and the payment channels, and the presenter answers through showAsset and showPayChannels.
 * showPayChannels only stores its result, which is later handed to the recharge and pay-deposit
 * screens as an Intent extra. showAsset caches the amounts in Preferences, fills the labels and
 * wires the deposit entry according to the deposit status.
 */
package com.priroria.power.shudian.ui.wallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.base.BaseActivity;
import com.priroria.power.shudian.mvp.contract.AssetContract;
import com.priroria.power.shudian.presenter.AssetPresenter;
import com.priroria.power.shudian.util.ToastHelper;
import com.priroria.power.shudian.model.deposit.CommonResultDtoOfListOfGlobalConfigPayModelResponseDto;
import com.priroria.power.shudian.model.http.response.user.user.QuerySysUserAssetResponseDto;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.ui.wallet.deposit.PayDepositActivity;
import com.priroria.power.shudian.ui.wallet.deposit.ReturnDepositActivity;
import com.priroria.power.shudian.ui.wallet.recharge.RechargeActivity;
import com.priroria.power.shudian.ui.wallet.transaction.TransactionDetailActivity;

import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

public class WalletActivity extends BaseActivity<AssetPresenter> implements AssetContract.View {

    @BindView(R.id.toolbar)
    CommonToolbar commonToolbar;
    @BindView(R.id.tv_wallet_recharge_value)
    TextView tvRechargeValue;
    @BindView(R.id.tv_wallet_recharge_entry)
    TextView tvRechargeEntry;
    @BindView(R.id.tv_wallet_deposit_value)
    TextView tvDepositValue;
    @BindView(R.id.tv_wallet_deposit_entry)
    TextView tvDepositEntry;
    @BindView(R.id.tv_wallet_free_value)
    TextView tvFreeValue;
    @BindView(R.id.tv_wallet_free_entry)
    TextView tvFreeEntry;
    @BindView(R.id.tv_wallet_transaction)
    TextView tvTransaction;

    /**
     * Latest result from showPayChannels. Until it arrives it is null, and the recharge and
     * pay-deposit screens then receive a null extra.
     */
    CommonResultDtoOfListOfGlobalConfigPayModelResponseDto payModelDto;

    /**
     * The deposit entry is left out here because showAsset wires it, since its target depends on
     * the loaded deposit status.
     */
    @OnClick({R.id.tv_wallet_recharge_entry,R.id.tv_wallet_free_entry,R.id.tv_wallet_transaction})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_wallet_recharge_entry:
                startActivity(new Intent(context, RechargeActivity.class).
                        putExtra("payModelDto", payModelDto));
                break;
            case R.id.tv_wallet_free_entry:
                // The deposit-free entry opens no screen and only shows a toast.
                ToastHelper.showShortToast(getString(R.string.toast_wallet_free_authorize));
                break;
            case R.id.tv_wallet_transaction:
                startActivity(new Intent(context, TransactionDetailActivity.class));
                break;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void showAsset(QuerySysUserAssetResponseDto dto) {
        // Both amounts are stored as strings made from their double values, and the balance label
        // then reads the amount back from Preferences.
        Preferences.saveUserAmount("" + dto.getAmount().doubleValue());
        Preferences.saveUserDeposit("" + dto.getDeposit().doubleValue());
        tvRechargeEntry.setVisibility(dto.isAmountStatus() ? View.VISIBLE : View.INVISIBLE);
        tvRechargeValue.setText(getString(R.string.company) + Preferences.getUserAmount());
        // A zero deposit shows a payment tip in place of an amount.
        tvDepositValue.setText(dto.getDeposit().doubleValue() == 0.0 ? getString(R.string.wallet_deposit_pay_tip) : (getString(R.string.company) + Preferences.getDeposit()));
        tvDepositEntry.setText(dto.isDepositStatus() ?
                getString(R.string.wallet_deposit_pay_true)
                : getString(R.string.wallet_deposit_pay_false));
        tvFreeEntry.setText(dto.isDepositFreeStatus() ?
                getString(R.string.wallet_deposit_free_true)
                : getString(R.string.wallet_deposit_free_false));
        tvFreeValue.setText(dto.isDepositFreeStatus()?getString(R.string.wallet_deposit_free_model):getString(R.string.wallet_deposit_free_model));
        // throttleFirst lets the first tap through and drops further taps for two seconds. The
        // lambda captures this dto, so the choice between the return-deposit and pay-deposit
        // screens follows the status of the asset that was bound.
        RxView.clicks(tvDepositEntry).throttleFirst(2, TimeUnit.SECONDS).subscribe(view -> {
            if(dto.isDepositStatus()){
                startActivity(new Intent(context, ReturnDepositActivity.class));
            } else {
                startActivity(new Intent(context, PayDepositActivity.class).
                        putExtra("payModelDto", payModelDto));
            }
        });
    }

    @Override
    public void showPayChannels(CommonResultDtoOfListOfGlobalConfigPayModelResponseDto dto) {
        payModelDto = dto;
    }

    @Override
    protected void initViews() {
        // Toolbar navigation closes the screen.
        commonToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void injectComponent() {
        getActivityComponent().injectWalletActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the figures whenever the screen returns to the
        // foreground, including after the screens it opens are closed.
        presenter.loadAsset();
        presenter.loadPayChannels();
    }
}
