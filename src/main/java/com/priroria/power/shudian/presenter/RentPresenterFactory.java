/*
 * Dagger factory for RentPresenter: get() takes a RetrofitHelper from the provider, constructs a
 * new presenter, and applies member injection before returning it. RentPresenter reads the stored
 * token in its constructor, so the header it later reuses holds the token as it was when get()
 * ran.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RentPresenterFactory implements Factory<RentPresenter> {
    private final MembersInjector<RentPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public  RentPresenterFactory (MembersInjector<RentPresenter> membersInjector,Provider<RetrofitHelper> retrofitHelperProvider) {
        this.membersInjector = membersInjector;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public RentPresenter get() {
        RentPresenter instance = new RentPresenter(retrofitHelperProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point that only wraps the constructor.
     */
    public static Factory<RentPresenter> create(MembersInjector<RentPresenter> membersInjector,Provider<RetrofitHelper> retrofitHelperProvider) {
        return new RentPresenterFactory(membersInjector, retrofitHelperProvider);
    }
}
