/*
 * Declares the question screen's View and Presenter: one argument-free request for a question list
 * and three config lookups by key and name. The list has its own DTO type while the other three
 * callbacks share GlobalConfigResponseDto, and showQuestionTitle has no like-named request.
 */
package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;
import com.priroria.power.shudian.model.http.response.user.question.CommonResultDtoOfListOfGlobalConfigCommonQuestionResponseDto;

/**
 * 包名：com.priroria.power.shudian.mvp.contract
 *
 * 文件名：QuestionContract
 *
 * 描述：问题契约类----------业务模块
 */
public interface QuestionContract {
    interface View extends BaseView {
        void showQuestionConfig(GlobalConfigResponseDto result);
        void showQuestionList(CommonResultDtoOfListOfGlobalConfigCommonQuestionResponseDto result);
        void showQuestionTitle(GlobalConfigResponseDto result);
        void showQuestionDetail(GlobalConfigResponseDto result);

    }

    /**
     * Three methods share the configKey, configName signature and three callbacks share
     * GlobalConfigResponseDto, so a wrong pairing still compiles.
     */
    interface Presenter extends BasePresenter<QuestionContract.View> {
        /**
         * Takes no arguments; showQuestionList is the one callback not typed
         * GlobalConfigResponseDto.
         */
        void loadQuestions();
        void authFindValueByKey(String configKey, String configName);
        void loadQuestionConfig(String configKey, String configName);
        void loadQuestionDetail(String configKey, String configName);

    }
}
