/*
 * Mutable holder for a device lookup result: a deviceSn string, an int deviceType and two boolean
 * flags, each read and written through its own getter and setter.
 */
package com.priroria.power.shudian.model.http.response.device;

public class DeviceExistResponseDto {
    /**
     * deviceSn
     */
    private String deviceSn;
    /**
     * deviceType
     */
    private int deviceType;
    /**
     * exist
     */
    private boolean exist;
    /**
     * install
     */
    private boolean install;

    public String getDeviceSn() {
        return deviceSn;
    }

    public int getDeviceType() {
        return deviceType;
    }

    /**
     * Fields keep Java defaults until set, so an instance that was never filled reports false here
     * and from isInstall, and 0 from getDeviceType.
     */
    public boolean isExist() {
        return exist;
    }

    public boolean isInstall() {
        return install;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public void setInstall(boolean install) {
        this.install = install;
    }
}
