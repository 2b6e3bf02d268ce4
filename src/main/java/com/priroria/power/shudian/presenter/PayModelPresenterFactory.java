/*
 * Creates PayModelPresenter objects for Dagger. Each get() takes a RetrofitHelper from the
 * provider, constructs the presenter with it, and runs the members injector on it before
 * returning. The static create() only wraps the two collaborators in a new factory.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PayModelPresenterFactory implements Factory<PayModelPresenter> {
    private final MembersInjector<PayModelPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public PayModelPresenterFactory(
            MembersInjector<PayModelPresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
      this.membersInjector = membersInjector;
      this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public PayModelPresenter get() {
        PayModelPresenter instance = new PayModelPresenter(retrofitHelperProvider.get());
        // Comes after the constructor, since injection needs an existing object.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<PayModelPresenter> create(
            MembersInjector<PayModelPresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
        return new PayModelPresenterFactory(membersInjector, retrofitHelperProvider);
    }
}
