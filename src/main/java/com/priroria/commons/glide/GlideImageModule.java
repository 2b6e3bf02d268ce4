package com.priroria.commons.glide;

import android.content.Context;

import com.bumptech.glide.j_2;
import com.bumptech.glide.load.p.b0.f_2;
import com.bumptech.glide.load.q.g_2;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import l.c0;

/**
 * Glide全局配置
 */

@com.bumptech.glide.n.c_2
public class GlideImageModule extends com.bumptech.glide.r.a {
    /**
     * 1048576 is 1024 × 1024 bytes; DISK_CACHE_SIZE_BYTES is 256 of these (268435456).
     */
    private static final int ONE_MB_BYTES = 1048576;
    private static final int DISK_CACHE_SIZE_BYTES = 268435456;

    @Override
    public void a(@n.c.a.d_2 Context context, @n.c.a.d_2 com.bumptech.glide.d_2 builder) {
        super.a(context, builder);

        builder.o(6);

        //定义缓存大小和位置
        builder.j(new f_2(context, "glide", DISK_CACHE_SIZE_BYTES));

    }

    @Override
    public void b(Context context, com.bumptech.glide.c_2 glide, j_2 registry) {
        // createClient runs each time this method is called, and its client is passed into the
        // registered adapter.
        registry.y(g_2.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.c_2.a(ClientFactory.createClient()));
    }


    /**
     * 使用系统默认证书校验的OkHttp客户端
     */
    static class ClientFactory {
        /**
         * Any failure while setting up TLS is rethrown unchecked, so a caller never gets a null
         * client back.
         */
        public static c0 createClient() {
            try {
                // 使用系统默认的证书信任库
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory fall back to the platform's default trusted
                // certificates.
                trustManagerFactory.init((KeyStore) null);
                // Takes the first trust manager. If it is not an X509TrustManager, the
                // ClassCastException is wrapped by the catch below.
                final X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

                final SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());

                final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

                c0.a builder = new c0.a();
                // The same trust manager goes to both the SSLContext and the builder, so both
                // check against one trust source.
                builder.L0(sslSocketFactory, trustManager);

                // 设置全局请求超时时间
                builder.k(20, TimeUnit.SECONDS);
                builder.g0(20, TimeUnit.SECONDS);
                builder.M0(20, TimeUnit.SECONDS);

                return builder.f();

            } catch (Exception e) {
                throw new RuntimeException(e);
            }

        }
    }

}
