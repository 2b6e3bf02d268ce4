package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides GlobalConfigPresenter2 instances. Each get() builds a new one, never a shared instance.
 */
public final class GlobalConfigPresenterFactory2 implements Factory<GlobalConfigPresenter2> {
    private final MembersInjector<GlobalConfigPresenter2> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public GlobalConfigPresenterFactory2(MembersInjector<GlobalConfigPresenter2> membersInjector,
                                         Provider<RetrofitHelper> retrofitHelperProvider) {
      this.membersInjector = membersInjector;
      this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public GlobalConfigPresenter2 get() {
        // Each instance takes one RetrofitHelper from the provider and is passed to
        // membersInjector before it is returned.
        GlobalConfigPresenter2 instance = new GlobalConfigPresenter2(retrofitHelperProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static shortcut for the constructor.
     */
    public static Factory<GlobalConfigPresenter2> create(
            MembersInjector<GlobalConfigPresenter2> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
        return new GlobalConfigPresenterFactory2(membersInjector, retrofitHelperProvider);
    }
}
