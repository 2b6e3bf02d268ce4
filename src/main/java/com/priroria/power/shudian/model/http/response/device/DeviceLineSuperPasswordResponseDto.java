/*
 * Holds one superPassword string behind a getter and setter; it reads null until the setter runs.
 */
package com.priroria.power.shudian.model.http.response.device;

public class DeviceLineSuperPasswordResponseDto {

    /**
     * superPassword
     */
    private String superPassword;

    public String getSuperPassword() {
        return superPassword;
    }

    public void setSuperPassword(String superPassword) {
        this.superPassword = superPassword;
    }
}
