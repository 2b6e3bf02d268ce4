/*
 * Dagger factory for SecurityCodePresenter: each get() builds a new presenter around a
 * RetrofitHelper from the provider, then runs member injection on it. The static create only wraps
 * the constructor, so both ways of obtaining the factory behave the same.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SecurityCodePresenterFactory implements Factory<SecurityCodePresenter>{

    private final MembersInjector<SecurityCodePresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public SecurityCodePresenterFactory (MembersInjector<SecurityCodePresenter> membersInjector,Provider<RetrofitHelper> retrofitHelperProvider) {
        this.membersInjector = membersInjector;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }
    @Override
    public SecurityCodePresenter get() {
        SecurityCodePresenter instance = new SecurityCodePresenter(retrofitHelperProvider.get());
        // Runs after the constructor, so members it sets are not available while the constructor
        // runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SecurityCodePresenter> create(MembersInjector<SecurityCodePresenter> membersInjector,Provider<RetrofitHelper> retrofitHelperProvider) {
        return new SecurityCodePresenterFactory(membersInjector, retrofitHelperProvider);
    }
}
