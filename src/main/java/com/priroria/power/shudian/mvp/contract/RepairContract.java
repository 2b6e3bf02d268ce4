/*
 * Declares the repair screen's View and Presenter: fetch repair types, fetch upload parameters by
 * type, and submit a caller-built form body. showRepairTypes takes a plain List of
 * RepairTypeResponseDto with no wrapping result object, unlike the other two callbacks.
 */
package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.http.response.problem.RepairTypeResponseDto;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;
import com.priroria.power.shudian.model.http.response.user.sys.OSSParamResponseDto;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 包名：com.priroria.power.shudian.mvp.contract
 *
 * 文件名：RepairContract
 *
 * 描述：维修契约类----------业务模块
 */
public interface RepairContract {
    interface View extends BaseView {
        void showUploadParams(OSSParamResponseDto result);
        void showRepairTypes(List<RepairTypeResponseDto> result);
        void showRepairResult(CommonResultDto result);

    }

    interface Presenter extends BasePresenter<View> {
        void requestRepairTypes();
        /**
         * Same signature as ImageUploadContract.loadUploadParams, which is likewise paired with a
         * showUploadParams taking OSSParamResponseDto.
         */
        void loadUploadParams(String type);
        /**
         * The RequestBody parameter is named problem; loadUploadParams takes only type.
         */
        void submitRepairForm(RequestBody problem);

    }
}
