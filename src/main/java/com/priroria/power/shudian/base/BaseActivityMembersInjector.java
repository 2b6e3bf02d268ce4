/*
 * Dagger members injector for BaseActivity. It first lets the supertype injector fill inherited
 * fields, then sets presenter from one provider get() per call. Whether that yields a new or a
 * shared presenter depends on how the provider is scoped.
 */
package com.priroria.power.shudian.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected presenter of a BaseActivity from its provider.
 */
public final class BaseActivityMembersInjector<P extends BasePresenter>
        implements MembersInjector<BaseActivity<P>> {
    private final MembersInjector<? super BaseActivity<P>> supertypeInjector;

    private final Provider<P> presenterProvider;

    public BaseActivityMembersInjector(
            MembersInjector<? super BaseActivity<P>> supertypeInjector, Provider<P> presenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.presenterProvider = presenterProvider;
    }

    public static <P extends BasePresenter> MembersInjector<BaseActivity<P>> create(
            MembersInjector<? super BaseActivity<P>> supertypeInjector, Provider<P> presenterProvider) {
        return new BaseActivityMembersInjector<P>(supertypeInjector, presenterProvider);
    }

    @Override
    public void injectMembers(BaseActivity<P> instance) {
        // A null target fails at once with a NullPointerException instead of partway through
        // injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Supertype fields are filled first, so the presenter assignment always comes last.
        supertypeInjector.injectMembers(instance);
        instance.presenter = presenterProvider.get();
    }
}
