/*
 * Shows a bottom sheet with the amount, a close icon and an embedded PayFragment list of pay
 * methods, and reports the selected method through submitCallback when the submit row is tapped.
 * The child fragment is created in onCreateView but only added in the first onResume. Pay models
 * handed over through setPayModelDto before the view exists are kept and applied there; ones that
 * arrive later are applied at once. onStart also stops the sheet from being hidden by a downward
 * drag.
 */
package com.priroria.power.shudian.ui.wallet.recharge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jakewharton.rxbinding3.view.RxView;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.model.deposit.CommonResultDtoOfListOfGlobalConfigPayModelResponseDto;
import com.priroria.power.shudian.ui.wallet.fragments.pay.PayFragment;

import java.util.concurrent.TimeUnit;

public class RechargeDialog extends BottomSheetDialogFragment {
    /**
     * Makes onResume add and fill the child fragment only on the first resume of this instance.
     */
    Boolean fragmentAdded = false;
    private String payModelType = "";
    private double amount = 0;
    private boolean showList = false;
    CommonResultDtoOfListOfGlobalConfigPayModelResponseDto payModelDto;
    PayFragment payFragment;
    /**
     * payCallback fires when a list item is picked; submitCallback fires only on submit and
     * receives the currently selected model.
     */
    PayFragment.OnPayListener payCallback;
    PayFragment.OnPayListener submitCallback;

    /**
     * Used when the system re-creates the dialog, e.g. after a rotation.
     */
    public RechargeDialog() {
    }

    /**
     * payModelType goes to PayFragment.newInstance and is also the second argument of
     * submitCallback.
     */
    public RechargeDialog(String payModelType, double amount, boolean showList) {
        this.payModelType = payModelType;
        this.amount = amount;
        this.showList = showList;
    }


    /**
     * 更新充值金额
     */
    private void updateRechargeAmount() {
        // 金额
        TextView tvAmount = getView().findViewById(R.id.tv_dialog_recharge_amount);
        // Concatenation prints the double, so 50 shows as "50.0".
        tvAmount.setText("" + this.amount);
    }

    private void showAmountAndBindClose() {
        updateRechargeAmount();
        // 点击图片关闭弹窗，2秒内只响应一次点击
        ImageView ivRecharge = getView().findViewById(R.id.iv_dialog_recharge);
        RxView.clicks(ivRecharge).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(b -> {
                    this.dismiss();
                });
    }

    public void setPayModelDto(CommonResultDtoOfListOfGlobalConfigPayModelResponseDto dto) {
        this.payModelDto = dto;
        // payFragment is null until onCreateView runs; in that case only the field is set and
        // onResume applies it.
        if (payFragment != null) {
            payFragment.onPayModelReceived(dto);
            // 展示充值金额并绑定关闭操作
            showAmountAndBindClose();
        }
    }

    public void setPayCallback(PayFragment.OnPayListener callback) {
        this.payCallback = callback;
    }

    public void setSubmitCallback(PayFragment.OnPayListener callback) {
        this.submitCallback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_recharge, container, false);
        // The listener given to newInstance is empty; item picks reach payCallback only through
        // setItemListener, and index 0 starts selected.
        payFragment = PayFragment.newInstance(this.payModelType, (model, type) -> {

        }, false)
                .setTitleVisible(false)
                .setSubmitVisible(false)
                .setSelectedIndex(0)
                .setShowAmount(this.showList)
                .setItemListener((model, type) -> {
                    if (payCallback != null) {
                        payCallback.onPaySelected(model, type);
                    }
                });


        // 提交支付以后的回调
        View llSubmit = view.findViewById(R.id.ll_dialog_recharge_submit);
        llSubmit.setOnClickListener(v -> {
            if (submitCallback != null) {
                // The second argument is the payModelType given at construction, not a value
                // from the list.
                submitCallback.onPaySelected(payFragment.getSelectedDto(), this.payModelType);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!fragmentAdded) {
            // Fills the ll_dialog_recharge_list container of the layout inflated in onCreateView
            // with the child fragment built there.
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.ll_dialog_recharge_list, payFragment)
                    .commit();
            // With no pay models yet, the amount and the close handler wait for a later
            // setPayModelDto.
            if (this.payModelDto != null) {
                payFragment.onPayModelReceived(this.payModelDto);
                // 展示充值金额并绑定关闭操作
                showAmountAndBindClose();
            }
            fragmentAdded = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 禁止下滑隐藏弹窗
        View contentView = getView();
        // Posted so the sheet's parent and its layout params are in place; the casts expect
        // CoordinatorLayout params carrying a BottomSheetBehavior.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) contentView.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) params.getBehavior();
                bottomSheetBehavior.setHideable(false);
            }
        });
    }
}
