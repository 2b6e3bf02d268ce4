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
         * Longitude comes before latitude, keywordCount is an int separate from keyword, and
         * pageNum precedes pageSize.
         */
        void queryNearPlace(double longitude, double latitude, int keywordCount, String keyword, int pageNum, int pageSize);
    }
}
