package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;

/**
 * Provides CommonQuestionPresenter instances. Each get() builds a new one, never a shared
 * instance.
 */
public final class CommonQuestionPresenterFactory implements h.h.d_2<CommonQuestionPresenter> {
    private final h.d_2<CommonQuestionPresenter> membersInjector;
    private final j.a.c_2<RetrofitHelper> retrofitHelperProvider;

    public CommonQuestionPresenterFactory(
            h.d_2<CommonQuestionPresenter> membersInjector,
            j.a.c_2<RetrofitHelper> retrofitHelperProvider) {
      this.membersInjector = membersInjector;
      this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public CommonQuestionPresenter get() {
        // Each instance takes one RetrofitHelper from the provider and is passed to
        // membersInjector before it is returned.
        CommonQuestionPresenter instance = new CommonQuestionPresenter(retrofitHelperProvider.get());
        membersInjector.a(instance);
        return instance;
    }

    /**
     * Static shortcut for the constructor.
     */
    public static h.h.d_2<CommonQuestionPresenter> create(
            h.d_2<CommonQuestionPresenter> membersInjector,
            j.a.c_2<RetrofitHelper> retrofitHelperProvider) {
        return new CommonQuestionPresenterFactory(membersInjector, retrofitHelperProvider);
    }
}
