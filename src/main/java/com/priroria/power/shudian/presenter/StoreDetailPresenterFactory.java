package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for StoreDetailPresenter. Every get() builds a new instance.
 */
public final class StoreDetailPresenterFactory implements Factory<StoreDetailPresenter> {
  private final MembersInjector<StoreDetailPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public StoreDetailPresenterFactory(
      MembersInjector<StoreDetailPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public StoreDetailPresenter get() {
    // Members are injected only after the constructor returns, so StoreDetailPresenter cannot rely on
    // injected fields inside its constructor.
    StoreDetailPresenter presenter = new StoreDetailPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<StoreDetailPresenter> create(
      MembersInjector<StoreDetailPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new StoreDetailPresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
