/*
 * Dagger factory for UserSettingsPresenter: get creates a presenter with a helper from the
 * provider and runs member injection on it, giving a new instance per call.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserSettingsPresenterFactory implements Factory<UserSettingsPresenter> {

  private final MembersInjector<UserSettingsPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public UserSettingsPresenterFactory(
      MembersInjector<UserSettingsPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public UserSettingsPresenter get() {
    // A new presenter also builds its header field from the token stored at this moment, so a
    // later get picks up a token that has changed since.
    UserSettingsPresenter presenter = new UserSettingsPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<UserSettingsPresenter> create(
      MembersInjector<UserSettingsPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new UserSettingsPresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
