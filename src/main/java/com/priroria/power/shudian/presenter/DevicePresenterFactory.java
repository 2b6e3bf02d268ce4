/*
 * Dagger factory for DevicePresenter: each get call makes a new presenter from the current
 * RetrofitHelper provider value and then runs member injection on it.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DevicePresenterFactory implements Factory<DevicePresenter> {

  private final MembersInjector<DevicePresenter> membersInjector;

  /**
   * Queried on every get, so whether presenters share a helper depends on how the provider is
   * scoped.
   */
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public DevicePresenterFactory(
      MembersInjector<DevicePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public DevicePresenter get() {
    DevicePresenter presenter = new DevicePresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static shortcut for the constructor with the same two arguments.
   */
  public static Factory<DevicePresenter> create(
      MembersInjector<DevicePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new DevicePresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
