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
    /**
     * Six state callbacks take no arguments; only the first three carry data.
     */
    interface View extends BaseView {
        void showUploadConfig(OSSParamResponseDto result);
        void showUploadStatus(CommonResultDto result);
        void showUploadResult(CommonResultDto result);
        void showUploadEmpty();
        void showUploadProgress();
        void showUploadFailure();
        void showUploadCancel();
        void showUploadDone();
        void showUploadStart();

    }

    interface Presenter extends BasePresenter<View> {
        void requestUploadParams();
        void submitUploadForm(RequestBody body);
        /**
         * folder is the only String parameter; the other requests take no argument or a RequestBody body.
         */
        void submitUploadName(String folder);

    }
}
