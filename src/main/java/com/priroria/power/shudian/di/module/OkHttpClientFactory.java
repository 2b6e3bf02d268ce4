/*
 * Dagger factory that builds the OkHttpClient by passing a builder from its provider to
 * NetworkModule.provideOkHttpClient, which adds the interceptors, cache and timeouts.
 */
package com.priroria.power.shudian.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;
    private final Provider<OkHttpClient.Builder> builderProvider;

    public OkHttpClientFactory(
            NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    @Override
    public OkHttpClient get() {
        // provideOkHttpClient changes the builder it receives, so if the provider returns the same
        // builder on a second get(), its interceptors are added once more.
        return Preconditions.checkNotNull(
                module.provideOkHttpClient(builderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(
            NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
        return new OkHttpClientFactory(module, builderProvider);
    }
}
