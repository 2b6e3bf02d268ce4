/*
 * Encrypts a UTF-8 string with AES in CBC mode with PKCS5 padding and returns single-line Base64;
 * key and IV are strings supplied by the caller.
 */
package com.priroria.commons.helper.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密工具类 (AES/CBC/PKCS5Padding, Base64输出)
 */
public final class AesUtils {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private AesUtils() {
    }

    /**
     * 加密: key和iv按UTF-8取字节(16/24/32字节的key, 16字节的iv), 结果为不换行的Base64字符串
     */
    public static String encrypt(String plain, String key, String iv) throws Exception {
        // A new Cipher per call, since Cipher instances keep state and are not thread-safe.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // init throws unless the key is 16, 24 or 32 bytes and the IV 16 bytes, counted in UTF-8,
        // so non-ASCII characters take more than one byte; the error propagates through throws
        // Exception.
        cipher.init(Cipher.ENCRYPT_MODE,
                new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        // Padding rounds up to the next 16-byte block and always adds at least one byte: 5 plain
        // bytes give 16, 16 give 32.
        byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
