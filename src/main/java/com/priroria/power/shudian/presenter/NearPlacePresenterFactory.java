package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;

/**
 * Provides NearPlacePresenter instances. Each get() builds a new one, never a shared instance.
 */
public final class NearPlacePresenterFactory implements h.h.d_2<NearPlacePresenter> {
    private final h.d_2<NearPlacePresenter> membersInjector;
    private final j.a.c_2<RetrofitHelper> retrofitHelperProvider;

    public NearPlacePresenterFactory(
            h.d_2<NearPlacePresenter> membersInjector,
            j.a.c_2<RetrofitHelper> retrofitHelperProvider) {
      this.membersInjector = membersInjector;
      this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public NearPlacePresenter get() {
        // Each instance takes one RetrofitHelper from the provider and is passed to
        // membersInjector before it is returned.
        NearPlacePresenter instance = new NearPlacePresenter(retrofitHelperProvider.get());
        membersInjector.a(instance);
        return instance;
    }

    /**
     * Static shortcut for the constructor.
     */
    public static h.h.d_2<NearPlacePresenter> create(
            h.d_2<NearPlacePresenter> membersInjector,
            j.a.c_2<RetrofitHelper> retrofitHelperProvider) {
        return new NearPlacePresenterFactory(membersInjector, retrofitHelperProvider);
    }
}
