/*
 * Application-wide Singleton graph built from AppModule and NetworkModule; components depending on
 * it see only these two provision methods.
 */
package com.priroria.power.shudian.component;

import com.priroria.power.shudian.app.App;
import com.priroria.power.shudian.di.module.AppModule;
import com.priroria.power.shudian.di.module.NetworkModule;
import com.priroria.power.shudian.model.http.RetrofitHelper;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, NetworkModule.class})
public interface AppComponent {

    App getContext();

    RetrofitHelper getRetrofitHelper();

}
