/*
 * Dagger factory that gets the App from AppModule.provideApp on every get() and turns a null
 * result into NullPointerException.
 */
package com.priroria.power.shudian.di.module;

import com.priroria.power.shudian.app.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppFactory implements Factory<App> {
    private final AppModule module;

    public AppFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public App get() {
        return Preconditions.checkNotNull(
                module.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only wraps the module; nothing is read until get() runs.
     */
    public static Factory<App> create(AppModule module) {
        return new AppFactory(module);
    }
}
