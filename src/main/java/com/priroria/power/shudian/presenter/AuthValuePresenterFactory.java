/*
 * Creates AuthValuePresenter objects for Dagger. Each get() takes a RetrofitHelper from the
 * provider, constructs the presenter with it, and runs the members injector on the result before
 * returning it. create() is a static shortcut to the constructor.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthValuePresenterFactory implements Factory<AuthValuePresenter> {
    private final MembersInjector<AuthValuePresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public AuthValuePresenterFactory(MembersInjector<AuthValuePresenter> membersInjector,
                                     Provider<RetrofitHelper> retrofitHelperProvider) {
        this.membersInjector = membersInjector;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public AuthValuePresenter get() {
        AuthValuePresenter instance = new AuthValuePresenter(retrofitHelperProvider.get());
        // Runs after construction because member injection needs an existing object, so the
        // returned presenter is fully injected.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<AuthValuePresenter> create(
            MembersInjector<AuthValuePresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
        return new AuthValuePresenterFactory(membersInjector, retrofitHelperProvider);
    }
}
