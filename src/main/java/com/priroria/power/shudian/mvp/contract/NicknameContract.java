package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;

import okhttp3.RequestBody;

/**
 * 包名：com.priroria.power.shudian.mvp.contract
 *
 * 文件名：NicknameContract
 *
 * 描述：昵称契约类----------业务模块
 */
public interface NicknameContract {
    interface View extends BaseView {
        void showNickNameResult(CommonResultDto result);


    }

    /**
     * showNickNameResult is the view's only callback besides those of BaseView; the request is one
     * RequestBody body.
     */
    interface Presenter extends BasePresenter<View> {
        void updateNickName(RequestBody body);

    }
}
