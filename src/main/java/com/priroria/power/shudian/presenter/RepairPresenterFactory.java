package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;

/**
 * Provides RepairPresenter instances. Each get() builds a new one.
 */
public final class RepairPresenterFactory implements h.h.d_2<RepairPresenter> {
    private final h.d_2<RepairPresenter> membersInjector;
    private final j.a.c_2<RetrofitHelper> retrofitHelperProvider;

    public RepairPresenterFactory(
            h.d_2<RepairPresenter> membersInjector,
            j.a.c_2<RetrofitHelper> retrofitHelperProvider) {
      this.membersInjector = membersInjector;
      this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public RepairPresenter get() {
        // Each instance takes one RetrofitHelper from the provider and is passed to
        // membersInjector before it is returned.
        RepairPresenter instance = new RepairPresenter(retrofitHelperProvider.get());
        membersInjector.a(instance);
        return instance;
    }

    /**
     * Static shortcut for the constructor.
     */
    public static h.h.d_2<RepairPresenter> create(
            h.d_2<RepairPresenter> membersInjector,
            j.a.c_2<RetrofitHelper> retrofitHelperProvider) {
        return new RepairPresenterFactory(membersInjector, retrofitHelperProvider);
    }
}
