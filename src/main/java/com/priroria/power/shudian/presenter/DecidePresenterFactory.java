/*
 * Builds DecidePresenter objects for Dagger by taking a RetrofitHelper from the provider, passing
 * it to the DecidePresenter constructor, and applying the members injector to the result. The
 * static create() calls the constructor with the same two arguments, which the factory keeps in
 * final fields for every later get().
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides DecidePresenter instances. Each get() builds a new one, never a shared instance.
 */
public final class DecidePresenterFactory implements Factory<DecidePresenter> {
    private final MembersInjector<DecidePresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public DecidePresenterFactory(MembersInjector<DecidePresenter> membersInjector,
                                         Provider<RetrofitHelper> retrofitHelperProvider) {
      this.membersInjector = membersInjector;
      this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public DecidePresenter get() {
        DecidePresenter instance = new DecidePresenter(retrofitHelperProvider.get());
        // Must follow the constructor, since injection works on an existing object.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<DecidePresenter> create(
            MembersInjector<DecidePresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
        return new DecidePresenterFactory(membersInjector, retrofitHelperProvider);
    }
}
