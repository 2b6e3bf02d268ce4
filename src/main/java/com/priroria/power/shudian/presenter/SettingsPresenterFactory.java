package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;

/**
 * Provides WalletPresenter2 instances. Each get() builds a new one.
 */
public final class SettingsPresenterFactory implements h.h.d_2<WalletPresenter2> {
    private final h.d_2<WalletPresenter2> membersInjector;
    private final j.a.c_2<RetrofitHelper> retrofitHelperProvider;

    public SettingsPresenterFactory(
            h.d_2<WalletPresenter2> membersInjector,
            j.a.c_2<RetrofitHelper> retrofitHelperProvider) {
      this.membersInjector = membersInjector;
      this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public WalletPresenter2 get() {
        // Each instance takes one RetrofitHelper from the provider and is passed to
        // membersInjector before it is returned.
        WalletPresenter2 instance = new WalletPresenter2(retrofitHelperProvider.get());
        membersInjector.a(instance);
        return instance;
    }

    /**
     * Static shortcut for the constructor.
     */
    public static h.h.d_2<WalletPresenter2> create(
            h.d_2<WalletPresenter2> membersInjector,
            j.a.c_2<RetrofitHelper> retrofitHelperProvider) {
        return new SettingsPresenterFactory(membersInjector, retrofitHelperProvider);
    }
}
