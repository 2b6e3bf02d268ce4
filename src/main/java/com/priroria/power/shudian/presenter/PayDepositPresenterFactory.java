/*
 * Dagger factory for PayDepositPresenter: every get() builds a new presenter from a RetrofitHelper
 * supplied by the provider, then runs member injection on it. The presenter's constructor reads
 * the stored token, so each get() also reads Preferences at that moment.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PayDepositPresenterFactory implements Factory<PayDepositPresenter>{

    private final MembersInjector<PayDepositPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public PayDepositPresenterFactory (MembersInjector<PayDepositPresenter> membersInjector,Provider<RetrofitHelper> retrofitHelperProvider) {
        this.membersInjector = membersInjector;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }
    @Override
    public PayDepositPresenter get() {
        PayDepositPresenter instance = new PayDepositPresenter(retrofitHelperProvider.get());
        // Applied after the constructor returns, so injected members are not yet set while the
        // constructor builds its header.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<PayDepositPresenter> create(MembersInjector<PayDepositPresenter> membersInjector,Provider<RetrofitHelper> retrofitHelperProvider) {
        return new PayDepositPresenterFactory(membersInjector, retrofitHelperProvider);
    }
}
