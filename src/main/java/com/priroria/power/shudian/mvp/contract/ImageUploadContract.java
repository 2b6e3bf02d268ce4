/*
 * Declares a View and Presenter that mix three requests: logout, an avatar update from a
 * caller-built RequestBody, and upload parameters looked up by type. The View also exposes six
 * argument-free upload state callbacks alongside its three result callbacks.
 */
package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;
import com.priroria.power.shudian.model.http.response.user.sys.OSSParamResponseDto;

import okhttp3.RequestBody;

/**
 * 包名：com.priroria.power.shudian.mvp.contract
 *
 * 文件名：ImageUploadContract
 *
 * 描述：图片上传契约类----------业务模块
 */
public interface ImageUploadContract {
    interface View extends BaseView {
        void showUploadParams(OSSParamResponseDto result);
        void showLogoutResult(CommonResultDto result);
        void showAvatarResult(CommonResultDto result);
        /**
         * showUploadEmpty through showUploadStart carry no data, so each state is told apart
         * solely by which method is called.
         */
        void showUploadEmpty();
        void showUploadProgress();
        void showUploadFailure();
        void showUploadCancel();
        void showUploadDone();
        void showUploadStart();

    }

    interface Presenter extends BasePresenter<View> {
        void logout();
        void updateAvatar(RequestBody body);
        /**
         * type is the only String parameter; the other requests take no argument or a RequestBody body.
         */
        void loadUploadParams(String type);

    }
}
