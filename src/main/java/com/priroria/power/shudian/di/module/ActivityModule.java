package com.priroria.power.shudian.di.module;

import android.app.Activity;

import com.priroria.power.shudian.di.qualifier.ForApi;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the Activity passed to the constructor under the ForApi qualifier.
 */
@Module
public class ActivityModule {
    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @ForApi
    public Activity provideActivity() {
        return activity;
    }
}
