/*
 * Dagger factory for UpdatePhonePresenter: get() takes a RetrofitHelper from the provider,
 * constructs a new presenter and applies member injection before returning it. No instance is
 * kept, so every get() yields a separate presenter.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpdatePhonePresenterFactory implements Factory<UpdatePhonePresenter> {

    private final MembersInjector<UpdatePhonePresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public  UpdatePhonePresenterFactory (MembersInjector<UpdatePhonePresenter> membersInjector,Provider<RetrofitHelper> retrofitHelperProvider) {
        this.membersInjector = membersInjector;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }
    @Override
    public UpdatePhonePresenter get() {
        UpdatePhonePresenter instance = new UpdatePhonePresenter(retrofitHelperProvider.get());
        // Member injection follows construction, so anything it sets is absent while the
        // constructor runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<UpdatePhonePresenter> create(MembersInjector<UpdatePhonePresenter> membersInjector,Provider<RetrofitHelper> retrofitHelperProvider) {
        return new UpdatePhonePresenterFactory(membersInjector, retrofitHelperProvider);
    }
}
