/*
 * Gives Dagger a way to make UserRegisterPresenter: each get call pulls a RetrofitHelper from the
 * provider, passes it to the constructor, then runs the members injector on the new object before
 * returning it.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for UserRegisterPresenter, which is built from the RetrofitHelper provider.
 */
public final class UserRegisterPresenterFactory implements Factory<UserRegisterPresenter> {

  /**
   * Fills any injected fields or methods after construction; it is applied once to each presenter
   * that get creates.
   */
  private final MembersInjector<UserRegisterPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public UserRegisterPresenterFactory(
      MembersInjector<UserRegisterPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public UserRegisterPresenter get() {
    UserRegisterPresenter presenter = new UserRegisterPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static equivalent of the public constructor, taking the same two dependencies.
   */
  public static Factory<UserRegisterPresenter> create(
      MembersInjector<UserRegisterPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new UserRegisterPresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
