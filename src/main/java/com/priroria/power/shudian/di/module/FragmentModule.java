package com.priroria.power.shudian.di.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.priroria.power.shudian.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the fragment's host Activity in FragmentScope. The value is null while the fragment is
 * detached.
 */
@Module
public class FragmentModule {
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        return fragment.getActivity();
    }
}
