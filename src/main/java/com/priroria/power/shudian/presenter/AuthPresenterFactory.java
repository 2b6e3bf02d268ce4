/*
 * Builds AuthPresenter instances for Dagger: get creates a new presenter from the RetrofitHelper
 * provider, then runs the members injector on it before returning it.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthPresenterFactory implements Factory<AuthPresenter> {

  private final MembersInjector<AuthPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AuthPresenterFactory(
      MembersInjector<AuthPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public AuthPresenter get() {
    // Constructor injection comes first so the presenter holds its helper before injectMembers
    // fills any injected fields or methods.
    AuthPresenter presenter = new AuthPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Same as calling the constructor directly.
   */
  public static Factory<AuthPresenter> create(
      MembersInjector<AuthPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AuthPresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
