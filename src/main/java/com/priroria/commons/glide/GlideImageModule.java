/*
 * Configures Glide for the whole app: errors-only logging, a 256 MB disk cache in the internal
 * cache subdirectory "glide", and GlideUrl loading through OkHttp. Glide finds this module through
 * @GlideModule. It calls applyOptions while building and registerComponents once the instance
 * exists. ClientFactory builds the client with the platform's default certificate checks and
 * 20-second timeouts, and turns any setup exception into a RuntimeException during Glide
 * initialization.
 */
package com.priroria.commons.glide;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * Glide全局配置
 */

@com.bumptech.glide.annotation.GlideModule
public class GlideImageModule extends com.bumptech.glide.module.AppGlideModule {
    private static final int ONE_MB_BYTES = 1048576;
    /**
     * 268435456 = 256 * 1048576 bytes, that is 256 MB.
     */
    private static final int DISK_CACHE_SIZE_BYTES = 268435456;

    @Override
    public void applyOptions(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull com.bumptech.glide.GlideBuilder builder) {
        super.applyOptions(context, builder);

        builder.setLogLevel(Log.ERROR);

        //定义缓存大小和位置
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "glide", DISK_CACHE_SIZE_BYTES));

    }

    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
        // replace drops the default GlideUrl-to-InputStream loaders, so GlideUrl loads go through
        // this OkHttp client and its timeouts.
        registry.replace(GlideUrl.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(ClientFactory.createClient()));
    }


    /**
     * 使用系统默认证书校验的OkHttp客户端
     */
    static class ClientFactory {
        public static OkHttpClient createClient() {
            try {
                // 使用系统默认的证书信任库
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the system's default trusted certificates.
                trustManagerFactory.init((KeyStore) null);
                // Index 0 is cast directly; if it is not an X509TrustManager, the
                // ClassCastException is wrapped by the catch below.
                final X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

                final SSLContext sslContext = SSLContext.getInstance("TLS");
                // The same trustManager is handed to OkHttp below, so both check certificates with
                // one trust manager; null key managers mean no client certificate is sent.
                sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());

                final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.sslSocketFactory(sslSocketFactory, trustManager);

                // 设置全局请求超时时间
                builder.connectTimeout(20, TimeUnit.SECONDS);
                builder.readTimeout(20, TimeUnit.SECONDS);
                builder.writeTimeout(20, TimeUnit.SECONDS);

                return builder.build();

            } catch (Exception e) {
                throw new RuntimeException(e);
            }

        }
    }

}
