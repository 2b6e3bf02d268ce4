/*
 * Mutable bean for a repair report holding area code, attachment, description, device serial,
 * device type, mobile and type, each with a getter and a setter.
 */
package com.priroria.power.shudian.model.http.request.user.problem;

/**
 * No constructor is declared, so a new instance starts with null strings and zero for deviceType
 * and type until the setters run.
 */
public class InsertSysRepairDto {

    private String areaCode;
    private String attachment;
    private String desc;
    private String deviceSn;
    private int deviceType;
    private String mobile;
    /**
     * type is a long while deviceType is an int; keep these widths in mind when assigning from
     * other numeric values, since narrowing needs an explicit cast.
     */
    private long type;


    public String getAreaCode() {
        return areaCode;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getDesc() {
        return desc;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getMobile() {
        return mobile;
    }

    public long getType() {
        return type;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setType(long type) {
        this.type = type;
    }
}
