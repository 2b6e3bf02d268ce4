/*
 * Loads payment channels through its presenter, turns them into PayItems and shows them with
 * PayAdapter, with an optional title and submit button. The setters store settings and return
 * this, so they can be chained and called before the view exists; onCreateView applies the stored
 * settings later. setNeedRefresh and setShowAmount also act at once when the presenter or adapter
 * is already there. Results come in through onPayModelReceived and are also cached for the task
 * that onCreateView posts. Row taps go to itemListener and the submit button goes to
 * submitListener, and both are given payModelType.
 */
package com.priroria.power.shudian.ui.wallet.fragments.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priroria.power.shudian.R;
import com.priroria.power.shudian.app.AppConfig;
import com.priroria.power.shudian.base.BaseFragment;
import com.priroria.power.shudian.mvp.contract.PayChannelContract;
import com.priroria.power.shudian.presenter.PayModelPresenter;
import com.priroria.power.shudian.util.ToastHelper;
import com.priroria.power.shudian.model.deposit.CommonResultDtoOfListOfGlobalConfigPayModelResponseDto;
import com.priroria.power.shudian.ui.login.LoginActivity;
import com.priroria.power.shudian.ui.main.MainAMapActivity;
import com.priroria.power.shudian.ui.main.MainGoogleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式
 */
public class PayFragment extends BaseFragment<PayModelPresenter> implements PayChannelContract.View {


    public static String ARG_PAY_MODEL = "payModel";
    public static String ARG_DEPOSIT_FREE_MODEL = "depositFreeModel";

    /**
     * The listener becomes submitListener. Setting needRefresh here asks for channels right away
     * only if the presenter already exists.
     */
    public static PayFragment newInstance(String payModelType, OnPayListener listener, Boolean needRefresh) {
        PayFragment fragment = new PayFragment();
        fragment.payModelType = payModelType;
        fragment.setSubmitListener(listener).setPayModelType(payModelType).setNeedRefresh(needRefresh);
        return fragment;
    }

    @Override
    protected void initComponent() {
        createFragmentComponent().inject(this);
    }

    /**
     * Both this and getSelectedDto use payAdapter, which exists only after onCreateView.
     */
    public void clearSelection() {
        payAdapter.clearSelection();
    }

    public CommonResultDtoOfListOfGlobalConfigPayModelResponseDto.GlobalConfigPayModelResponseDto getSelectedDto() {
        return payAdapter.getSelectedDto();
    }

    @Override
    public void showToast(String msg) {
        ToastHelper.showShortToast(msg);
    }

    public interface OnPayListener {
        void onPaySelected(CommonResultDtoOfListOfGlobalConfigPayModelResponseDto.GlobalConfigPayModelResponseDto dto, String payModelType);
    }

    PayAdapter payAdapter;
    @BindView(R.id.rc_deposit_pay_type)
    RecyclerView recView;
    @BindView(R.id.pay_submit)
    TextView submit;
    @BindView(R.id.ll_pay_title)
    LinearLayout payTitleLayout;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    OnPayListener submitListener;
    OnPayListener itemListener;
    /**
     * Keeps the last result so the task posted in onCreateView can show it; that task sets it to
     * null after use.
     */
    CommonResultDtoOfListOfGlobalConfigPayModelResponseDto cachedResult;
    String payModelType = "";
    boolean submitVisible = true;
    boolean titleVisible = true;
    /**
     * The row to preselect each time a list is shown; -1, or any index out of range, preselects
     * nothing.
     */
    int selectedIndex = -1;
    /**
     * While true, the posted task in onCreateView requests channels instead of using cachedResult.
     */
    Boolean pendingRefresh = true;
    /**
     * When true, showPayChannels adds a balance row at the top if the list has none.
     */
    Boolean showAmount = false;

    /**
     * Turns off the pending refresh, so the posted task falls back to this cached result if the
     * view is not built yet.
     */
    public void onPayModelReceived(CommonResultDtoOfListOfGlobalConfigPayModelResponseDto result) {
        pendingRefresh = false;
        cachedResult = result;
        if (presenter != null) {
            showPayChannels(presenter.buildPayChannels(result));
        }
    }

    public PayFragment setSelectedIndex(int position) {
        selectedIndex = position;
        return this;
    }

    public PayFragment setNeedRefresh(boolean refresh) {
        // The flag is always stored. A request goes out only if the presenter exists; otherwise
        // the posted task in onCreateView sends it.
        if ((pendingRefresh = refresh) && (presenter != null)) {
            presenter.requestPayChannels();
        }
        return this;
    }

    @Override
    public String getPayModelType() {
        return payModelType;
    }

    public PayFragment setShowAmount(boolean showAmount) {
        // Shows the adapter's current items again so the balance row can be added.
        if ((this.showAmount = showAmount) && (payAdapter != null)) {
            showPayChannels(payAdapter.items);
        }
        return this;
    }

    public PayFragment setItemListener(OnPayListener listener) {
        itemListener = listener;
        return this;
    }

    public PayFragment setPayModelType(String payModelType) {
        this.payModelType = payModelType;
        return this;
    }

    public PayFragment setSubmitListener(OnPayListener listener) {
        this.submitListener = listener;
        return this;
    }

    public PayFragment setSubmitVisible(boolean visible) {
        submitVisible = visible;
        // A null payTitleLayout means the views are not bound yet, so only the flag is kept;
        // onCreateView applies it.
        if (payTitleLayout == null) {
            return this;
        }
        if (visible) {
            submit.setVisibility(View.VISIBLE);
        } else {
            submit.setVisibility(View.GONE);
        }
        return this;
    }

    public PayFragment setTitleVisible(boolean visible) {
        titleVisible = visible;
        if (payTitleLayout == null) {
            return this;
        }
        if (visible) {
            payTitleLayout.setVisibility(View.VISIBLE);
        } else {
            payTitleLayout.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    public void navigateToLogin() {
        // The clear-task flags make login the only activity left in the new task.
        startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, rootView);
        // Posted so it runs after view creation is done. It either requests fresh channels or
        // shows the cached result once, then drops the cache.
        post(() -> {
            if (pendingRefresh) {
                presenter.requestPayChannels();
            } else if (cachedResult != null) {
                showPayChannels(presenter.buildPayChannels(cachedResult));
                cachedResult = null;
            }
        });
        // getSelectedDto is null when no row is selected, and submitListener gets that null as it
        // is.
        submit.setOnClickListener(v -> {
            if (submitListener != null) {
                submitListener.onPaySelected(getSelectedDto(), payModelType);
            }
        });
        // Rows report "" as the type, so the fragment's payModelType is passed instead. itemListener
        // must be set before any row is tapped.
        payAdapter = PayAdapter.create(new ArrayList<>(), (dto, f) -> itemListener.onPaySelected(dto, payModelType));
        recView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recView.setAdapter(payAdapter);
        // Applies visibility settings stored by setters called before the views existed.
        setSubmitVisible(submitVisible);
        setTitleVisible(titleVisible);
        return rootView;
    }

    @Override
    public void showPayChannels(List<PayItem> list) {
        // Only adds a row when no item has the AMOUNT code. The new row is an open DTO at index 0
        // with order 0. Because this shifts every other row down by one, a selectedIndex of 0 then
        // selects the balance row.
        if (showAmount) {
            boolean hasAmountPay = false;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getPayModel().equals(PayType.AMOUNT.code)) {
                    hasAmountPay = true;
                    break;
                }
            }
            if (!hasAmountPay) {
                CommonResultDtoOfListOfGlobalConfigPayModelResponseDto.GlobalConfigPayModelResponseDto dto = new CommonResultDtoOfListOfGlobalConfigPayModelResponseDto.GlobalConfigPayModelResponseDto();
                dto.setOpen(true);
                dto.setPayModel(PayType.AMOUNT.code);
                list.add(0, PayItem.create(dto, 0));
            }
        }
        payAdapter.setItems(list, selectedIndex);
    }


    @Override
    public void navigateToMain() {
        // "0" only shows a toast, "1" opens MainAMapActivity and "2" opens MainGoogleActivity,
        // each in a cleared task; any other value does nothing.
        switch (AppConfig.mapTypeCode) {
            case "0":
                ToastHelper.showShortToast("腾讯地图待开发");
                break;
            case "1":
                startActivity(new Intent(context, MainAMapActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                break;
            case "2":
                startActivity(new Intent(context, MainGoogleActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                break;
        }
    }

}
