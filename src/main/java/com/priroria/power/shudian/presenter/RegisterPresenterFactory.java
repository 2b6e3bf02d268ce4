package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new RegisterPresenter on every get(). It asks the provider for a RetrofitHelper each
 * time, constructs, then injects members.
 */
@SuppressWarnings("initialization")
public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {

	private final MembersInjector<RegisterPresenter> membersInjector;
	private final Provider<RetrofitHelper> retrofitHelperProvider;
	
	public RegisterPresenterFactory(MembersInjector<RegisterPresenter> membersInjector,Provider<RetrofitHelper> retrofitHelperProvider) {
		this.membersInjector = membersInjector;
		this.retrofitHelperProvider = retrofitHelperProvider;
	}
	
	@Override
	public RegisterPresenter get() {
		RegisterPresenter instance = new RegisterPresenter(retrofitHelperProvider.get());
		// Member injection runs after the constructor, so injected fields are still unset while
		// the constructor runs.
		membersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<RegisterPresenter> create(MembersInjector<RegisterPresenter> membersInjector,Provider<RetrofitHelper> retrofitHelperProvider) {
		return new RegisterPresenterFactory(membersInjector, retrofitHelperProvider);
	}


}
