/*
 * Dagger factory that builds MessageApis by taking a Retrofit from its provider and passing it to
 * NetworkModule.provideMessageApis.
 */
package com.priroria.power.shudian.di.module;

import com.priroria.power.shudian.model.http.api.MessageApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provider for MessageApis. It expects the MessageUrl Retrofit, because the interface takes its
 * base URL from that instance.
 */
public final class MessageApisFactory implements Factory<MessageApis> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofitProvider;

    public MessageApisFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * No caching here: each get() pulls a Retrofit and runs retrofit.create again, and a null
     * result throws NullPointerException with the message below.
     */
    @Override
    public MessageApis get() {
        return Preconditions.checkNotNull(
                module.provideMessageApis(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only stores the arguments; the provider is not called until get().
     */
    public static Factory<MessageApis> create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new MessageApisFactory(module, retrofitProvider);
    }
}
