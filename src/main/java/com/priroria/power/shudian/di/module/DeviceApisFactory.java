/*
 * Dagger factory that builds DeviceApis by taking a Retrofit from its provider and passing it to
 * NetworkModule.provideDeviceApis.
 */
package com.priroria.power.shudian.di.module;

import com.priroria.power.shudian.model.http.api.DeviceApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provider for DeviceApis. It expects the DeviceUrl Retrofit, because the interface takes its
 * base URL from that instance.
 */
public final class DeviceApisFactory implements Factory<DeviceApis> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofitProvider;

    public DeviceApisFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * No caching here: each get() pulls a Retrofit and runs retrofit.create again, and a null
     * result throws NullPointerException with the message below.
     */
    @Override
    public DeviceApis get() {
        return Preconditions.checkNotNull(
                module.provideDeviceApis(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only stores the arguments; the provider is not called until get().
     */
    public static Factory<DeviceApis> create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new DeviceApisFactory(module, retrofitProvider);
    }
}
