package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;

/**
 * Provides AuthValuePresenter instances. Each get() builds a new one, never a shared instance.
 */
public final class AuthValuePresenterFactory implements h.h.d_2<AuthValuePresenter> {
    private final h.d_2<AuthValuePresenter> membersInjector;
    private final j.a.c_2<RetrofitHelper> retrofitHelperProvider;

    public AuthValuePresenterFactory(h.d_2<AuthValuePresenter> membersInjector,
                                     j.a.c_2<RetrofitHelper> retrofitHelperProvider) {
        this.membersInjector = membersInjector;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public AuthValuePresenter get() {
        // Each instance takes one RetrofitHelper from the provider and is passed to
        // membersInjector before it is returned.
        AuthValuePresenter instance = new AuthValuePresenter(retrofitHelperProvider.get());
        membersInjector.a(instance);
        return instance;
    }

    /**
     * Static shortcut for the constructor.
     */
    public static h.h.d_2<AuthValuePresenter> create(
            h.d_2<AuthValuePresenter> membersInjector,
            j.a.c_2<RetrofitHelper> retrofitHelperProvider) {
        return new AuthValuePresenterFactory(membersInjector, retrofitHelperProvider);
    }
}
