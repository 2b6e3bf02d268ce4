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
         * Same signature as MainMapContract.searchStoreDetails: box corners min then max,
         * longitude before latitude, then paging.
         */
        void searchStoreList(double minLongitude, double minLatitude, double maxLongitude, double maxLatitude, int page, int size, int type, int storeId);
    }
}
