/*
 * Holds one page of order rows together with a total count and two paging flags. Each row carries
 * an order number, a status, a device type and an amount. Every member only reads or writes a
 * field, with no checks or conversion.
 */
package com.priroria.power.shudian.model.http.response.order;

import java.util.List;

/**
 * One page of the user's orders with its paging flags, stored as received.
 */
public class PageInfoOfSearchUserOrderInfoResponseDto {
    /**
     * total is a primitive int and reads 0 when it was never set.
     */
    private int total;
    private boolean isFirstPage;
    private boolean hasNextPage;
    /**
     * list stays null until set, because no empty list is put in place. Callers must check for
     * null before iterating.
     */
    private List<SearchUserOrderInfoResponseDto> list;

    public PageInfoOfSearchUserOrderInfoResponseDto() {
    }

    public int getTotal() {
        return total;
    }

    public boolean isFirstPage() {
        return isFirstPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<SearchUserOrderInfoResponseDto> getList() {
        return list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * The setter of the isFirstPage field is named setFirstPage, while the getter keeps the name
     * isFirstPage.
     */
    public void setFirstPage(boolean firstPage) {
        this.isFirstPage = firstPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setList(List<SearchUserOrderInfoResponseDto> list) {
        this.list = list;
    }

    /**
     * One order row. OrderAdapter shows each declared field in the TextView tagged with the field
     * name, so these names are also the layout tags (status, deviceType, amount).
     */
    public static class SearchUserOrderInfoResponseDto {
        private String orderSn;
        private String status;
        /**
         * deviceType is a primitive int, so an absent value reads 0 rather than null.
         */
        private int deviceType;
        /**
         * amount is a Number, so it may hold an integer or a decimal and stays null when absent.
         * Callers pick intValue or doubleValue themselves.
         */
        private Number amount;

        public SearchUserOrderInfoResponseDto() {
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getStatus() {
            return status;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public Number getAmount() {
            return amount;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public void setAmount(Number amount) {
            this.amount = amount;
        }
    }
}
