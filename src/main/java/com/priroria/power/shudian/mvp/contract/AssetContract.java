/*
 * Declares a View with two callbacks and a Presenter with two argument-free requests, one for pay
 * channels and one for asset data. BasePresenter is typed with AssetContract.View, so the
 * presenter works against this view.
 */
package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.deposit.CommonResultDtoOfListOfGlobalConfigPayModelResponseDto;
import com.priroria.power.shudian.model.http.response.user.user.QuerySysUserAssetResponseDto;

/**
 * 包名：com.priroria.power.shudian.mvp.contract
 *
 * 文件名：AssetContract
 *
 * 描述：资产契约类----------业务模块
 */
public interface AssetContract {
    interface View extends BaseView {
        void showPayChannels(CommonResultDtoOfListOfGlobalConfigPayModelResponseDto result);
        void showAsset(QuerySysUserAssetResponseDto result);

    }

    interface Presenter extends BasePresenter<AssetContract.View> {
        void loadPayChannels();
        void loadAsset();

    }
}
