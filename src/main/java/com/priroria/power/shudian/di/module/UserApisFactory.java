/*
 * Dagger factory that builds UserApis by taking a Retrofit from its provider and passing it to
 * NetworkModule.provideUserApis.
 */
package com.priroria.power.shudian.di.module;

import com.priroria.power.shudian.model.http.api.UserApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provider for UserApis. It expects the UserUrl Retrofit, because the interface takes its base URL
 * from that instance.
 */
public final class UserApisFactory implements Factory<UserApis> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofitProvider;

    public UserApisFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * No caching here: each get() pulls a Retrofit and runs retrofit.create again, and a null
     * result throws NullPointerException with the message below.
     */
    @Override
    public UserApis get() {
        return Preconditions.checkNotNull(
                module.provideUserApis(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only stores the arguments; the provider is not called until get().
     */
    public static Factory<UserApis> create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new UserApisFactory(module, retrofitProvider);
    }
}
