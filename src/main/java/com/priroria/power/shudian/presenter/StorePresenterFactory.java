/*
 * Builds StorePresenter instances for Dagger: get() constructs the presenter with a RetrofitHelper
 * taken from the provider, then runs the members injector, so constructor injection always happens
 * first.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StorePresenterFactory implements Factory<StorePresenter> {
  private final MembersInjector<StorePresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public StorePresenterFactory(
      MembersInjector<StorePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public StorePresenter get() {
    // Each get() call creates a new presenter; the factory keeps no instance between calls.
    StorePresenter presenter = new StorePresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<StorePresenter> create(
      MembersInjector<StorePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new StorePresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
