package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;

/**
 * Provides CouponPresenter instances. Each get() builds a new one.
 */
public final class ProfilePresenterFactory implements h.h.d_2<CouponPresenter> {
    private final h.d_2<CouponPresenter> membersInjector;
    private final j.a.c_2<RetrofitHelper> retrofitHelperProvider;

    public ProfilePresenterFactory(
            h.d_2<CouponPresenter> membersInjector,
            j.a.c_2<RetrofitHelper> retrofitHelperProvider) {
      this.membersInjector = membersInjector;
      this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public CouponPresenter get() {
        // Each instance takes one RetrofitHelper from the provider and is passed to
        // membersInjector before it is returned.
        CouponPresenter instance = new CouponPresenter(retrofitHelperProvider.get());
        membersInjector.a(instance);
        return instance;
    }

    /**
     * Static shortcut for the constructor.
     */
    public static h.h.d_2<CouponPresenter> create(
            h.d_2<CouponPresenter> membersInjector,
            j.a.c_2<RetrofitHelper> retrofitHelperProvider) {
        return new ProfilePresenterFactory(membersInjector, retrofitHelperProvider);
    }
}
