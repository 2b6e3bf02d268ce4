/*
 * Supplies TransactionPresenter to Dagger. The two collaborators are stored once, and each get()
 * asks the provider for a RetrofitHelper, hands it to the constructor, then fills the presenter's
 * injected members.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Dagger factory. get() builds a new TransactionPresenter on every call, and nothing is cached here.
 */
public final class TransactionPresenterFactory implements Factory<TransactionPresenter> {
  private final MembersInjector<TransactionPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public TransactionPresenterFactory(
          MembersInjector<TransactionPresenter> membersInjector,
          Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public TransactionPresenter get() {
    // Whether callers share one RetrofitHelper depends on how the provider is scoped, not on this
    // factory.
    TransactionPresenter instance = new TransactionPresenter(retrofitHelperProvider.get());
    // Runs after construction, so the constructor sees its member-injected fields still unset; the
    // returned object is fully injected.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TransactionPresenter> create(
          MembersInjector<TransactionPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
    return new TransactionPresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
