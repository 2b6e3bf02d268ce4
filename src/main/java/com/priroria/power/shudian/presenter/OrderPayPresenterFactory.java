/*
 * Supplies OrderPayPresenter objects through dagger's Factory interface. get builds the presenter
 * with a helper from the provider, then runs the members injector on it before returning.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OrderPayPresenterFactory implements Factory<OrderPayPresenter> {
    private final MembersInjector<OrderPayPresenter> membersInjector;

    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public OrderPayPresenterFactory(
            MembersInjector<OrderPayPresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
        this.membersInjector = membersInjector;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public OrderPayPresenter get() {
        // Each get call yields a new presenter with its own helper reference. Nothing is cached
        // here, so two calls give two distinct presenters.
        OrderPayPresenter instance = new OrderPayPresenter(retrofitHelperProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<OrderPayPresenter> create(
            MembersInjector<OrderPayPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        return new OrderPayPresenterFactory(membersInjector, retrofitHelperProvider);
    }
}
