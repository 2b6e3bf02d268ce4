/*
 * Supplies GlobalConfigPresenter objects through dagger's Factory interface. get builds the
 * presenter with a helper taken from the provider, runs the members injector on it, and returns
 * it.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class GlobalConfigPresenterFactory implements Factory<GlobalConfigPresenter> {
  private final MembersInjector<GlobalConfigPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public GlobalConfigPresenterFactory(
          MembersInjector<GlobalConfigPresenter> membersInjector,
          Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public GlobalConfigPresenter get() {
    // A new presenter is built on every get call. The factory keeps no instance of its own, so any
    // sharing depends on the provider and the caller.
    GlobalConfigPresenter instance = new GlobalConfigPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GlobalConfigPresenter> create(
          MembersInjector<GlobalConfigPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
    return new GlobalConfigPresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
