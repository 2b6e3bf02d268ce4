package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;

/**
 * Provides PayModelPresenter instances. Each get() builds a new one, never a shared instance.
 */
public final class PayModelPresenterFactory implements h.h.d_2<PayModelPresenter> {
    private final h.d_2<PayModelPresenter> membersInjector;
    private final j.a.c_2<RetrofitHelper> retrofitHelperProvider;

    public PayModelPresenterFactory(
            h.d_2<PayModelPresenter> membersInjector,
            j.a.c_2<RetrofitHelper> retrofitHelperProvider) {
      this.membersInjector = membersInjector;
      this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public PayModelPresenter get() {
        // Each instance takes one RetrofitHelper from the provider and is passed to
        // membersInjector before it is returned.
        PayModelPresenter instance = new PayModelPresenter(retrofitHelperProvider.get());
        membersInjector.a(instance);
        return instance;
    }

    /**
     * Static shortcut for the constructor.
     */
    public static h.h.d_2<PayModelPresenter> create(
            h.d_2<PayModelPresenter> membersInjector,
            j.a.c_2<RetrofitHelper> retrofitHelperProvider) {
        return new PayModelPresenterFactory(membersInjector, retrofitHelperProvider);
    }
}
