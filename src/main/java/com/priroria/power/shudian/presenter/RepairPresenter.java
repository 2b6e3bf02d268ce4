/*
 * Sends a repair form, loads image-upload parameters by type and fetches the list of repair types,
 * each time passing the reply to one view method. All three requests share the baseHeader field
 * and go through RxUtil.rxSchedulerHelper. Only the last two also go through handleHttpResult, so
 * submitRepairForm hands the raw CommonResultDto to the view. Subscriptions are registered with
 * addDisposable.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.request.BaseHeader;
import com.priroria.power.shudian.model.http.response.problem.RepairTypeResponseDto;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;
import com.priroria.power.shudian.model.http.response.user.sys.OSSParamResponseDto;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.mvp.contract.RepairContract;

import java.util.List;
import javax.inject.Inject;

public class RepairPresenter extends BasePresenterImpl<RepairContract.View> implements RepairContract.Presenter {

    private RetrofitHelper retrofitHelper;

    /**
     * Built once when the presenter is created, so every request carries the token stored at that
     * moment; a token saved later is not sent until a new presenter is made.
     */
    BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");

    @Inject
    public RepairPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void submitRepairForm(okhttp3.RequestBody requestBody) {

        // The request body is sent as given, and onNext gets the whole CommonResultDto as emitted.
        addDisposable(retrofitHelper.repair(baseHeader.getHeaders(), requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonResultDto>(view) {
                    @Override
                    public void onNext(CommonResultDto response) {
                        RepairPresenter.this.view.showRepairResult(response);
                    }
                }));
    }

    @Override
    public void loadUploadParams(String type) {
        // The type string is passed unchanged, and the view gets the unwrapped
        // OSSParamResponseDto.
        addDisposable(retrofitHelper.globalConfigGetImgUrlByType(baseHeader.getHeaders(), type)
               .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
               .subscribeWith(new CommonSubscriber<OSSParamResponseDto>(view) {
                   @Override
                   public void onNext(OSSParamResponseDto response) {
                       RepairPresenter.this.view.showUploadParams(response);
                   }
               }));
    }

    @Override
    public void requestRepairTypes() {
        addDisposable(retrofitHelper.repairTypeFindList(baseHeader.getHeaders())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<List<RepairTypeResponseDto>>(view) {
                    @Override
                    public void onNext(List<RepairTypeResponseDto> body) {
                        RepairPresenter.this.view.showRepairTypes(body);
                    }
                }));
    }
}
