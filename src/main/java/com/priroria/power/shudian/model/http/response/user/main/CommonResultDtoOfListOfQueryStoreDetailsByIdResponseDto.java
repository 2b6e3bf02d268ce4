/*
 * Wraps a response status in code and msg around a list of store detail records of the nested
 * QueryStoreDetailsByIdResponseDto type. Both classes only hold values behind getters and setters,
 * with no validation, so nothing here checks code or guards against a null data list before stores
 * are read.
 */
package com.priroria.power.shudian.model.http.response.user.main;

import java.util.List;

public class CommonResultDtoOfListOfQueryStoreDetailsByIdResponseDto {

    private int code;
    private String msg;
    private List<QueryStoreDetailsByIdResponseDto> data;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored list directly, not a copy, and null until setData is called.
     */
    public List<QueryStoreDetailsByIdResponseDto> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<QueryStoreDetailsByIdResponseDto> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so store records can be made and filled without a wrapper instance.
     */
    public static class QueryStoreDetailsByIdResponseDto {

        private String beginTime;
        private String endTime;
        /**
         * Boxed Long, unlike the primitive fields, so a missing id stays null and unboxing it into
         * a long would throw a NullPointerException.
         */
        private Long id;
        /**
         * Coordinates are typed as Number, so callers choose the conversion, for example
         * doubleValue(), and each can be null when unset.
         */
        private Number latitude;
        private Number longitude;
        /**
         * Counts are primitive ints and default to 0 when not set.
         */
        private int powerBankNum;
        private String serviceMobile;
        private String storeName;
        private String url;
        private String address;
        private int chargingLineNum;
        private boolean canBorrow;
        private boolean canReturned;
        /**
         * Two separate primitive distances, both 0.0 when unset; nothing here computes either from
         * the coordinates.
         */
        private double distance;
        private double userDistance;
        /**
         * The field keeps the is prefix, while its accessors are isUsableOrNot and setUsableOrNot.
         */
        private boolean isUsableOrNot;

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public Long getId() {
            return id;
        }

        public Number getLatitude() {
            return latitude;
        }

        public Number getLongitude() {
            return longitude;
        }

        public int getPowerBankNum() {
            return powerBankNum;
        }

        public String getServiceMobile() {
            return serviceMobile;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getUrl() {
            return url;
        }

        public String getAddress() {
            return address;
        }

        public int getChargingLineNum() {
            return chargingLineNum;
        }

        public double getDistance() {
            return distance;
        }

        public boolean isCanBorrow() {
            return canBorrow;
        }

        public boolean isCanReturned() {
            return canReturned;
        }

        public double getUserDistance() {
            return userDistance;
        }

        public boolean isUsableOrNot() {
            return isUsableOrNot;
        }

        /**
         * Times are stored as strings as given, with no parsing or check that beginTime comes
         * before endTime.
         */
        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setLatitude(Number latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(Number longitude) {
            this.longitude = longitude;
        }

        public void setPowerBankNum(int powerBankNum) {
            this.powerBankNum = powerBankNum;
        }

        public void setServiceMobile(String serviceMobile) {
            this.serviceMobile = serviceMobile;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setChargingLineNum(int chargingLineNum) {
            this.chargingLineNum = chargingLineNum;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setCanBorrow(boolean canBorrow) {
            this.canBorrow = canBorrow;
        }

        public void setCanReturned(boolean canReturned) {
            this.canReturned = canReturned;
        }

        public void setUserDistance(double userDistance) {
            this.userDistance = userDistance;
        }

        /**
         * Writes isUsableOrNot; the argument name drops the is prefix but sets the same field.
         */
        public void setUsableOrNot(boolean usableOrNot) {
            isUsableOrNot = usableOrNot;
        }
    }
}
