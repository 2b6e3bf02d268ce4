/*
 * Dagger factory that builds OrderApis by taking a Retrofit from its provider and passing it to
 * NetworkModule.provideOrderApis.
 */
package com.priroria.power.shudian.di.module;

import com.priroria.power.shudian.model.http.api.OrderApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provider for OrderApis. It expects the OrderUrl Retrofit, because the interface takes its base
 * URL from that instance.
 */
public final class OrderApisFactory implements Factory<OrderApis> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofitProvider;

    public OrderApisFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * No caching here: each get() pulls a Retrofit and runs retrofit.create again, and a null
     * result throws NullPointerException with the message below.
     */
    @Override
    public OrderApis get() {
        return Preconditions.checkNotNull(
                module.provideOrderApis(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only stores the arguments; the provider is not called until get().
     */
    public static Factory<OrderApis> create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new OrderApisFactory(module, retrofitProvider);
    }
}
