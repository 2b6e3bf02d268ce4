package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for WalletPresenter3, built from the RetrofitHelper provider.
 */
public final class WalletPresenterFactory2 implements Factory<WalletPresenter3> {

  private final MembersInjector<WalletPresenter3> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public WalletPresenterFactory2(
      MembersInjector<WalletPresenter3> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public WalletPresenter3 get() {
    // Construction comes before injectMembers, so injected fields are not yet set inside the
    // constructor.
    WalletPresenter3 presenter = new WalletPresenter3(retrofitHelperProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Each call returns a new factory instance.
   */
  public static Factory<WalletPresenter3> create(
      MembersInjector<WalletPresenter3> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new WalletPresenterFactory2(membersInjector, retrofitHelperProvider);
  }
}
