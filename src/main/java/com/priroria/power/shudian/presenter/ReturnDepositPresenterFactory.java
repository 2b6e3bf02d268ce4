/*
 * Supplies ReturnDepositPresenter objects to Dagger; get keeps no cached instance, so each call
 * constructs a fresh presenter and then runs member injection on it.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for ReturnDepositPresenter, built from the RetrofitHelper provider.
 */
public final class ReturnDepositPresenterFactory implements Factory<ReturnDepositPresenter> {

  private final MembersInjector<ReturnDepositPresenter> membersInjector;

  /**
   * Read on every get; whether presenters share one helper follows from the provider's own
   * scoping.
   */
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ReturnDepositPresenterFactory(
      MembersInjector<ReturnDepositPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public ReturnDepositPresenter get() {
    // Construction must come before injectMembers, since members injection works on an existing
    // instance.
    ReturnDepositPresenter presenter = new ReturnDepositPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<ReturnDepositPresenter> create(
      MembersInjector<ReturnDepositPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ReturnDepositPresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
