/*
 * Wires the Dagger providers for fragments by hand. builder() collects a FragmentModule and an
 * AppComponent, build() checks both, and initialize chains the providers in dependency order. The
 * host Activity is read from the module once and then kept, while each presenter request pulls
 * RetrofitHelper from the AppComponent again. inject(PayFragment) runs the injector built for
 * BaseFragment<PayModelPresenter>.
 */
package com.priroria.power.shudian.component;

import android.app.Activity;

import com.priroria.power.shudian.base.BaseFragment;
import com.priroria.power.shudian.base.BaseFragmentMembersInjector;
import com.priroria.power.shudian.di.module.FragmentActivityFactory;
import com.priroria.power.shudian.di.module.FragmentModule;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.presenter.PayModelPresenter;
import com.priroria.power.shudian.presenter.PayModelPresenterFactory;
import com.priroria.power.shudian.ui.wallet.fragments.pay.PayFragment;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentComponentImpl implements FragmentComponent {
    private Provider<Activity> provideActivityProvider;

    private Provider<RetrofitHelper> getRetrofitHelperProvider;

    private Provider<PayModelPresenter> payPresenterProvider;

    private MembersInjector<BaseFragment<PayModelPresenter>> baseFragmentMembersInjector;

    private MembersInjector<PayFragment> payFragmentMembersInjector;

    private FragmentComponentImpl(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Reading the Activity waits until the first activity() call; DoubleCheck then keeps that
        // first result for the life of this component.
        this.provideActivityProvider =
                DoubleCheck.provider(FragmentActivityFactory.create(builder.fragmentModule));

        // Not cached: each get() asks the AppComponent again, and a null from it becomes a
        // NullPointerException with the message below instead of reaching the presenter.
        this.getRetrofitHelperProvider =
                new Factory<RetrofitHelper>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public RetrofitHelper get() {

                        return Preconditions.checkNotNull(
                                appComponent.getRetrofitHelper(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Each create call below captures the provider field assigned just above it, so these
        // assignments must stay in this order; moved earlier, a step would capture null.
        this.payPresenterProvider =
                PayModelPresenterFactory.create(MembersInjectors.noOp(),
                        getRetrofitHelperProvider);
        this.baseFragmentMembersInjector =
                BaseFragmentMembersInjector.create(MembersInjectors.noOp(),
                        payPresenterProvider);

        // PayFragment gets no injector of its own: the base-class injector is reused, so only the
        // members that BaseFragmentMembersInjector fills are set.
        this.payFragmentMembersInjector =
                MembersInjectors.delegatingTo(baseFragmentMembersInjector);
    }

    @Override
    public Activity activity() {
        return provideActivityProvider.get();
    }

    /**
     * The injection is done entirely by the delegated BaseFragment injector set up in initialize.
     */
    @Override
    public void inject(PayFragment payFragment) {
        payFragmentMembersInjector.injectMembers(payFragment);
    }

    public static final class Builder {
        private FragmentModule fragmentModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both fields are required, and fragmentModule is checked first, so with neither set the
         * exception names fragmentModule.
         */
        public FragmentComponent build() {
            if (fragmentModule == null) {
                throw new IllegalStateException("fragmentModule must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            }
            return new FragmentComponentImpl(this);
        }

        public Builder fragmentModule(FragmentModule fragmentModule) {
            // A null argument fails here at once with NullPointerException, not later in build.
            this.fragmentModule = Preconditions.checkNotNull(fragmentModule, "fragmentModule");
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent, "appComponent");
            return this;
        }
    }
}
