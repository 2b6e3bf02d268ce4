package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.http.response.user.store.PageInfoOfQueryStoreDetailsByIdResponseDto;

/**
 * 包名：com.priroria.power.shudian.mvp.contract
 *
 * 文件名：StoreListContract
 *
 * 描述：门店列表契约类----------业务模块
 */
public interface StoreListContract {
    interface View extends BaseView {

        void showStorePage(PageInfoOfQueryStoreDetailsByIdResponseDto result);
    }

    interface Presenter extends BasePresenter<StoreListContract.View> {

        /**
         * Same signature as MainMapContract.searchStoreDetails: the map centre, then the user's
         * position, latitude before longitude, then map type, paging and range.
         */
        void searchStoreList(double lat, double lng, double userLat, double userLng, int mapType, int pageNum, int pageSize, int range);
    }
}
