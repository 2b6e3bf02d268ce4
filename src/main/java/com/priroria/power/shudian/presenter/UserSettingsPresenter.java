package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.request.BaseHeader;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;
import com.priroria.power.shudian.model.http.response.user.sys.OSSParamResponseDto;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.mvp.contract.ImageUploadContract;
import javax.inject.Inject;
import okhttp3.RequestBody;

/**
 * Unlike the other presenters, this one reuses a single header for every request instead of
 * building one per call.
 */
public class UserSettingsPresenter extends BasePresenterImpl<ImageUploadContract.View> implements ImageUploadContract.Presenter {
    private RetrofitHelper retrofitHelper;

    // Built once when the presenter is created, with the token stored at that time
    BaseHeader header = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");

    @Inject
    public UserSettingsPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void logout() {
        // Calls authLogout using the header field, so the token is the one stored when this
        // presenter was created. showLogoutResult receives the whole CommonResultDto.
        addDisposable(retrofitHelper.authLogout(header.getHeaders())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonResultDto>(view) {
            @Override
            public void onNext(CommonResultDto res) {
                view.showLogoutResult(res);
            }
        }));
    }

    @Override
    public void loadUploadParams(String type) {
        // type is passed through unchanged. handleHttpResult unwraps the response to
        // OSSParamResponseDto for showUploadParams.
        addDisposable(retrofitHelper.globalConfigGetImgUrlByType(header.getHeaders(), type)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<OSSParamResponseDto>(view) {

                    @Override
                    public void onNext(OSSParamResponseDto res) {
                        view.showUploadParams(res);

                    }
                }));
    }

    @Override
    public void updateAvatar(RequestBody requestBody) {
        // There is no handleHttpResult step, so showAvatarResult receives the full
        // CommonResultDto.
        addDisposable(retrofitHelper.userUpdateUrl(header.getHeaders(), requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonResultDto>(view) {
                    @Override
                    public void onNext(CommonResultDto user) {
                        view.showAvatarResult(user);
                    }
                })
        );
    }


}
