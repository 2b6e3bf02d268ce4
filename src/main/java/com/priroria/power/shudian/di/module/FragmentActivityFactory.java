package com.priroria.power.shudian.di.module;

import android.app.Activity;

import dagger.internal.Factory;

/**
 * Provider for the fragment's host Activity from FragmentModule. It hands on null while the
 * fragment is detached.
 */
public final class FragmentActivityFactory implements Factory<Activity> {
    private final FragmentModule module;

    public FragmentActivityFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public Activity get() {
        return module.provideActivity();
    }

    public static Factory<Activity> create(FragmentModule module) {
        return new FragmentActivityFactory(module);
    }
}
