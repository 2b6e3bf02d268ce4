/*
 * Dagger factory for RentPayPresenter: get constructs a presenter with a helper taken from the
 * provider, applies the members injector, and returns it, so every call yields a new instance.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RentPayPresenterFactory implements Factory<RentPayPresenter> {

  private final MembersInjector<RentPayPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public RentPayPresenterFactory(
      MembersInjector<RentPayPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public RentPayPresenter get() {
    // The constructor runs before injectMembers, so field or method injection sees an object that
    // already holds its helper.
    RentPayPresenter presenter = new RentPayPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<RentPayPresenter> create(
      MembersInjector<RentPayPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new RentPayPresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
