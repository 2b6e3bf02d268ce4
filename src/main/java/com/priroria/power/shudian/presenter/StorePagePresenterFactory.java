/*
 * Builds StorePagePresenter instances for Dagger: get() first constructs the presenter with a
 * RetrofitHelper from the provider and then runs the members injector on it, so constructor
 * injection always precedes field injection.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StorePagePresenterFactory implements Factory<StorePagePresenter> {
  private final MembersInjector<StorePagePresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public StorePagePresenterFactory(
      MembersInjector<StorePagePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public StorePagePresenter get() {
    // A fresh presenter is created on every get() call; nothing is cached in this factory.
    StorePagePresenter presenter = new StorePagePresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<StorePagePresenter> create(
      MembersInjector<StorePagePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new StorePagePresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
