/*
 * Loads question-related configuration values by key and name, plus the list of common questions,
 * for a QuestionContract view. Each of the four methods starts one request, passes it through
 * RxUtil.rxSchedulerHelper, registers the subscription with addDisposable and routes the reply to
 * one view method. Two use the header-free authFindValueByKey lookup and one uses the
 * header-carrying globalConfigFindValueByKey. loadQuestions skips handleHttpResult, so the view
 * gets the whole result object. The methods share only the helper and the view, so nothing in this
 * code orders them.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.request.BaseHeader;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;
import com.priroria.power.shudian.model.http.response.user.question.CommonResultDtoOfListOfGlobalConfigCommonQuestionResponseDto;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.mvp.contract.QuestionContract;

import javax.inject.Inject;

public class CommonQuestionPresenter extends BasePresenterImpl<QuestionContract.View>
        implements QuestionContract.Presenter{
    private RetrofitHelper retrofitHelper;

    @Inject
    public CommonQuestionPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void loadQuestionConfig(String configKey, String configName) {
         // Header-free lookup by key and name; the GlobalConfigResponseDto that handleHttpResult
         // yields goes to showQuestionConfig.
         addDisposable(retrofitHelper.authFindValueByKey(configKey,configName)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<GlobalConfigResponseDto>(view) {
                    @Override
                    public void onNext(GlobalConfigResponseDto response) {
                        CommonQuestionPresenter.this.view.showQuestionConfig(response);
                    }
                }));
    }

    @Override
    public void authFindValueByKey(String configKey, String configName) {
        // Same request and arguments as loadQuestionConfig; only the receiving view method
        // differs, showQuestionTitle here.
        addDisposable(retrofitHelper.authFindValueByKey(configKey,configName)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<GlobalConfigResponseDto>(view) {
                    @Override
                    public void onNext(GlobalConfigResponseDto response) {
                        CommonQuestionPresenter.this.view.showQuestionTitle(response);
                    }
                }));
    }

    @Override
    public void loadQuestionDetail(String configKey, String configName) {
        // Built per call, so the token stored in Preferences at this moment is sent, not one
        // captured when the presenter was made.
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        addDisposable(retrofitHelper.
                globalConfigFindValueByKey(baseHeader.getHeaders(), configKey, configName)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<GlobalConfigResponseDto>(view) {
                    @Override
                    public void onNext(GlobalConfigResponseDto response) {
                        CommonQuestionPresenter.this.view.showQuestionDetail(response);
                    }
                }));
    }

    @Override
    public void loadQuestions() {
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        // There is no handleHttpResult step here, so onNext receives the whole
        // CommonResultDto-style object as emitted and passes it unchanged to showQuestionList.
        addDisposable(retrofitHelper
                .globalConfigQueryCommonQuestion(baseHeader.getHeaders())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonResultDtoOfListOfGlobalConfigCommonQuestionResponseDto>(view) {
                    @Override
                    public void onNext(CommonResultDtoOfListOfGlobalConfigCommonQuestionResponseDto response) {
                        CommonQuestionPresenter.this.view.showQuestionList(response);
                    }
                }));
    }
}
