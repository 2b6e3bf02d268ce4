/*
 * Creates AssetPresenter objects on demand for Dagger. get() asks the provider for a
 * RetrofitHelper and passes it to the constructor. It then lets the members injector fill the new
 * object's injectable members before returning it. The static create() only wraps the two
 * collaborators in a new factory.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides AssetPresenter instances. Each get() builds a new one.
 */
public final class AssetPresenterFactory implements Factory<AssetPresenter> {
    private final MembersInjector<AssetPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public AssetPresenterFactory(
            MembersInjector<AssetPresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
      this.membersInjector = membersInjector;
      this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public AssetPresenter get() {
        AssetPresenter instance = new AssetPresenter(retrofitHelperProvider.get());
        // Member injection needs a built object, so it must follow the constructor call; without
        // it, any injectable members of the presenter would stay unset.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<AssetPresenter> create(
            MembersInjector<AssetPresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
        return new AssetPresenterFactory(membersInjector, retrofitHelperProvider);
    }
}
