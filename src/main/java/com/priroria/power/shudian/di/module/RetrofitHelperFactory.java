/*
 * Dagger factory for RetrofitHelper. It holds one provider per API interface, and get() fetches
 * all five and passes them to AppModule.provideRetrofitHelper. They are fetched in the order user,
 * device, order, pay, then message, which is the order the helper constructor takes. Nothing is
 * cached here, so each get() makes a new RetrofitHelper from whatever the providers return.
 */
package com.priroria.power.shudian.di.module;

import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.api.DeviceApis;
import com.priroria.power.shudian.model.http.api.MessageApis;
import com.priroria.power.shudian.model.http.api.OrderApis;
import com.priroria.power.shudian.model.http.api.PayApis;
import com.priroria.power.shudian.model.http.api.UserApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitHelperFactory implements Factory<RetrofitHelper> {
    private final AppModule module;
    private final Provider<UserApis> userApisProvider;
    private final Provider<DeviceApis> deviceApisProvider;
    private final Provider<OrderApis> orderApisProvider;
    private final Provider<PayApis> payApisProvider;
    private final Provider<MessageApis> messageApisProvider;

    /**
     * Stores the providers without calling them, so creating the factory triggers none of the
     * network setup.
     */
    public RetrofitHelperFactory(
            AppModule module,
            Provider<UserApis> userApisProvider,
            Provider<DeviceApis> deviceApisProvider,
            Provider<OrderApis> orderApisProvider,
            Provider<PayApis> payApisProvider,
            Provider<MessageApis> messageApisProvider) {
        this.module = module;
        this.userApisProvider = userApisProvider;
        this.deviceApisProvider = deviceApisProvider;
        this.orderApisProvider = orderApisProvider;
        this.payApisProvider = payApisProvider;
        this.messageApisProvider = messageApisProvider;
    }

    @Override
    public RetrofitHelper get() {
        // If any provider throws, no helper is built; a null helper from the module throws
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideRetrofitHelper(
                        userApisProvider.get(),
                        deviceApisProvider.get(),
                        orderApisProvider.get(),
                        payApisProvider.get(),
                        messageApisProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Takes its parameters in the constructor's order and only wraps them; no provider is called
     * here.
     */
    public static Factory<RetrofitHelper> create(
            AppModule module,
            Provider<UserApis> userApisProvider,
            Provider<DeviceApis> deviceApisProvider,
            Provider<OrderApis> orderApisProvider,
            Provider<PayApis> payApisProvider,
            Provider<MessageApis> messageApisProvider) {
        return new RetrofitHelperFactory(
                module, userApisProvider, deviceApisProvider, orderApisProvider, payApisProvider, messageApisProvider);
    }
}
