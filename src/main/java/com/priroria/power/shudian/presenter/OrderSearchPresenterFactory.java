/*
 * Supplies OrderSearchPresenter objects through dagger's Factory interface. get builds the
 * presenter with a helper from the provider, then applies member injection before returning it.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OrderSearchPresenterFactory implements Factory<OrderSearchPresenter> {
  private final MembersInjector<OrderSearchPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public OrderSearchPresenterFactory(
          MembersInjector<OrderSearchPresenter> membersInjector,
          Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public OrderSearchPresenter get() {
    // A new presenter is created on every get call; the factory holds only its two collaborators
    // and no instance.
    OrderSearchPresenter instance = new OrderSearchPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderSearchPresenter> create(
          MembersInjector<OrderSearchPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
    return new OrderSearchPresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
