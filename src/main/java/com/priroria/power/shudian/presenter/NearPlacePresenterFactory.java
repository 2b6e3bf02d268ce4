/*
 * Creates NearPlacePresenter objects for Dagger. get() asks the provider for a RetrofitHelper,
 * passes it to the constructor, and lets the members injector complete the new object before
 * returning it. create() is a static shortcut to the constructor.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NearPlacePresenterFactory implements Factory<NearPlacePresenter> {
    private final MembersInjector<NearPlacePresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public NearPlacePresenterFactory(
            MembersInjector<NearPlacePresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
      this.membersInjector = membersInjector;
      this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public NearPlacePresenter get() {
        NearPlacePresenter instance = new NearPlacePresenter(retrofitHelperProvider.get());
        // Member injection has to run on the built instance, so it comes after the constructor.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<NearPlacePresenter> create(
            MembersInjector<NearPlacePresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
        return new NearPlacePresenterFactory(membersInjector, retrofitHelperProvider);
    }
}
