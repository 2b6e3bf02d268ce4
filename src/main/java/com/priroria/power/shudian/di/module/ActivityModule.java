/*
 * Dagger module that hands out the one Activity given to its constructor.
 */
package com.priroria.power.shudian.di.module;

import android.app.Activity;

import com.priroria.power.shudian.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the Activity passed to the constructor in ActivityScope.
 */
@Module
public class ActivityModule {
    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        // Returns whatever was passed in, null included; nothing is checked here.
        return activity;
    }
}
