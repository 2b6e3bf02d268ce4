package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.http.response.device.DeviceLineSuperPasswordResponseDto;

/**
 * 包名：com.priroria.power.shudian.mvp.contract
 *
 * 文件名：SuperPasswordContract
 *
 * 描述：超级密码契约类----------业务模块
 */
public interface SuperPasswordContract {
    interface View extends BaseView {
        void showSuperPassword(DeviceLineSuperPasswordResponseDto result);
        /**
         * Receives an untyped Object, unlike showSuperPassword's DTO, so the view must cast it.
         */
        void showLineOrderCompleted(Object result);

    }

    interface Presenter extends BasePresenter<SuperPasswordContract.View> {
        /**
         * Both take just one String: the device's deviceSn, or the line order's orderSn.
         */
        void loadSuperPassword(String deviceSn);
        void completeLineOrder(String orderSn);

    }
}
