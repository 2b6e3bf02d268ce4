/*
 * Defines the contract between the home map screen and its presenter. Each load call on the
 * Presenter has a matching show method on the View that receives its typed result. The calls cover
 * banners, stores, the user's assets, orders, devices and config. Some results arrive as
 * CommonResultDto wrappers and others as plain response DTOs.
 */
package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.http.response.device.DeviceExistResponseDto;
import com.priroria.power.shudian.model.http.response.order.CommonResultDtoOfUserOrderDetailsResponseDto;
import com.priroria.power.shudian.model.http.response.order.CreateAdvanceOrderResponseDto;
import com.priroria.power.shudian.model.http.response.order.UserOrderDetailsResponseDto;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;
import com.priroria.power.shudian.model.http.response.user.main.CommonResultDtoOfListOfQueryStoreDetailsByIdResponseDto;
import com.priroria.power.shudian.model.http.response.user.store.StoreSynopsisResponseDto;
import com.priroria.power.shudian.model.http.response.user.user.QuerySysUserAssetResponseDto;

/**
 * 包名：com.priroria.power.shudian.mvp.contract
 *
 * 文件名：MainMapContract
 *
 * 描述：首页地图契约类----------业务模块
 */
public interface MainMapContract {
    interface View extends BaseView {

        void showBanner(GlobalConfigResponseDto result);
        void showStoreList(CommonResultDtoOfListOfQueryStoreDetailsByIdResponseDto result);
        void showAsset(QuerySysUserAssetResponseDto result);
        void showOrderDetails(UserOrderDetailsResponseDto result);
        void showConfig(GlobalConfigResponseDto result);
        void showDevice(DeviceExistResponseDto result);
        void showAdvanceOrder(CreateAdvanceOrderResponseDto result);
        void showUsingOrder(CommonResultDtoOfUserOrderDetailsResponseDto result);
        void showStoreDetails(StoreSynopsisResponseDto result);

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * loadUsingOrder and loadAsset take no arguments, so whatever identifies the user must
         * come from state outside these parameters.
         */
        void loadUsingOrder();
        void loadAsset();
        /**
         * loadConfig and loadBanner both take configKey followed by configName. Both are Strings,
         * so swapping them still compiles.
         */
        void loadConfig(String configKey, String configName);
        /**
         * Order lookups take an orderSn, while createAdvanceOrder and loadDevice take a deviceSn.
         * All three are plain Strings, so passing the wrong one compiles without error.
         */
        void loadOrderDetails(String orderSn);
        void createAdvanceOrder(String deviceSn);
        /**
         * Takes latitude before longitude. Both are doubles, so a swapped pair compiles and
         * silently sends the wrong position.
         */
        void loadStoreDetails(long storeId, double latitude, double longitude);
        void loadDevice(String deviceSn);
        void loadBanner(String configKey, String configName);
        /**
         * The map centre's latitude and longitude, then the user's, then map type, paging and
         * range; StoreListContract.searchStoreList uses the same order.
         */
        void searchStoreDetails(double lat, double lng, double userLat, double userLng, int mapType, int pageNum, int pageSize, int range);

    }
}
