package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides WalletPresenter2 instances. Each get() builds a new one.
 */
public final class SettingsPresenterFactory implements Factory<WalletPresenter2> {
    private final MembersInjector<WalletPresenter2> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public SettingsPresenterFactory(
            MembersInjector<WalletPresenter2> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
      this.membersInjector = membersInjector;
      this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public WalletPresenter2 get() {
        // Each instance takes one RetrofitHelper from the provider and is passed to
        // membersInjector before it is returned.
        WalletPresenter2 instance = new WalletPresenter2(retrofitHelperProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static shortcut for the constructor.
     */
    public static Factory<WalletPresenter2> create(
            MembersInjector<WalletPresenter2> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
        return new SettingsPresenterFactory(membersInjector, retrofitHelperProvider);
    }
}
