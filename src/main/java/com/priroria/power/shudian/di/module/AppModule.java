/*
 * Dagger module that supplies the application object and builds RetrofitHelper from the five API
 * interfaces that NetworkModule creates.
 */
package com.priroria.power.shudian.di.module;

import com.priroria.power.shudian.app.App;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.api.DeviceApis;
import com.priroria.power.shudian.model.http.api.MessageApis;
import com.priroria.power.shudian.model.http.api.OrderApis;
import com.priroria.power.shudian.model.http.api.PayApis;
import com.priroria.power.shudian.model.http.api.UserApis;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    private final App app;

    public AppModule(App app) {
        this.app = app;
    }

    @Singleton
    @Provides
    App provideApp() {
        return app;
    }

    /**
     * Argument order matters: the RetrofitHelper constructor takes user, device, order, pay, then
     * message APIs, the same order RetrofitHelperFactory.get() fetches them in.
     */
    @Singleton
    @Provides
    RetrofitHelper provideRetrofitHelper(UserApis userApis, DeviceApis deviceApis, OrderApis orderApis, PayApis payApis, MessageApis messageApis) {
        return new RetrofitHelper(userApis, deviceApis, orderApis, payApis, messageApis);
    }
}
