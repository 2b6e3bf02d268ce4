/*
 * Dagger factory for PassWordPresenter: get() constructs a new presenter with a RetrofitHelper
 * taken from the provider, then applies member injection before returning it. The static create
 * method only wraps the constructor.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PassWordPresenterFactory implements Factory<PassWordPresenter>{

    private final MembersInjector<PassWordPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public PassWordPresenterFactory (MembersInjector<PassWordPresenter> membersInjector,Provider<RetrofitHelper> retrofitHelperProvider) {
        this.membersInjector = membersInjector;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }
    @Override
    public PassWordPresenter get() {
        PassWordPresenter instance = new PassWordPresenter(retrofitHelperProvider.get());
        // Member injection comes after the constructor, so the constructor cannot rely on anything
        // it sets.
        membersInjector.injectMembers(instance);
        return instance;
    }
    
    public static Factory<PassWordPresenter> create(MembersInjector<PassWordPresenter> membersInjector,Provider<RetrofitHelper> retrofitHelperProvider) {
        return new PassWordPresenterFactory(membersInjector, retrofitHelperProvider);
    }
}
