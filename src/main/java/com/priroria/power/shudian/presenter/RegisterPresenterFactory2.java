package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for RegisterPresenter2, which is built from the RetrofitHelper provider.
 */
public final class RegisterPresenterFactory2 implements Factory<RegisterPresenter2> {

  private final MembersInjector<RegisterPresenter2> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public RegisterPresenterFactory2(
      MembersInjector<RegisterPresenter2> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public RegisterPresenter2 get() {
    // Member injection runs only after construction, so injected fields are still unset while the
    // constructor runs.
    RegisterPresenter2 presenter = new RegisterPresenter2(retrofitHelperProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Each call returns a new factory around the given injector and provider.
   */
  public static Factory<RegisterPresenter2> create(
      MembersInjector<RegisterPresenter2> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new RegisterPresenterFactory2(membersInjector, retrofitHelperProvider);
  }
}
