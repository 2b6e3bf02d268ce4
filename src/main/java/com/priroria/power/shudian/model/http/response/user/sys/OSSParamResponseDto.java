/*
 * A plain holder for the five strings an upload needs: key id, key secret, bucket, endpoint and
 * target folder. It is filled through its setters and read through its getters, with no checks or
 * defaults.
 */
package com.priroria.power.shudian.model.http.response.user.sys;

/**
 * Aliyun OSS upload parameters; packageName is the folder the images go to.
 */
public class OSSParamResponseDto {
    /**
     * No field is ever checked or defaulted, so each getter returns null until its setter has run.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String bucket;
    private String endpoint;
    private String packageName;

    /**
     * The no-argument constructor leaves all five fields null.
     */
    public OSSParamResponseDto() {
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getBucket() {
        return bucket;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
