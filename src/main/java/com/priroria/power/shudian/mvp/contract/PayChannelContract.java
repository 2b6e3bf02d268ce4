/*
 * Unlike the other contracts here, the View also supplies data: getPayModelType returns a String
 * to its caller. buildPayChannels returns the List<PayItem> built from the pay-model response DTO,
 * the same list type showPayChannels takes, and this ties the contract to a UI-package item class.
 */
package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.deposit.CommonResultDtoOfListOfGlobalConfigPayModelResponseDto;
import com.priroria.power.shudian.ui.wallet.fragments.pay.PayItem;

import java.util.List;

/**
 * 包名：com.priroria.power.shudian.mvp.contract
 *
 * 文件名：PayChannelContract
 *
 * 描述：支付通道契约类----------业务模块
 */
public interface PayChannelContract {
    interface View extends BaseView {
        String getPayModelType();
        void showPayChannels(List<PayItem> channels);

    }

    interface Presenter extends BasePresenter<View> {
        void requestPayChannels();
        List<PayItem> buildPayChannels(CommonResultDtoOfListOfGlobalConfigPayModelResponseDto result);

    }
}
