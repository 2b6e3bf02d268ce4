/*
 * Supplies SharePresenter objects through dagger's Factory interface. get constructs the presenter
 * with a provider-supplied helper, runs the members injector, and returns it.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SharePresenterFactory implements Factory<SharePresenter> {
  private final MembersInjector<SharePresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public SharePresenterFactory(
          MembersInjector<SharePresenter> membersInjector,
          Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public SharePresenter get() {
    // A new presenter is built per get call. Member injection follows construction, so constructor
    // code cannot see injected fields.
    SharePresenter instance = new SharePresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SharePresenter> create(
          MembersInjector<SharePresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
    return new SharePresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
