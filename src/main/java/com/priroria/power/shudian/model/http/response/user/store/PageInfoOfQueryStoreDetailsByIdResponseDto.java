/*
 * Holds one page of stores together with a total count and two paging flags. Each store has an id,
 * an image address, a name, opening and closing times, an address, a distance and three
 * availability flags. Every member only reads or writes a field, with no checks or conversion.
 */
package com.priroria.power.shudian.model.http.response.user.store;

import java.util.List;

/**
 * One page of stores around a point with its paging flags, stored as received.
 */
public class PageInfoOfQueryStoreDetailsByIdResponseDto {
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
    private List<QueryStoreDetailsByIdResponseDto> list;

    public PageInfoOfQueryStoreDetailsByIdResponseDto() {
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

    public List<QueryStoreDetailsByIdResponseDto> getList() {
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

    public void setList(List<QueryStoreDetailsByIdResponseDto> list) {
        this.list = list;
    }

    /**
     * One store of the list. userDistance is in metres and stays null when absent.
     */
    public static class QueryStoreDetailsByIdResponseDto {
        /**
         * id is a primitive long, so an absent id reads 0 rather than null.
         */
        private long id;
        private String url;
        private String storeName;
        /**
         * beginTime and endTime are kept as strings, so any comparison with the clock needs the
         * caller to parse them first.
         */
        private String beginTime;
        private String endTime;
        private String address;
        private Number userDistance;
        /**
         * isUsableOrNot, canBorrow and canReturned are primitive booleans and read false when
         * absent. A missing flag therefore looks the same as a negative one.
         */
        private boolean isUsableOrNot;
        private boolean canBorrow;
        private boolean canReturned;

        public QueryStoreDetailsByIdResponseDto() {
        }

        public long getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getAddress() {
            return address;
        }

        public Number getUserDistance() {
            return userDistance;
        }

        public boolean isUsableOrNot() {
            return isUsableOrNot;
        }

        /**
         * The boolean getters put an "is" prefix before the field names, which gives isCanBorrow
         * and isCanReturned.
         */
        public boolean isCanBorrow() {
            return canBorrow;
        }

        public boolean isCanReturned() {
            return canReturned;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setUserDistance(Number userDistance) {
            this.userDistance = userDistance;
        }

        /**
         * The setter of the isUsableOrNot field is named setUsableOrNot, while the getter keeps
         * the name isUsableOrNot.
         */
        public void setUsableOrNot(boolean usableOrNot) {
            this.isUsableOrNot = usableOrNot;
        }

        public void setCanBorrow(boolean canBorrow) {
            this.canBorrow = canBorrow;
        }

        public void setCanReturned(boolean canReturned) {
            this.canReturned = canReturned;
        }
    }
}
