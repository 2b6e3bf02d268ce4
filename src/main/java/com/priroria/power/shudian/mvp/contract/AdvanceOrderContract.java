/*
 * Declares the advance order screen's View and Presenter, which BasePresenter's type parameter
 * binds together. Every presenter request is void and takes only identifiers or coordinates, so
 * results are delivered through callbacks; the View has five, each typed with a distinct response
 * DTO.
 */
package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.http.response.device.DeviceExistResponseDto;
import com.priroria.power.shudian.model.http.response.order.CreateAdvanceOrderResponseDto;
import com.priroria.power.shudian.model.http.response.order.UserOrderDetailsResponseDto;
import com.priroria.power.shudian.model.http.response.user.store.StoreSynopsisResponseDto;
import com.priroria.power.shudian.model.http.response.user.user.QuerySysUserAssetResponseDto;

/**
 * 包名：com.priroria.power.shudian.mvp.contract
 *
 * 文件名：AdvanceOrderContract
 *
 * 描述：预订订单契约类----------业务模块
 */
public interface AdvanceOrderContract {
    interface View extends BaseView {
        void showAsset(QuerySysUserAssetResponseDto result);
        void showOrderDetails(UserOrderDetailsResponseDto result);
        void showAdvanceOrder(CreateAdvanceOrderResponseDto result);
        void showStoreDetails(StoreSynopsisResponseDto result);
        void showDevice(DeviceExistResponseDto result);

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * loadAsset takes no arguments; showAsset takes the same QuerySysUserAssetResponseDto used
         * by AssetContract and PaymentContract.
         */
        void loadAsset();
        /**
         * loadDevice and createAdvanceOrder both take only deviceSn.
         */
        void loadDevice(String deviceSn);
        void createAdvanceOrder(String deviceSn);
        /**
         * Same parameter order as MainMapContract.loadStoreDetails: long storeId, then
         * latitude, then longitude.
         */
        void loadStoreDetails(long storeId, double latitude, double longitude);
        /**
         * orderSn is a String like deviceSn, so passing one in place of the other still compiles.
         */
        void loadOrderDetails(String orderSn);

    }
}
