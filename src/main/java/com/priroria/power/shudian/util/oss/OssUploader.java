/*
 * Uploads local images to OSS and reports the outcome through a caller callback. uploadImage runs
 * an RxJava chain on an io thread that first obtains the singleton's lazily built OSS client. It
 * then applies an UploadTask that names the object and submits an asynchronous put. The SDK later
 * drives the progress and result listeners, which forward to UploadCallback tagged with the
 * caller's request id. Bucket, endpoint and key prefix are read from Preferences once, at class
 * initialisation, and the success URL is baseUrl plus the object key.
 */
package com.priroria.power.shudian.util.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.priroria.commons.helper.ImageUtils;
import com.priroria.power.shudian.model.preferences.Preferences;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

public class OssUploader {
    private static OssUploader instance;
    private OSS ossClient;
    public static String baseUrl = "https://" + Preferences.getOssBucket() + "." + Preferences.getOssEndpoint() + "/";
    public static String bucket = Preferences.getOssBucket();
    /**
     * Every object key starts with this prefix, the package name plus a slash.
     */
    public static String packagePrefix = Preferences.getOssPackageName() + "/";

    public static OssUploader getInstance() {
        if (instance == null) {
            synchronized (OssUploader.class) {
                instance = new OssUploader();
            }
        }
        return instance;
    }

    /**
     * Builds the client on first use and reuses it afterwards, so the Context passed on the first
     * call is the one the client is built with; later contexts are ignored.
     */
    private OSS getOssClient(Context context) {
        if (ossClient == null) {
            OSSCredentialProvider credentialProvider = OssCredentials.createCredentialProvider();
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时
            conf.setSocketTimeout(15 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数

            // The endpoint may carry its scheme; the SDK puts "https://" in front of one without it.
            ossClient = new OSSClient(context, Preferences.getOssEndpoint(), credentialProvider, conf);
        }
        return ossClient;
    }

    /**
     * Reports one upload; requestId is the value the caller passed to uploadImage, so one callback
     * can tell several uploads apart.
     */
    public interface UploadCallback {
        void onProgress(int requestId, long cur, long total);

        void onFailure(int requestId);

        /**
         * localPath is the file that was sent and onlineUrl is baseUrl plus the object key.
         */
        void onSuccess(int requestId, String localPath, String onlineUrl);
    }

    /**
     * Runs inside the Rx chain with the client from the previous step. It starts the put and
     * returns at once, before the upload finishes, so its result only marks submission.
     */
    class UploadTask implements Function<OSS, String> {

        final Context ctx;
        final String fpath;
        final UploadCallback callback;
        final int requestId;

        UploadTask(Context ctx, String fpath, UploadCallback callback, int requestId) {
            this.ctx = ctx;
            this.fpath = fpath;
            this.callback = callback;
            this.requestId = requestId;
        }

        /**
         * These listeners are called by the SDK, not by the Rx chain, so the main-thread switch in
         * uploadImage does not apply to them; a null callback silences them.
         */
        class UploadProgressListener implements OSSProgressCallback<PutObjectRequest> {

            final UploadTask task;

            UploadProgressListener(UploadTask task) {
                this.task = task;
            }

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (task.callback == null) {
                    return;
                }
                task.callback.onProgress(task.requestId, currentSize, totalSize);
            }
        }

        class UploadResultListener implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

            final UploadTask task;

            UploadResultListener(UploadTask task) {
                this.task = task;
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 两个异常中通常只有一个不为空
                if (serviceException != null) {
                    serviceException.printStackTrace();
                }
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (task.callback == null) {
                    return;
                }
                task.callback.onFailure(task.requestId);
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (task.callback == null) {
                    return;
                }
                String fileName = request.getObjectKey();
                task.callback.onSuccess(task.requestId, task.fpath, baseUrl + fileName);
            }
        }

        @Override
        public String apply(OSS oss) throws Exception {
            // The path of this scratch file is what apply returns, and uploadImage's subscriber
            // deletes it; the upload itself reads the file at fpath.
            File picFile = ImageUtils.createImageFile(ctx);
            // The random part keeps uploads started within the same second apart.
            PutObjectRequest put = new PutObjectRequest(bucket, packagePrefix + "USER_ANDROID_APP" +
                    new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.CHINA).format(new Date()) + "_" + UUID.randomUUID() + ".jpeg", fpath);
            put.setProgressCallback(new UploadProgressListener(this));
            // Any exception thrown up to here goes to the chain's error handler, which reports
            // onFailure; later failures arrive through UploadResultListener.
            oss.asyncPutObject(put, new UploadResultListener(this));
            return picFile.getAbsolutePath();
        }
    }

    /**
     * Builds a name of 32 characters drawn at random, with repeats, from the package name, a slash
     * and the current time, then appends .jpeg. For a source such as ab/12, each pick takes one of
     * its 5 characters. The fixed name is returned only if the buffer was never created.
     */
    public static String generateFileName() {
        String currentTimeStr = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA).format(new Date());
        StringBuffer uuid = null;
        try {
            String source = Preferences.getOssPackageName() + "/" + currentTimeStr;
            //随机生成数对象
            Random r = new Random();
            uuid = new StringBuffer();
            //开始循环进行生成随机数
            for (int i = 0; i < 32; i++) {
                if (source != null) {
                    int numUuid = r.nextInt(source.length());
                    uuid.append(source.substring(numUuid, numUuid + 1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (uuid == null) {
            return "getUUIDByRules32Image.jpeg";
        }
        return uuid + ".jpeg";
    }

    /**
     * The client setup and the put submission run on an io thread. The result reaches the caller
     * only through the callback, a failure of the setup or submission too; the subscription is not
     * kept, so the upload cannot be cancelled here. The scratch image file is deleted afterwards.
     */
    public void uploadImage(Context ctx, int requestId, String fpath, UploadCallback callback) {
        Observable.just(ctx)
                .map(new Function<Context, OSS>() {
                    @Override
                    public OSS apply(Context context) throws Exception {
                        return getOssClient(context);
                    }
                })
                .map(new UploadTask(ctx, fpath, callback, requestId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> new File(path).delete(), e -> {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFailure(requestId);
                    }
                });
    }
}
