/*
 * Supplies the OSS client with a credential provider that signs each request's content locally,
 * using a key id and secret read from Preferences.
 */
package com.priroria.power.shudian.util.oss;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.priroria.power.shudian.model.preferences.Preferences;

public class OssCredentials {

    /**
     * Read once when the class is initialised, so later changes in Preferences do not reach the
     * signer.
     */
    public static final String ossKeyId = Preferences.getOssKeyId();
    public static final String ossKeySecret = Preferences.getOssKeySecret();

    public static OSSCredentialProvider createCredentialProvider() {
        return new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                return OSSUtils.sign(ossKeyId, ossKeySecret, content);
            }
        };
    }
}
