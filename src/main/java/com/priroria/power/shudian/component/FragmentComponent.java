package com.priroria.power.shudian.component;

import android.app.Activity;

import com.priroria.power.shudian.di.module.FragmentModule;
import com.priroria.power.shudian.di.scope.FragmentScope;
import com.priroria.power.shudian.ui.wallet.fragments.pay.PayFragment;

import dagger.Component;

/**
 * Dagger component for fragments. It takes app-wide bindings from AppComponent and the FragmentScope
 * Activity from FragmentModule.
 */
@Component(dependencies = AppComponent.class, modules = {FragmentModule.class})
@FragmentScope
public interface FragmentComponent {

    Activity activity();

    void inject(PayFragment payFragment);
}
