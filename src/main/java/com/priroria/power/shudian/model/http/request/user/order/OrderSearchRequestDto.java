/*
 * Holds device type, page number and page size for a paged order search, all primitive ints that
 * this class never range-checks.
 */
package com.priroria.power.shudian.model.http.request.user.order;

public class OrderSearchRequestDto {

    public OrderSearchRequestDto(int deviceType, int pageNum, int pageSize) {
        this.deviceType = deviceType;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    private int deviceType;
    private int pageNum;
    private int pageSize;


}
