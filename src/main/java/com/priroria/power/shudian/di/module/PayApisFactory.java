/*
 * Dagger factory that builds PayApis by taking a Retrofit from its provider and passing it to
 * NetworkModule.providePayApis.
 */
package com.priroria.power.shudian.di.module;

import com.priroria.power.shudian.model.http.api.PayApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provider for PayApis. It expects the PayUrl Retrofit, because the interface takes its
 * base URL from that instance.
 */
public final class PayApisFactory implements Factory<PayApis> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofitProvider;

    public PayApisFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * No caching here: each get() pulls a Retrofit and runs retrofit.create again, and a null
     * result throws NullPointerException with the message below.
     */
    @Override
    public PayApis get() {
        return Preconditions.checkNotNull(
                module.providePayApis(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only stores the arguments; the provider is not called until get().
     */
    public static Factory<PayApis> create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new PayApisFactory(module, retrofitProvider);
    }
}
