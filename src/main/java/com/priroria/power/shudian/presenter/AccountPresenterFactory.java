/*
 * Supplies AccountPresenter objects through dagger's Factory interface. get asks the
 * RetrofitHelper provider for a helper, passes it to the constructor, then runs the members
 * injector on the new object before returning it.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AccountPresenterFactory implements Factory<AccountPresenter> {
  private final MembersInjector<AccountPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AccountPresenterFactory(
          MembersInjector<AccountPresenter> membersInjector,
          Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public AccountPresenter get() {
    AccountPresenter instance = new AccountPresenter(retrofitHelperProvider.get());
    // Member injection runs after construction, so any injected fields are set only once the
    // constructor has finished and before the caller gets the object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AccountPresenter> create(
          MembersInjector<AccountPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AccountPresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
