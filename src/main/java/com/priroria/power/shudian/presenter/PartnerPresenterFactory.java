/*
 * Wires PartnerPresenter into Dagger's graph. The members injector and the RetrofitHelper provider
 * are fixed when the factory is built, and they are combined only inside get(), so no presenter
 * exists until get() is called.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PartnerPresenter on every get(). It asks the provider for a RetrofitHelper each
 * time, constructs, then injects members.
 */
@SuppressWarnings("initialization")
public final class PartnerPresenterFactory implements Factory<PartnerPresenter> {

	private final MembersInjector<PartnerPresenter> membersInjector;
	private final Provider<RetrofitHelper> retrofitHelperProvider;
	
	public PartnerPresenterFactory(MembersInjector<PartnerPresenter> membersInjector,Provider<RetrofitHelper> retrofitHelperProvider) {
		this.membersInjector = membersInjector;
		this.retrofitHelperProvider = retrofitHelperProvider;
	}
	
	@Override
	public PartnerPresenter get() {
		PartnerPresenter instance = new PartnerPresenter(retrofitHelperProvider.get());
		// Runs only after the constructor returns, so any field this injector fills is still unset
		// inside PartnerPresenter's constructor.
		membersInjector.injectMembers(instance);
		return instance;
	}

	/**
	 * Static creation path that takes the same two arguments and simply forwards them to the
	 * constructor.
	 */
	public static Factory<PartnerPresenter> create(MembersInjector<PartnerPresenter> membersInjector,Provider<RetrofitHelper> retrofitHelperProvider) {
		return new PartnerPresenterFactory(membersInjector, retrofitHelperProvider);
	}


}
