package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;

/**
 * Provides GlobalConfigPresenter2 instances. Each get() builds a new one, never a shared instance.
 */
public final class GlobalConfigPresenterFactory2 implements h.h.d_2<GlobalConfigPresenter2> {
    private final h.d_2<GlobalConfigPresenter2> membersInjector;
    private final j.a.c_2<RetrofitHelper> retrofitHelperProvider;

    public GlobalConfigPresenterFactory2(h.d_2<GlobalConfigPresenter2> membersInjector,
                                         j.a.c_2<RetrofitHelper> retrofitHelperProvider) {
      this.membersInjector = membersInjector;
      this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public GlobalConfigPresenter2 get() {
        // Each instance takes one RetrofitHelper from the provider and is passed to
        // membersInjector before it is returned.
        GlobalConfigPresenter2 instance = new GlobalConfigPresenter2(retrofitHelperProvider.get());
        membersInjector.a(instance);
        return instance;
    }

    /**
     * Static shortcut for the constructor.
     */
    public static h.h.d_2<GlobalConfigPresenter2> create(
            h.d_2<GlobalConfigPresenter2> membersInjector,
            j.a.c_2<RetrofitHelper> retrofitHelperProvider) {
        return new GlobalConfigPresenterFactory2(membersInjector, retrofitHelperProvider);
    }
}
