/*
 * Holds the details of one user order as 23 independent fields, each behind a plain getter and
 * setter with no checks and no derived values. Numeric fields other than actualUseTime use Number
 * or boxed Integer and start null, while actualUseTime is a primitive long starting at 0. Times
 * such as createTime and completeTime are kept as strings, so nothing here parses or compares
 * them.
 */
package com.priroria.power.shudian.model.http.response.order;

public class UserOrderDetailsResponseDto {
    /**
     * actualUseTime
     */
    private long actualUseTime;
    /**
     * address
     */
    private String address;
    /**
     * amount
     */
    private Number amount;
    /**
     * amountLower
     */
    private Number amountLower;
    /**
     * amountUpper
     */
    private Number amountUpper;
    /**
     * bankSn
     */
    private String bankSn;
    /**
     * completeTime
     */
    private String completeTime;
    /**
     * consumptionStatus
     */
    private String consumptionStatus;
    /**
     * couponDeductionTime
     */
    private Integer couponDeductionTime;
    /**
     * createOrderType
     */
    private String createOrderType;
    /**
     * createTime
     */
    private String createTime;
    /**
     * deposit
     */
    private Number deposit;
    /**
     * deviceSn
     */
    private String deviceSn;
    /**
     * deviceType
     */
    private Integer deviceType;
    /**
     * freeTime
     */
    private Number freeTime;
    /**
     * orderSn
     */
    private String orderSn;
    /**
     * priceDay
     */
    private Number priceDay;
    /**
     * priceHour
     */
    private Number priceHour;
    /**
     * priceType
     */
    private Integer priceType;
    /**
     * status
     */
    private String status;
    /**
     * storeName
     */
    private String storeName;
    /**
     * totalAmount
     */
    private Number totalAmount;
    /**
     * url
     */
    private String url;

    /**
     * Being a primitive, this returns 0 both when the field was never set and when zero was set
     * explicitly, unlike the nullable getters that follow.
     */
    public long getActualUseTime() {
        return actualUseTime;
    }

    public String getAddress() {
        return address;
    }

    public Number getAmount() {
        return amount;
    }

    /**
     * No member here checks that amountLower stays below amountUpper or that amount falls between
     * them.
     */
    public Number getAmountLower() {
        return amountLower;
    }

    public Number getAmountUpper() {
        return amountUpper;
    }

    public String getBankSn() {
        return bankSn;
    }

    /**
     * Returned exactly as stored; the text keeps whatever format the setter received, since this
     * class never parses it.
     */
    public String getCompleteTime() {
        return completeTime;
    }

    public String getConsumptionStatus() {
        return consumptionStatus;
    }

    /**
     * May return null; unboxing it, as in int t = getCouponDeductionTime(), throws
     * NullPointerException when the field was never set.
     */
    public Integer getCouponDeductionTime() {
        return couponDeductionTime;
    }

    public String getCreateOrderType() {
        return createOrderType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Number getDeposit() {
        return deposit;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    /**
     * An Integer here, while DeviceExistResponseDto and OrderInfo use int, so passing a null value
     * into their int setters unboxes it and throws NullPointerException.
     */
    public Integer getDeviceType() {
        return deviceType;
    }

    public Number getFreeTime() {
        return freeTime;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public Number getPriceDay() {
        return priceDay;
    }

    public Number getPriceHour() {
        return priceHour;
    }

    public Integer getPriceType() {
        return priceType;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreName() {
        return storeName;
    }

    /**
     * Number lets callers choose the conversion; a Double 12.5 gives 12 through intValue, which
     * truncates toward zero.
     */
    public Number getTotalAmount() {
        return totalAmount;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Accepts any long, negative values included; no range check is applied.
     */
    public void setActualUseTime(long actualUseTime) {
        this.actualUseTime = actualUseTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(Number amount) {
        this.amount = amount;
    }

    public void setAmountLower(Number amountLower) {
        this.amountLower = amountLower;
    }

    public void setAmountUpper(Number amountUpper) {
        this.amountUpper = amountUpper;
    }

    public void setBankSn(String bankSn) {
        this.bankSn = bankSn;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public void setConsumptionStatus(String consumptionStatus) {
        this.consumptionStatus = consumptionStatus;
    }

    public void setCouponDeductionTime(Integer couponDeductionTime) {
        this.couponDeductionTime = couponDeductionTime;
    }

    public void setCreateOrderType(String createOrderType) {
        this.createOrderType = createOrderType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeposit(Number deposit) {
        this.deposit = deposit;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public void setFreeTime(Number freeTime) {
        this.freeTime = freeTime;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setPriceDay(Number priceDay) {
        this.priceDay = priceDay;
    }

    public void setPriceHour(Number priceHour) {
        this.priceHour = priceHour;
    }

    public void setPriceType(Integer priceType) {
        this.priceType = priceType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTotalAmount(Number totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Stores the string as given, null included, without validating it as a url.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
