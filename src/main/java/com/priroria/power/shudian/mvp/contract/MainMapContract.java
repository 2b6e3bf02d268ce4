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

        void showStoreConfig(GlobalConfigResponseDto result);
        void showStoreList(CommonResultDtoOfListOfQueryStoreDetailsByIdResponseDto result);
        void showStoreAsset(QuerySysUserAssetResponseDto result);
        void showStoreOrder(UserOrderDetailsResponseDto result);
        void showStoreSettings(GlobalConfigResponseDto result);
        void showStoreDevice(DeviceExistResponseDto result);
        void showStoreAdvanceOrder(CreateAdvanceOrderResponseDto result);
        void showStoreOrderList(CommonResultDtoOfUserOrderDetailsResponseDto result);
        void showStoreSynopsis(StoreSynopsisResponseDto result);

    }

    /**
     * storeId is a String in the submit methods, a long in submitStoreLocation and an int in
     * searchStoreDetails, so callers convert between them.
     */
    interface Presenter extends BasePresenter<View> {
        void loadStoreDetails();
        void loadStoreOverview();
        void submitStoreFilter(String province, String city);
        void submitStoreId(String storeId);
        void submitStoreName(String storeId);
        void submitStoreLocation(long storeId, double longitude, double latitude);
        void submitStoreCode(String storeId);
        /**
         * Coordinates arrive as Strings here but as doubles in the other location methods.
         */
        void submitStoreRange(String minLongitude, String minLatitude);
        /**
         * Box corners come as min longitude, min latitude, then max longitude, max latitude,
         * before paging; StoreListContract.searchStoreList uses the same order.
         */
        void searchStoreDetails(double minLongitude, double minLatitude, double maxLongitude, double maxLatitude, int page, int size, int type, int storeId);

    }
}
