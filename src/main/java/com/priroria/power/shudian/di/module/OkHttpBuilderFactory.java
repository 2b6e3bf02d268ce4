/*
 * Dagger factory that returns the OkHttpClient.Builder from NetworkModule.provideOkHttpBuilder,
 * which makes a new empty builder on each call.
 */
package com.priroria.power.shudian.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
    private final NetworkModule module;

    public OkHttpBuilderFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient.Builder get() {
        // Nothing here caches the builder, so two get() calls give two different builders; a null
        // result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideOkHttpBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient.Builder> create(
            NetworkModule module) {
        return new OkHttpBuilderFactory(module);
    }
}
