/*
 * Builds AuthConfigPresenter instances for Dagger: each get() call takes a RetrofitHelper from the
 * provider, passes it to the constructor, then has the members injector fill the injected fields
 * of the new object, so constructor injection always runs before member injection.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthConfigPresenterFactory implements Factory<AuthConfigPresenter> {
  private final MembersInjector<AuthConfigPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AuthConfigPresenterFactory(
      MembersInjector<AuthConfigPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public AuthConfigPresenter get() {
    // Nothing is cached here, so two get() calls return two distinct presenters, each with
    // whatever RetrofitHelper the provider hands out at that moment.
    AuthConfigPresenter presenter = new AuthConfigPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<AuthConfigPresenter> create(
      MembersInjector<AuthConfigPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AuthConfigPresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
