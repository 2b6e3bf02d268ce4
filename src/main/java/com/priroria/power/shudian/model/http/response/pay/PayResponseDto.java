/*
 * Holds the parameters of one payment for either Alipay or WeChat. The class never checks which
 * group is filled, so a caller reads orderStr for Alipay or the other seven fields for WeChat.
 */
package com.priroria.power.shudian.model.http.response.pay;

/**
 * Payment parameters. orderStr is the Alipay order string for PayTask.payV2; the other fields
 * fill a WeChat PayReq.
 */
public class PayResponseDto {
    /**
     * Every field is a String with no default, so any field left unset reads null.
     */
    private String orderStr;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    /**
     * timeStamp is kept as a String rather than a number, so it is passed on exactly as received.
     */
    private String timeStamp;
    private String sign;

    public PayResponseDto() {
    }

    public String getOrderStr() {
        return orderStr;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
