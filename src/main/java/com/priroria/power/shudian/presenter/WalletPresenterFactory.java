package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Dagger factory. get() builds a new WalletPresenter on every call, and nothing is cached here.
 */
public final class WalletPresenterFactory implements Factory<WalletPresenter> {
  private final MembersInjector<WalletPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public WalletPresenterFactory(
          MembersInjector<WalletPresenter> membersInjector,
          Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public WalletPresenter get() {
    // retrofitHelperProvider.get() is called per presenter; whether helpers are shared depends on
    // how that provider is bound.
    WalletPresenter instance = new WalletPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WalletPresenter> create(
          MembersInjector<WalletPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
    return new WalletPresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
