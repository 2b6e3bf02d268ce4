/*
 * Fetches the Android pay models from the server and turns them into the PayItem list that the
 * pay-channel view shows. requestPayChannels sends the request and, in onNext, passes the whole
 * result to buildPayChannels. buildPayChannels filters by the view's pay-model type, by each
 * entry's open flag and by isPayModelEnabled. Because buildPayChannels reads view, attachView must
 * run before it, and detachView clears the field.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.model.deposit.CommonResultDtoOfListOfGlobalConfigPayModelResponseDto;
import com.priroria.power.shudian.model.deposit.CommonResultDtoOfListOfGlobalConfigPayModelResponseDto.GlobalConfigPayModelResponseDto;
import com.priroria.power.shudian.model.deposit.CommonResultDtoOfListOfGlobalConfigPayModelResponseDto.GlobalConfigPayModelTypeDto;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.request.BaseHeader;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.mvp.contract.PayChannelContract;
import com.priroria.power.shudian.ui.wallet.fragments.pay.PayFragment;
import com.priroria.power.shudian.ui.wallet.fragments.pay.PayItem;
import com.priroria.power.shudian.ui.wallet.fragments.pay.PayType;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class PayModelPresenter extends BasePresenterImpl<PayChannelContract.View>
        implements PayChannelContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public PayModelPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void attachView(PayChannelContract.View view) {
        // Only assigns the field; nothing from the base class's attach runs, because there is no
        // super call.
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * 获取支付渠道
     */
    @Override
    public void requestPayChannels() {
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");

        // There is no handleHttpResult step, so onNext gets the wrapper whose data list
        // buildPayChannels walks.
        addDisposable(retrofitHelper.globalConfigQueryPayModels(baseHeader.getHeaders(), "ANDROID")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonResultDtoOfListOfGlobalConfigPayModelResponseDto>(view) {
                    @Override
                    public void onNext(CommonResultDtoOfListOfGlobalConfigPayModelResponseDto dto) {
                        PayModelPresenter.this.view.showPayChannels(buildPayChannels(dto));
                    }
                }));
    }

    /**
     * Returns an empty list when data is null. Reads view, so a view must be attached. Example:
     * take two types with three open, supported entries each. An empty filter gives six items; a
     * filter matching one type gives three.
     */
    @Override
    public List<PayItem> buildPayChannels(CommonResultDtoOfListOfGlobalConfigPayModelResponseDto result) {
        List<PayItem> items = new ArrayList<>();
        // The result itself must be non-null, since its data field is read here without a check.
        if(result.data != null){
            // Read once per build; an empty string disables the type filter.
            String restrictCode = view.getPayModelType();
            for (GlobalConfigPayModelTypeDto modelType : result.data) {

                // For a filter of X, only types whose getType() equals X go on. With a null filter
                // neither test passes, since equals(null) is false, so no items come back.
                if("".equals(restrictCode) || modelType.getType().equals(restrictCode)){

                    for (GlobalConfigPayModelResponseDto modelResponse:modelType.getList()) {

                        // Both branches apply the same open and supported test and differ only in
                        // the second argument to PayItem.create: 1 for the ARG_PAY_MODEL type, 0
                        // for any other type.
                        if(modelType.getType().equals(PayFragment.ARG_PAY_MODEL)){

                            if(modelResponse.isOpen() && isPayModelEnabled(modelResponse)){
                                items.add(PayItem.create(modelResponse, 1));
                            }

                        }else{
                            if(modelResponse.isOpen() && isPayModelEnabled(modelResponse)){
                                items.add(PayItem.create(modelResponse, 0));
                            }
                        }


                    }

                }
            }
        }

        return items;
    }

    /**
     * 支付渠道是否受支持
     */
    private boolean isPayModelEnabled(GlobalConfigPayModelResponseDto model) {
        // Linear scan over every PayType that returns true at the first code equal to the model's
        // pay model string, so a model whose code has no PayType is left out of the list.
        for (PayType payType : PayType.values()) {
            if (payType.code.equals(model.getPayModel())) {
                return true;
            }
        }
        return false;
    }

}
