/*
 * Dagger factory for the MessageUrl Retrofit: it takes a Retrofit.Builder and an OkHttpClient from
 * its providers and hands both to NetworkModule.provideMessageRetrofit.
 */
package com.priroria.power.shudian.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class MessageRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<Retrofit.Builder> builderProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public MessageRetrofitFactory(
            NetworkModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    /**
     * The builder is fetched before the client. Each get() builds a new Retrofit with
     * MessageApis.HOST as its base URL, and a null result throws NullPointerException.
     */
    @Override
    public Retrofit get() {
        return Preconditions.checkNotNull(
                module.provideMessageRetrofit(builderProvider.get(), okHttpClientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Deferred: neither provider is called until get() runs.
     */
    public static Factory<Retrofit> create(
            NetworkModule module,
            Provider<Retrofit.Builder> builderProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        return new MessageRetrofitFactory(module, builderProvider, okHttpClientProvider);
    }
}
