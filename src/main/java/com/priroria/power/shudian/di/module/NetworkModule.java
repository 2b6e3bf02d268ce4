/*
 * Builds the app's HTTP stack for Dagger. It makes one OkHttpClient with body logging, a check
 * that cancels a form post repeated within 1000 ms, Devices, DeviceId, Version and Cookie headers,
 * a disk cache used when offline, and timeouts. One Retrofit per API host is built on that client,
 * and each API interface comes from its qualified Retrofit. The repeat check keeps its state in
 * requestTimes, shared by every call through the client. The cache interceptor saves a new
 * Set-Cookie value in the "session" preferences, and the cookie interceptor reads it back on later
 * requests.
 */
package com.priroria.power.shudian.di.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.priroria.power.shudian.app.App;
import com.priroria.power.shudian.app.AppConfig;
import com.priroria.power.shudian.di.qualifier.DeviceUrl;
import com.priroria.power.shudian.di.qualifier.MessageUrl;
import com.priroria.power.shudian.di.qualifier.OrderUrl;
import com.priroria.power.shudian.di.qualifier.PayUrl;
import com.priroria.power.shudian.di.qualifier.UserUrl;
import com.priroria.power.shudian.model.http.api.DeviceApis;
import com.priroria.power.shudian.model.http.api.MessageApis;
import com.priroria.power.shudian.model.http.api.OrderApis;
import com.priroria.power.shudian.model.http.api.PayApis;
import com.priroria.power.shudian.model.http.api.UserApis;
import com.priroria.power.shudian.util.AndroidUtils;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkModule {

    /**
     * 记录每个请求开始的时间,用于防止重复提交
     */
    Map<String, Long> requestTimes = new HashMap<>();


    @Singleton
    @Provides
    OkHttpClient.Builder provideOkHttpBuilder() {
        // Returns a new empty builder for provideOkHttpClient to fill in.
        return new OkHttpClient.Builder();
    }

    /**
     * Each call adds the logging, repeat-check, device, version, cookie and cache interceptors to
     * the builder it receives, so handing it the same builder twice registers them twice.
     */
    @Singleton
    @Provides
    OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder) {
        //日志
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At BODY level the headers and full bodies of every request and response are logged.
        loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(loggingInterceptor);
        builder.connectTimeout(10, TimeUnit.SECONDS);
        //设置缓存
        File httpCacheDirectory = new File(AppConfig.netCachePath);
        // 50 * 1024 * 1024 = 52,428,800 bytes is the most the disk cache under
        // AppConfig.netCachePath may hold.
        Cache cache = new Cache(httpCacheDirectory, 50 * 1024 * 1024);
        //防止重复请求
        Interceptor duplicateRequestInterceptor = chain -> {
            /*
            处理逻辑：
                把请求连接和参数为key保存到Map中，然后判断请求时间小于1000毫秒即取消，否则更新时间
            */
            Request request = chain.request();
            RequestBody requestBody = request.body();
            // Only form-encoded bodies are checked; a request with no body or with any other body
            // type goes straight to the proceed at the end.
            if (requestBody instanceof FormBody) {
                StringBuffer params = new StringBuffer();
                // The key is request.url() text followed by encodedName(i) then encodedValue(i) for each kept field, with
                // no separators.
                for (int i = 0; i < (((FormBody) requestBody).size()); i++) {
                    // A field is left out of the key when encodedName(i) is one of sign, nonce or timestamp.
                    if (!Arrays.asList("sign", "nonce", "timestamp").contains(((FormBody) requestBody).encodedName(i))) {
                        // For URL U with fields amount=5, sign=ab and nonce=7, the key is U +
                        // "amount5", so two posts that differ only in sign, nonce or timestamp
                        // match.
                        params.append(((FormBody) requestBody).encodedName(i)).append(((FormBody) requestBody).encodedValue(i));
                    }
                }
                // If the same key was recorded less than 1000 ms ago, the call is cancelled and
                // the stored time is not refreshed. Requests run on several threads, so the check and
                // the store happen under one lock.
                synchronized (requestTimes) {
                    // Worked case: a key stored at t=10,000 ms and seen again at t=10,600 gives
                    // 600 < 1000, so the call is cancelled; seen at t=11,200 instead, the gap is
                    // 1,200 and 11,200 is stored.
                    if (requestTimes.containsKey(request.url().toString() + params.toString()) && (System.currentTimeMillis() - requestTimes.get(request.url().toString() + params.toString()) < 1000)) {
                        chain.call().cancel();
                        return chain.proceed(request);
                    }
                    // Reached for a new key or one at least 1000 ms old; nothing in this module
                    // removes entries, so the map gains one entry per distinct key.
                    requestTimes.put(request.url().toString() + params.toString(), System.currentTimeMillis());
                }
            }
            return chain.proceed(request);
        };
        //按网络状态设置缓存，并保存返回的cookie
        Interceptor cacheInterceptor = chain -> {
            Request request = chain.request();
            if (!AndroidUtils.isNetworkConnected()) {
                // Offline, the request asks only for the cache; with no cached copy OkHttp answers
                // 504 without using the network.
                request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
            }
            Response response = chain.proceed(request);
            // Only a changed value is written, so the same Set-Cookie on every response costs no
            // preference write; header() gives the last value when several Set-Cookie headers
            // arrive.
            if (response.header("Set-Cookie") != null) {
                SharedPreferences preferences = App.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE);
                if (!preferences.getString("session", "").equals(response.header("Set-Cookie"))) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("session", response.header("Set-Cookie"));
                    editor.apply();
                }
            }
            // The server's Cache-Control is replaced here; because this interceptor is also a
            // network interceptor, the rewritten header is what the disk cache sees when it stores
            // a response.
            if (AndroidUtils.isNetworkConnected()) {
                int maxAge = 0;
                // 有网络时, 不缓存, 最大保存时长为0
                response = response.newBuilder().header("Cache-Control", "public, max-age=" + maxAge).removeHeader("Pragma").build();
            } else {
                // 无网络时，设置超时为4周
                int maxStale = 60 * 60 * 24 * 28;
                response = response.newBuilder().header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale).removeHeader("Pragma").build();
            }
            return response;
        };
        //cookie拦截
        Interceptor cookieInterceptor = chain -> {
            Request.Builder requestBuilder = chain.request().newBuilder();
            // Read from preferences on every request, so a cookie saved by the cache interceptor
            // is sent from the next request on.
            String cookie = App.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("session", "");
            if (!TextUtils.isEmpty(cookie)) {
                // The stored cookie is cut at its first ";", e.g. "a=1; Path=/; HttpOnly" becomes
                // "a=1". With no ";" the whole value is kept, and an empty value adds nothing.
                int end = cookie.indexOf(";");
                requestBuilder.header("Cookie", end >= 0 ? cookie.substring(0, end) : cookie).build();
            }
            return chain.proceed(requestBuilder.build());
        };
        Interceptor versionInterceptor = chain -> {
            Request.Builder requestBuilder = chain.request().newBuilder();
            PackageManager pm = App.getInstance().getPackageManager();
            PackageInfo pi = null;
            try {
                // Looked up on every request; if the package is not found, the exception is
                // printed and the request goes on without a Version header.
                pi = pm.getPackageInfo(App.getInstance().getPackageName(), 0);
                requestBuilder.header("Version", String.valueOf(pi.versionCode));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            return chain.proceed(requestBuilder.build());
        };
        //增加请求头信息
        Interceptor deviceInterceptor = chain -> {
            Request.Builder requestBuilder = chain.request().newBuilder();
            //设备机型
            requestBuilder.header("Devices", Build.BRAND + "|" + Build.MODEL + "|" + Build.VERSION.RELEASE);
            //设备id
            try {
                // Any failure while reading the Android ID is printed and the request still
                // proceeds, only without DeviceId.
                requestBuilder.header("DeviceId", Settings.Secure.getString(App.getInstance().getContentResolver(), "android_id"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return chain.proceed(requestBuilder.build());
        };
        // Application interceptors run in the order added, after the logging interceptor, so a
        // repeated form post is stopped before any headers are added.
        builder.addInterceptor(duplicateRequestInterceptor);
        builder.addInterceptor(deviceInterceptor);
        builder.addInterceptor(versionInterceptor);
        builder.addInterceptor(cookieInterceptor);
        // Registered twice: as a network interceptor it rewrites server responses before caching,
        // and as the last application interceptor it sees every response, including those served
        // from cache.
        builder.addNetworkInterceptor(cacheInterceptor);
        builder.addInterceptor(cacheInterceptor);
        builder.cache(cache);
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        // Retries happen below the application interceptors, so the repeat check sees a request
        // once however often it is retried.
        builder.retryOnConnectionFailure(true);
        return builder.build();
    }

    @Singleton
    @Provides
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    /**
     * Changes the given builder in place, setting base URL, this client, the RxJava2 call adapter
     * and the Gson converter before building. A host whose path does not end in "/" makes baseUrl
     * throw IllegalArgumentException.
     */
    private Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient, String host) {
        return builder
                .baseUrl(host)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Singleton
    @Provides
    @UserUrl
    Retrofit provideUserRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient) {
        // The five Retrofit providers differ only in the host constant; the qualifier on each
        // pairs it with the API interface built below.
        return createRetrofit(builder, okHttpClient, UserApis.HOST);
    }

    @Singleton
    @Provides
    @DeviceUrl
    Retrofit provideDeviceRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient) {
        return createRetrofit(builder, okHttpClient, DeviceApis.HOST);
    }

    @Singleton
    @Provides
    @MessageUrl
    Retrofit provideMessageRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient) {
        return createRetrofit(builder, okHttpClient, MessageApis.HOST);
    }

    @Singleton
    @Provides
    @OrderUrl
    Retrofit provideOrderRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient) {
        return createRetrofit(builder, okHttpClient, OrderApis.HOST);
    }

    @Singleton
    @Provides
    @PayUrl
    Retrofit providePayRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient) {
        return createRetrofit(builder, okHttpClient, PayApis.HOST);
    }

    @Singleton
    @Provides
    UserApis provideUserApis(@UserUrl Retrofit retrofit) {
        // The UserUrl qualifier makes Dagger pass the Retrofit built on UserApis.HOST, and the
        // four methods below follow the same pattern with their own qualifier.
        return retrofit.create(UserApis.class);
    }

    @Singleton
    @Provides
    DeviceApis provideDeviceApis(@DeviceUrl Retrofit retrofit) {
        return retrofit.create(DeviceApis.class);
    }

    @Singleton
    @Provides
    MessageApis provideMessageApis(@MessageUrl Retrofit retrofit) {
        return retrofit.create(MessageApis.class);
    }

    @Singleton
    @Provides
    OrderApis provideOrderApis(@OrderUrl Retrofit retrofit) {
        return retrofit.create(OrderApis.class);
    }

    @Singleton
    @Provides
    PayApis providePayApis(@PayUrl Retrofit retrofit) {
        return retrofit.create(PayApis.class);
    }


}
