/*
 * Builds the application-wide Dagger component that owns the networking stack and the
 * RetrofitHelper that activity components borrow. initialize wires a chain of DoubleCheck
 * providers: one OkHttpClient.Builder feeds one OkHttpClient, which together with one shared
 * Retrofit.Builder backs five Retrofit instances, each turned into an API interface. All five APIs
 * plus the AppModule feed the RetrofitHelper. Each provider creates its instance on its first
 * get() and returns that cached instance afterwards.
 */
package com.priroria.power.shudian.component;

import com.priroria.power.shudian.app.App;
import com.priroria.power.shudian.di.module.AppFactory;
import com.priroria.power.shudian.di.module.AppModule;
import com.priroria.power.shudian.di.module.DeviceApisFactory;
import com.priroria.power.shudian.di.module.DeviceRetrofitFactory;
import com.priroria.power.shudian.di.module.MessageApisFactory;
import com.priroria.power.shudian.di.module.MessageRetrofitFactory;
import com.priroria.power.shudian.di.module.NetworkModule;
import com.priroria.power.shudian.di.module.OkHttpBuilderFactory;
import com.priroria.power.shudian.di.module.OkHttpClientFactory;
import com.priroria.power.shudian.di.module.OrderApisFactory;
import com.priroria.power.shudian.di.module.OrderRetrofitFactory;
import com.priroria.power.shudian.di.module.PayApisFactory;
import com.priroria.power.shudian.di.module.PayRetrofitFactory;
import com.priroria.power.shudian.di.module.RetrofitBuilderFactory;
import com.priroria.power.shudian.di.module.RetrofitHelperFactory;
import com.priroria.power.shudian.di.module.UserApisFactory;
import com.priroria.power.shudian.di.module.UserRetrofitFactory;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.api.DeviceApis;
import com.priroria.power.shudian.model.http.api.MessageApis;
import com.priroria.power.shudian.model.http.api.OrderApis;
import com.priroria.power.shudian.model.http.api.PayApis;
import com.priroria.power.shudian.model.http.api.UserApis;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppComponentImpl implements AppComponent {
  private Provider<App> appProvider;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> userRetrofitProvider;

  private Provider<UserApis> userApisProvider;

  private Provider<Retrofit> deviceRetrofitProvider;

  private Provider<DeviceApis> deviceApisProvider;

  private Provider<Retrofit> orderRetrofitProvider;

  private Provider<OrderApis> orderApisProvider;

  private Provider<Retrofit> payRetrofitProvider;

  private Provider<PayApis> payApisProvider;

  private Provider<Retrofit> messageRetrofitProvider;

  private Provider<MessageApis> messageApisProvider;

  private Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * Order matters because each provider is passed by its current field value.
   * okHttpBuilderProvider must be set before okHttpClientProvider, the client and Retrofit builder
   * before the five Retrofit providers, and each Retrofit before its API provider.
   */
  private void initialize(final Builder builder) {

    this.appProvider = DoubleCheck.provider(AppFactory.create(builder.appModule));
    // All five Retrofit factories receive this one cached Retrofit.Builder, so a change any
    // factory makes to it is visible to the others.
    this.retrofitBuilderProvider = DoubleCheck.provider(RetrofitBuilderFactory.create(builder.networkModule));
    this.okHttpBuilderProvider = DoubleCheck.provider(OkHttpBuilderFactory.create(builder.networkModule));
    this.okHttpClientProvider =
        DoubleCheck.provider(OkHttpClientFactory.create(builder.networkModule, okHttpBuilderProvider));
    this.userRetrofitProvider =
        DoubleCheck.provider(
            UserRetrofitFactory.create(builder.networkModule, retrofitBuilderProvider, okHttpClientProvider));
    this.userApisProvider =
         DoubleCheck.provider(UserApisFactory.create(builder.networkModule, userRetrofitProvider));
    this.deviceRetrofitProvider =
            DoubleCheck.provider(
                    DeviceRetrofitFactory.create(builder.networkModule, retrofitBuilderProvider, okHttpClientProvider));
    this.deviceApisProvider =
        DoubleCheck.provider(DeviceApisFactory.create(builder.networkModule, deviceRetrofitProvider));
    this.orderRetrofitProvider =
        DoubleCheck.provider(
            OrderRetrofitFactory.create(builder.networkModule, retrofitBuilderProvider, okHttpClientProvider));
    this.orderApisProvider = DoubleCheck.provider(OrderApisFactory.create(builder.networkModule, orderRetrofitProvider));
    this.payRetrofitProvider =
        DoubleCheck.provider(
            PayRetrofitFactory.create(builder.networkModule, retrofitBuilderProvider, okHttpClientProvider));
    this.payApisProvider = DoubleCheck.provider(PayApisFactory.create(builder.networkModule, payRetrofitProvider));
    this.messageRetrofitProvider =
        DoubleCheck.provider(
            MessageRetrofitFactory.create(
                builder.networkModule, retrofitBuilderProvider, okHttpClientProvider));
    this.messageApisProvider =
         DoubleCheck.provider(MessageApisFactory.create(builder.networkModule, messageRetrofitProvider));
    // Takes appModule, not networkModule, plus the five API providers.
    this.retrofitHelperProvider =
        DoubleCheck.provider(
            RetrofitHelperFactory.create(
                builder.appModule,
                userApisProvider,
                deviceApisProvider,
                orderApisProvider,
                payApisProvider,
                messageApisProvider));
  }

  /**
   * Returns one instance per app component. ActivityComponentImpl calls this through its own
   * unscoped factory, so every activity component built on this app component shares the same
   * helper.
   */
  @Override
  public RetrofitHelper getRetrofitHelper() {
    return retrofitHelperProvider.get();
  }

  /**
   * Returns the App from AppModule, cached like the other bindings here.
   */
  @Override
  public App getContext() {
    return appProvider.get();
  }

  private AppComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private Builder() {}

    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      // networkModule is optional and defaults to a new NetworkModule; appModule has no default.
      if (networkModule == null) {
        // The default is stored in the Builder, so a later build() from the same Builder reuses
        // this NetworkModule instead of making another.
        this.networkModule = new NetworkModule();
      }
      return new AppComponentImpl(this);
    }

    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }

    /**
     * Optional, but null is rejected, so the only way to get the default is not to call this.
     */
    public Builder networkModule(NetworkModule networkModule) {
      if (networkModule == null) {
        throw new NullPointerException("networkModule");
      }
      this.networkModule = networkModule;
      return this;
    }
  }
}
