/*
 * Dagger factory that returns the Retrofit.Builder from NetworkModule.provideRetrofitBuilder,
 * which makes a new empty builder on each module call.
 */
package com.priroria.power.shudian.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
    private final NetworkModule module;

    public RetrofitBuilderFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Retrofit.Builder get() {
        // The Retrofit providers set the base URL, client and converters on the builder they get,
        // so whether they share one builder depends on whether this result is cached.
        return Preconditions.checkNotNull(
                module.provideRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit.Builder> create(
            NetworkModule module) {
        return new RetrofitBuilderFactory(module);
    }
}
