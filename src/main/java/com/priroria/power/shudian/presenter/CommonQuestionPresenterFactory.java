/*
 * Creates CommonQuestionPresenter objects for Dagger. get() pulls a RetrofitHelper from the
 * provider, hands it to the presenter's constructor, then applies the members injector to the new
 * object. create() is a static shortcut that builds a factory from the same two collaborators.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommonQuestionPresenterFactory implements Factory<CommonQuestionPresenter> {
    private final MembersInjector<CommonQuestionPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public CommonQuestionPresenterFactory(
            MembersInjector<CommonQuestionPresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
      this.membersInjector = membersInjector;
      this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public CommonQuestionPresenter get() {
        CommonQuestionPresenter instance = new CommonQuestionPresenter(retrofitHelperProvider.get());
        // Injection of members must come after construction, since it works on an existing
        // instance; the order cannot be swapped.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<CommonQuestionPresenter> create(
            MembersInjector<CommonQuestionPresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
        return new CommonQuestionPresenterFactory(membersInjector, retrofitHelperProvider);
    }
}
