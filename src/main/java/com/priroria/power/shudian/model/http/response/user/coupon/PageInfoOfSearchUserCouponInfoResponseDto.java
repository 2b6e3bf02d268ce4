/*
 * Describes one page of a coupon search result: paging counters and flags sit beside list, which
 * holds the coupon records as SearchUserCouponInfoResponseDto items. Every member is a plain field
 * with an accessor, so nothing here computes or checks the counters. For instance, hasNextPage is
 * not derived from pageNum and pages and may disagree with them if set that way. Unset int and
 * boolean fields read as 0 and false, and unset references as null.
 */
package com.priroria.power.shudian.model.http.response.user.coupon;

import java.util.List;

public class PageInfoOfSearchUserCouponInfoResponseDto {

    private int endRow;
    private int firstPage;
    private boolean hasNextPage;
    private boolean hasPreviousPage;
    /**
     * The boolean flags isFirstPage and isLastPage share their stems with the int fields firstPage
     * and lastPage, so the overloads of setFirstPage and setLastPage tell each pair apart.
     */
    private boolean isFirstPage;
    private boolean isLastPage;
    private int lastPage;
    private int navigatePages;
    private int nextPage;
    private String orderBy;
    private int pageNum;
    private int pageSize;
    private int pages;
    private int prePage;
    private int size;
    private int startRow;
    /**
     * Stored as a plain int with no link to the length of list.
     */
    private int total;
    /**
     * The element type is the nested class below, and the list's order is kept exactly as set.
     */
    private List<SearchUserCouponInfoResponseDto> list;

    public int getEndRow() {
        return endRow;
    }

    public int getFirstPage() {
        return firstPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that edits it changes this
     * object, and it is null until setList is called.
     */
    public List<SearchUserCouponInfoResponseDto> getList() {
        return list;
    }

    public int getNavigatePages() {
        return navigatePages;
    }

    public int getNextPage() {
        return nextPage;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public int getPrePage() {
        return prePage;
    }

    public int getSize() {
        return size;
    }

    public int getStartRow() {
        return startRow;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Reads the boolean isFirstPage flag; the int firstPage value comes from getFirstPage instead.
     */
    public boolean isFirstPage() {
        return isFirstPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public boolean isHasPreviousPage() {
        return hasPreviousPage;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setEndRow(int endRow) {
        this.endRow = endRow;
    }

    public void setFirstPage(int firstPage) {
        this.firstPage = firstPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setHasPreviousPage(boolean hasPreviousPage) {
        this.hasPreviousPage = hasPreviousPage;
    }

    /**
     * This boolean overload writes isLastPage; passing an int, as in setLastPage(3), goes to the
     * overload further down and writes lastPage instead.
     */
    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public void setList(List<SearchUserCouponInfoResponseDto> list) {
        this.list = list;
    }

    public void setNavigatePages(int navigatePages) {
        this.navigatePages = navigatePages;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setPrePage(int prePage) {
        this.prePage = prePage;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Boolean overload for isFirstPage, separate from setFirstPage(int) above; a call such as
     * setFirstPage(true) lands here and leaves the int firstPage untouched.
     */
    public void setFirstPage(boolean firstPage) {
        isFirstPage = firstPage;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    /**
     * Static nested type, so a coupon record can be built and filled without an enclosing page
     * object; it only stores values and converts none of them.
     */
    public static class SearchUserCouponInfoResponseDto {

        /**
         * All timestamps here are kept as strings exactly as set, with no parsing or format check.
         */
        private String beginTime;
        private String couponCode;
        /**
         * The duration count is stored apart from couponDurationUnit, so reading one without the
         * other does not give a full duration.
         */
        private int couponDuration;
        private String couponDurationUnit;
        private int couponNum;
        private String couponSn;
        private String couponStatus;
        private String couponType;
        private String createTime;
        /**
         * Primitive longs, so an unset effectId or id reads as 0 rather than null.
         */
        private long effectId;
        private String effectName;
        private String effectiveTime;
        private long id;
        private String timeCouponType;
        private String updateTime;

        public String getBeginTime() {
            return beginTime;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public int getCouponDuration() {
            return couponDuration;
        }

        public String getCouponDurationUnit() {
            return couponDurationUnit;
        }

        public int getCouponNum() {
            return couponNum;
        }

        public String getCouponSn() {
            return couponSn;
        }

        public String getCouponStatus() {
            return couponStatus;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public long getEffectId() {
            return effectId;
        }

        public String getEffectName() {
            return effectName;
        }

        public String getEffectiveTime() {
            return effectiveTime;
        }

        public long getId() {
            return id;
        }

        public String getTimeCouponType() {
            return timeCouponType;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public void setCouponDuration(int couponDuration) {
            this.couponDuration = couponDuration;
        }

        public void setCouponDurationUnit(String couponDurationUnit) {
            this.couponDurationUnit = couponDurationUnit;
        }

        public void setCouponNum(int couponNum) {
            this.couponNum = couponNum;
        }

        public void setCouponSn(String couponSn) {
            this.couponSn = couponSn;
        }

        public void setCouponStatus(String couponStatus) {
            this.couponStatus = couponStatus;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEffectId(long effectId) {
            this.effectId = effectId;
        }

        public void setEffectName(String effectName) {
            this.effectName = effectName;
        }

        public void setEffectiveTime(String effectiveTime) {
            this.effectiveTime = effectiveTime;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setTimeCouponType(String timeCouponType) {
            this.timeCouponType = timeCouponType;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
