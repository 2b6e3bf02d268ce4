/*
 * Decodes the image behind a Uri into a Bitmap, and creates uniquely named empty jpg files in
 * app-specific storage; the two methods share no state.
 */
package com.priroria.commons.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 图片工具类
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * 读取Uri(content:// 或 file://)对应的图片, 读取失败返回null
     */
    public static Bitmap decodeUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // try-with-resources closes the stream on every path; openInputStream can return null, and
        // an unreadable or unpermitted Uri yields null instead of an exception, as does data
        // BitmapFactory cannot decode.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * 在应用的图片目录下新建一个空的jpg文件, 如 JPEG_20200101_120000_123.jpg
     */
    public static File createImageFile(Context context) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // 外部存储不可用时使用内部目录
            dir = context.getFilesDir();
        }
        // A directory that is missing and cannot be created would only make createTempFile fail
        // later, so it is reported here with its path.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // createTempFile adds digits between prefix and suffix, so two calls in the same second
        // still get distinct names like JPEG_<stamp>_<digits>.jpg.
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", dir);
    }
}
