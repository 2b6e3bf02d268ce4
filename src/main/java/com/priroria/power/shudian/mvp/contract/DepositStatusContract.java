/*
 * Declares the deposit-status screen's View and Presenter: two argument-free queries for status
 * and deposit order, a fee config lookup, and a refund order request from a caller-built
 * RequestBody. The four callbacks each take a different DTO type, so the types show which result
 * belongs where.
 */
package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;
import com.priroria.power.shudian.model.http.response.user.wallet.QueryDepositOrderResponseDto;
import com.priroria.power.shudian.model.http.response.user.wallet.QuerySysUserDepositStatusResponseDto;

import okhttp3.RequestBody;

/**
 * 包名：com.priroria.power.shudian.mvp.contract
 *
 * 文件名：DepositStatusContract
 *
 * 描述：押金状态契约类----------业务模块
 */
public interface DepositStatusContract {
    interface View extends BaseView {

        void showDepositStatus(QuerySysUserDepositStatusResponseDto result);
        void showRefundResult(CommonResultDto result);
        void showDepositOrderInfo(QueryDepositOrderResponseDto result);
        void showRefundFee(GlobalConfigResponseDto result);
    }

    interface Presenter extends BasePresenter<View> {
        void requestDepositStatus();
        /**
         * configKey comes before configName; both are Strings, so a swap still compiles.
         */
        void loadRefundFee(String configKey, String configName);
        void requestDepositOrder();
        /**
         * The one request here with a body; the contract leaves its field layout to the caller.
         */
        void createRefundOrder(RequestBody body);

    }
}
