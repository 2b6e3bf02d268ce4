/*
 * Dagger factory that builds a NicknamePresenter: each get() asks the provider for a
 * RetrofitHelper, passes it to the constructor, then runs member injection on the new object. A
 * new presenter is returned on every call, and nothing is cached here.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("initialization")
public final class NicknamePresenterFactory implements Factory<NicknamePresenter> {
	
	private final MembersInjector<NicknamePresenter> membersInjector;
	private final Provider<RetrofitHelper> retrofitHelperProvider;
	
	public NicknamePresenterFactory(MembersInjector<NicknamePresenter> membersInjector,Provider<RetrofitHelper> retrofitHelperProvider) {
		this.membersInjector = membersInjector;
		this.retrofitHelperProvider = retrofitHelperProvider;
	}
	
	@Override
	public NicknamePresenter get() {
		NicknamePresenter presenter = new NicknamePresenter(retrofitHelperProvider.get());
		// Runs after construction, so members injected here are set only once the constructor has
		// finished.
		membersInjector.injectMembers(presenter);
		return presenter;
	}
	
	public static Factory<NicknamePresenter> create(MembersInjector<NicknamePresenter> membersInjector,Provider<RetrofitHelper> retrofitHelperProvider) {
		return new NicknamePresenterFactory(membersInjector, retrofitHelperProvider);
	}
	

}
