package com.priroria.power.shudian.app;

import android.app.Application;

import com.priroria.commons.locale.LanguageHelper;
import com.priroria.commons.locale.LanguageSettings;
import com.priroria.power.shudian.component.AppComponent;
import com.priroria.power.shudian.component.AppComponentImpl;
import com.priroria.power.shudian.di.module.AppModule;

import java.io.File;

/**
 * The application: holds the one instance and the app-wide component that every activity and
 * fragment component depends on.
 */
public class App extends Application {

    private static App instance;

    private static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 网络缓存目录, read by NetworkModule when the OkHttpClient is first built
        AppConfig.netCachePath = new File(getCacheDir(), "netCache").getAbsolutePath();
        // 语言: the one chosen in LanguageActivity (kept by LanguageSettings); until then the phone's
        if (LanguageSettings.getInstance(this).getSelectedLanguage() != 0) {
            LanguageHelper.updateLanguage(this);
        }
        appComponent = AppComponentImpl.builder()
                .appModule(new AppModule(this))
                .build();
    }

    public static App getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }
}
