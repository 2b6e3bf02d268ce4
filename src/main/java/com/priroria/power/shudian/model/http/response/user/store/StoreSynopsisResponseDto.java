/*
 * Holds a summary of one store together with the site and parent site it belongs to, including
 * location, stock counts, availability flags and distances. Accessors store and return fields
 * exactly as given, so nothing here derives a distance from the coordinates or checks the counts.
 */
package com.priroria.power.shudian.model.http.response.user.store;

public class StoreSynopsisResponseDto {

    // 站点id
    private long siteId;

    //站点名
    private String siteVal;

    //经度
    private Number longitude;

    //纬度
    private Number latitude;

    //地址
    private String address;

    //电话
    private String serviceMobile;

    //商户中在库的充电宝数量
    private int powerbankNum;

    //空闲中的充电线数量
    private int chargingLineNum;

    //是否可借/还,true为可用
    private boolean isUsableOrNot;

    //两站点之间的距离
    private Number distance;

    //开始时间
    private String beginTime;

    //结束时间
    private String endTime;

    //商家id
    private long id;

    //商家图片海报链接地址
    private String url;

    //用户与商户的距离
    private Number userDistance;


    //是否可租借
    private boolean canBorrow;

    //是否可归还
    private boolean canReturned;

    //商家名
    private String storeName;

    //父节点ID
    private long parentSiteId;

    //父节点名称
    private String parentSiteVal;

    public String getAddress() {
        return address;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public int getChargingLineNum() {
        return chargingLineNum;
    }

    /**
     * Number, not double, so it is null until set and the caller picks the conversion, such as
     * doubleValue().
     */
    public Number getDistance() {
        return distance;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Separate from getSiteId and getParentSiteId; all three are primitive longs, so an unset one
     * reads 0 rather than null.
     */
    public long getId() {
        return id;
    }

    /**
     * Latitude and longitude are Number values returned as stored, with no range check, so either
     * may be null.
     */
    public Number getLatitude() {
        return latitude;
    }

    public Number getLongitude() {
        return longitude;
    }

    public long getParentSiteId() {
        return parentSiteId;
    }

    public String getParentSiteVal() {
        return parentSiteVal;
    }

    /**
     * Primitive count, 0 when unset; no check keeps it from going negative.
     */
    public int getPowerbankNum() {
        return powerbankNum;
    }

    public String getServiceMobile() {
        return serviceMobile;
    }

    public long getSiteId() {
        return siteId;
    }

    public String getSiteVal() {
        return siteVal;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Like getDistance, returns a Number that may be null and is not computed from the coordinates
     * here.
     */
    public Number getUserDistance() {
        return userDistance;
    }

    public boolean isCanBorrow() {
        return canBorrow;
    }

    public boolean isCanReturned() {
        return canReturned;
    }

    /**
     * A single flag kept alongside canBorrow and canReturned; setting one never updates the
     * others.
     */
    public boolean isUsableOrNot() {
        return isUsableOrNot;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * Each setter assigns its own field only; no setter here touches any other field.
     */
    public void setCanBorrow(boolean canBorrow) {
        this.canBorrow = canBorrow;
    }

    public void setCanReturned(boolean canReturned) {
        this.canReturned = canReturned;
    }

    public void setChargingLineNum(int chargingLineNum) {
        this.chargingLineNum = chargingLineNum;
    }

    public void setDistance(Number distance) {
        this.distance = distance;
    }

    /**
     * Times are held as strings as given, with no parsing or ordering check against beginTime.
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLatitude(Number latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Number longitude) {
        this.longitude = longitude;
    }

    public void setParentSiteId(long parentSiteId) {
        this.parentSiteId = parentSiteId;
    }

    public void setParentSiteVal(String parentSiteVal) {
        this.parentSiteVal = parentSiteVal;
    }

    public void setPowerbankNum(int powerbankNum) {
        this.powerbankNum = powerbankNum;
    }

    public void setServiceMobile(String serviceMobile) {
        this.serviceMobile = serviceMobile;
    }

    public void setSiteId(long siteId) {
        this.siteId = siteId;
    }

    public void setSiteVal(String siteVal) {
        this.siteVal = siteVal;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserDistance(Number userDistance) {
        this.userDistance = userDistance;
    }

    /**
     * The parameter drops the is prefix but writes the isUsableOrNot field.
     */
    public void setUsableOrNot(boolean usableOrNot) {
        isUsableOrNot = usableOrNot;
    }
}
