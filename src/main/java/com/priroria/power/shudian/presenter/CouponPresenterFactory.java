/*
 * Creates CouponPresenter objects for Dagger. get() takes a RetrofitHelper from the provider,
 * passes it to the CouponPresenter constructor, and runs the members injector on the result before
 * returning it. The static create() simply calls the constructor with the same two arguments.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CouponPresenterFactory implements Factory<CouponPresenter> {
    private final MembersInjector<CouponPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public CouponPresenterFactory(
            MembersInjector<CouponPresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
      this.membersInjector = membersInjector;
      this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public CouponPresenter get() {
        CouponPresenter instance = new CouponPresenter(retrofitHelperProvider.get());
        // Follows construction because member injection needs a built instance; skipping it leaves
        // injectable members unset.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<CouponPresenter> create(
            MembersInjector<CouponPresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
        return new CouponPresenterFactory(membersInjector, retrofitHelperProvider);
    }
}
