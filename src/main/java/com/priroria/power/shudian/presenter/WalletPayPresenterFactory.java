/*
 * Hands WalletPayPresenter instances to Dagger; nothing is cached, so every get call runs the
 * constructor with a helper from the provider and then member injection.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that produces WalletPayPresenter from a RetrofitHelper provider.
 */
public final class WalletPayPresenterFactory implements Factory<WalletPayPresenter> {

  private final MembersInjector<WalletPayPresenter> membersInjector;

  /**
   * Queried each time get runs; whether presenters share one helper depends on how that provider
   * is scoped.
   */
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public WalletPayPresenterFactory(
      MembersInjector<WalletPayPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public WalletPayPresenter get() {
    // Member injection has to follow construction, since it works on the instance just created.
    WalletPayPresenter presenter = new WalletPayPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<WalletPayPresenter> create(
      MembersInjector<WalletPayPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new WalletPayPresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
