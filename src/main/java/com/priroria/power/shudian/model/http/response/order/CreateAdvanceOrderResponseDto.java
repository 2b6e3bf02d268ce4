/*
 * Holds one Serializable object with seven fields: five instances of its nested classes for store
 * details, boolean status flags, cabinet pricing, device details and a line price range, plus a
 * list of nested OrderInfo entries and a signature string. Each field is reached only through a
 * plain getter and setter pair that store and return references as given, with no checks. The
 * nested classes are inner, not static, so each one must be created from an enclosing response
 * instance, as in response.new StoreInfo().
 */
package com.priroria.power.shudian.model.http.response.order;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization walks every field, so the list object held in orderInfoList must itself be
 * Serializable, or writing this response fails with NotSerializableException.
 */
public class CreateAdvanceOrderResponseDto implements Serializable {

    /**
     * deviceCabinetPrice
     */
    private DeviceCabinetPrice deviceCabinetPrice;
    /**
     * deviceInfo
     */
    private DeviceInfo deviceInfo;
    /**
     * 租借价格区间
     */
    private DeviceLinePrice deviceLinePrice;
    /**
     * orderInfoList
     */
    private List<OrderInfo> orderInfoList;
    /**
     * signature
     */
    private String signature;
    /**
     * status
     */
    private Status status;
    /**
     * 返回的门店信息
     */
    private StoreInfo storeInfo;


    /**
     * Object fields start as null, so chained reads need a check first:
     * getStatus().isOrderStatus() throws NullPointerException when setStatus was never called.
     */
    public DeviceCabinetPrice getDeviceCabinetPrice() {
        return deviceCabinetPrice;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public DeviceLinePrice getDeviceLinePrice() {
        return deviceLinePrice;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this response.
     */
    public List<OrderInfo> getOrderInfoList() {
        return orderInfoList;
    }

    public String getSignature() {
        return signature;
    }

    public Status getStatus() {
        return status;
    }

    public StoreInfo getStoreInfo() {
        return storeInfo;
    }

    public void setDeviceCabinetPrice(DeviceCabinetPrice deviceCabinetPrice) {
        this.deviceCabinetPrice = deviceCabinetPrice;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setDeviceLinePrice(DeviceLinePrice deviceLinePrice) {
        this.deviceLinePrice = deviceLinePrice;
    }

    /**
     * Keeps the caller's list reference with no copy and no null check, so later changes the
     * caller makes to that list show up here too.
     */
    public void setOrderInfoList(List<OrderInfo> orderInfoList) {
        this.orderInfoList = orderInfoList;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setStoreInfo(StoreInfo storeInfo) {
        this.storeInfo = storeInfo;
    }

    /**
     * Three strings of store details; being an inner class, each instance holds a hidden reference
     * to its enclosing response, and serialization writes that response out as well.
     */
    public class StoreInfo implements Serializable{

        /**
         * address
         */
        private String address;
        /**
         * siteName
         */
        private String siteName;
        /**
         * storeName
         */
        private String storeName;

        public String getAddress() {
            return address;
        }

        public String getSiteName() {
            return siteName;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }

    /**
     * Four primitive booleans that default to false, so a Status created but never filled reads
     * false for every flag, and the getters cannot tell an unset flag from an explicit false.
     */
    public class Status implements Serializable{

        /**
         * depositStatus
         */
        private boolean depositStatus;
        /**
         * deviceOnlineStatus
         */
        private boolean deviceOnlineStatus;
        /**
         * deviceStatus
         */
        private boolean deviceStatus;
        /**
         * orderStatus
         */
        private boolean orderStatus;

        public boolean isDepositStatus() {
            return depositStatus;
        }

        public boolean isDeviceOnlineStatus() {
            return deviceOnlineStatus;
        }

        public boolean isDeviceStatus() {
            return deviceStatus;
        }

        public boolean isOrderStatus() {
            return orderStatus;
        }

        public void setDepositStatus(boolean depositStatus) {
            this.depositStatus = depositStatus;
        }

        public void setDeviceOnlineStatus(boolean deviceOnlineStatus) {
            this.deviceOnlineStatus = deviceOnlineStatus;
        }

        public void setDeviceStatus(boolean deviceStatus) {
            this.deviceStatus = deviceStatus;
        }

        public void setOrderStatus(boolean orderStatus) {
            this.orderStatus = orderStatus;
        }
    }

    /**
     * One element of orderInfoList, pairing deviceSn and orderSn with an int deviceType that
     * defaults to 0; its status is a plain String, separate from the nested Status class.
     */
    public class OrderInfo implements Serializable{

        /**
         * deviceSn
         */
        private String deviceSn;
        /**
         * deviceType
         */
        private int deviceType;
        /**
         * orderSn
         */
        private String orderSn;
        /**
         * status
         */
        private String status;

        public String getDeviceSn() {
            return deviceSn;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getStatus() {
            return status;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Keeps freeTime and priceType as int and the day and hour prices as double; no member here
     * combines them into a charge.
     */
    public class DeviceCabinetPrice implements Serializable{

        /**
         * freeTime
         */
        private int freeTime;
        /**
         * priceDay
         */
        private double priceDay;
        /**
         * priceHour
         */
        private double priceHour;
        /**
         * priceType
         */
        private int priceType;

        public int getFreeTime() {
            return freeTime;
        }

        public double getPriceDay() {
            return priceDay;
        }

        public double getPriceHour() {
            return priceHour;
        }

        public int getPriceType() {
            return priceType;
        }

        public void setFreeTime(int freeTime) {
            this.freeTime = freeTime;
        }

        public void setPriceDay(double priceDay) {
            this.priceDay = priceDay;
        }

        public void setPriceHour(double priceHour) {
            this.priceHour = priceHour;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }
    }

    /**
     * Device details with a double deposit, int deviceType and slots, a url string and two boolean
     * flags that default to false.
     */
    public class DeviceInfo implements Serializable{

        /**
         * borrowableStatus
         */
        private boolean borrowableStatus;
        /**
         * deposit
         */
        private double deposit;
        /**
         * deviceSn
         */
        private String deviceSn;
        /**
         * deviceType
         */
        private int deviceType;
        /**
         * repayableStatus
         */
        private boolean repayableStatus;
        /**
         * slots
         */
        private int slots;
        /**
         * url
         */
        private String url;

        /**
         * The deposit is a raw double, so a value such as 0.1 comes back as its nearest binary
         * approximation, not an exact decimal.
         */
        public double getDeposit() {
            return deposit;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public int getSlots() {
            return slots;
        }

        public String getUrl() {
            return url;
        }

        public boolean isBorrowableStatus() {
            return borrowableStatus;
        }

        public boolean isRepayableStatus() {
            return repayableStatus;
        }

        public void setBorrowableStatus(boolean borrowableStatus) {
            this.borrowableStatus = borrowableStatus;
        }

        public void setDeposit(double deposit) {
            this.deposit = deposit;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public void setRepayableStatus(boolean repayableStatus) {
            this.repayableStatus = repayableStatus;
        }

        public void setSlots(int slots) {
            this.slots = slots;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Stores the lower bound, upper bound and prepayment as Number, so each may be any numeric
     * subtype or null, and a null field throws NullPointerException when a caller converts it.
     */
    public class DeviceLinePrice implements Serializable{

        /**
         * amountLower 租借金额（下限）
         */
        private Number amountLower;
        /**
         * amountUpper 租借金额（上限）
         */
        private Number amountUpper;
        /**
         * prepayment 返回预缴费用
         */
        private Number prepayment;

        /**
         * Returns whatever Number was stored: an Integer 5 gives 5.0 from doubleValue, and a
         * Double 5.5 gives 5 from intValue, which truncates.
         */
        public Number getAmountLower() {
            return amountLower;
        }

        public Number getAmountUpper() {
            return amountUpper;
        }

        public Number getPrepayment() {
            return prepayment;
        }

        /**
         * No check keeps amountLower at or below amountUpper; each setter stores its value on its
         * own.
         */
        public void setAmountLower(Number amountLower) {
            this.amountLower = amountLower;
        }

        public void setAmountUpper(Number amountUpper) {
            this.amountUpper = amountUpper;
        }

        public void setPrepayment(Number prepayment) {
            this.prepayment = prepayment;
        }
    }
}
