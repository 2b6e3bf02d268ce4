/*
 * Creates RepairPresenter objects for Dagger. get() pulls a RetrofitHelper from the provider,
 * passes it to the RepairPresenter constructor, and applies the members injector before returning
 * the instance. create() is a static shortcut to the constructor.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepairPresenterFactory implements Factory<RepairPresenter> {
    private final MembersInjector<RepairPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public RepairPresenterFactory(
            MembersInjector<RepairPresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
      this.membersInjector = membersInjector;
      this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public RepairPresenter get() {
        RepairPresenter instance = new RepairPresenter(retrofitHelperProvider.get());
        // Member injection needs a built object, so it must follow construction.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<RepairPresenter> create(
            MembersInjector<RepairPresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
        return new RepairPresenterFactory(membersInjector, retrofitHelperProvider);
    }
}
