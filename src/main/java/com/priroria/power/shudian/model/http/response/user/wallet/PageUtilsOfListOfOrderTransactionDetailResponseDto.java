/*
 * Holds one page of transaction detail records together with its paging counters: the current page
 * number, page size, total record count, total page count and the list of rows for this page. Each
 * value is set independently through its setter. Nothing here checks that the list size fits
 * pageSize or that totalPage agrees with totalCount and pageSize, so callers get back exactly what
 * was stored. The row type is nested inside the page type.
 */
package com.priroria.power.shudian.model.http.response.user.wallet;

import java.util.List;

public class PageUtilsOfListOfOrderTransactionDetailResponseDto {
    /**
     * The int counters read 0 until set, while the list stays null until set, so iterate over it
     * only after a null check.
     */
    private int currPage;
    private List<OrderTransactionDetailResponseDto> list;
    private int pageSize;
    private int totalCount;
    private int totalPage;

    public PageUtilsOfListOfOrderTransactionDetailResponseDto() {
    }

    public int getCurrPage() {
        return currPage;
    }

    public List<OrderTransactionDetailResponseDto> getList() {
        return list;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public void setList(List<OrderTransactionDetailResponseDto> list) {
        this.list = list;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Declared as a non-static inner class, so each instance is tied to an enclosing page object.
     * Code outside the page must create it as page.new OrderTransactionDetailResponseDto(), and a
     * plain new call from a static context does not compile.
     */
    public class OrderTransactionDetailResponseDto {
        private String completeTime;
        private String consumptionWay;
        private String orderSn;
        private Number payAmount;
        private String payModel;
        private String status;
        private String type;

        public OrderTransactionDetailResponseDto() {
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public String getConsumptionWay() {
            return consumptionWay;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public Number getPayAmount() {
            return payAmount;
        }

        public String getPayModel() {
            return payModel;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        public void setConsumptionWay(String consumptionWay) {
            this.consumptionWay = consumptionWay;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public void setPayAmount(Number payAmount) {
            this.payAmount = payAmount;
        }

        public void setPayModel(String payModel) {
            this.payModel = payModel;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
