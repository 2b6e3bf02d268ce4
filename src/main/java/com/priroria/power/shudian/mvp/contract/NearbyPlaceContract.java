package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.http.response.user.map.QueryNearPlaceResponseDto;

/**
 * 包名：com.priroria.power.shudian.mvp.contract
 *
 * 文件名：NearbyPlaceContract
 *
 * 描述：附近地点契约类----------业务模块
 */
public interface NearbyPlaceContract {
    interface View extends BaseView {

        void showNearPlaces(QueryNearPlaceResponseDto result);
    }

    interface Presenter extends BasePresenter<NearbyPlaceContract.View> {

        /**
         * Latitude comes before longitude, mapType is an int separate from keyword, and pageNum
         * precedes pageSize.
         */
        void queryNearPlace(double lat, double lng, int mapType, String keyword, int pageNum, int pageSize);
    }
}
