/*
 * Serves a SuperPasswordContract view with two device calls: loading a super password by sn, and
 * completing a line order by order number. Each call builds a fresh BaseHeader from the stored
 * user token plus two fixed strings, passes its headers to RetrofitHelper, and subscribes a
 * CommonSubscriber bound to the view through addDisposable. The password chain applies
 * RxUtil.handleHttpResult and the order-completion chain does not.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.request.BaseHeader;
import com.priroria.power.shudian.model.http.response.device.DeviceLineSuperPasswordResponseDto;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.mvp.contract.SuperPasswordContract;
import javax.inject.Inject;

public class DevicePresenter extends BasePresenterImpl<SuperPasswordContract.View> implements SuperPasswordContract.Presenter {
    private RetrofitHelper retrofitHelper;

    @Inject
    public DevicePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void loadSuperPassword(String sn) {
        // The token is read from Preferences at call time, so a token saved after this presenter
        // was created is still used; "USER_ANDROID_APP" and "zh_CN" are the same literals the
        // other presenters pass.
        BaseHeader header = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        addDisposable(retrofitHelper.deviceGetDeviceSuperPasswordBySn(header.getHeaders(), sn)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<DeviceLineSuperPasswordResponseDto>(view) {
                    @Override
                    public void onNext(DeviceLineSuperPasswordResponseDto wallet) {
                        view.showSuperPassword(wallet);

                    }
                }));
    }


    @Override
    public void completeLineOrder(String orderNo) {
        BaseHeader header = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        // Unlike loadSuperPassword, this chain has no handleHttpResult step. The Object response
        // reaches showLineOrderCompleted as received.
        addDisposable(retrofitHelper.rentOrderCompleteLineOrder(header.getHeaders(), orderNo)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object wallet) {
                        view.showLineOrderCompleted(wallet);
                    }
                }));
    }
}
