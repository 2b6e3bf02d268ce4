/*
 * Wraps one payment-model DTO as a list row, with a selected flag and a sort order. The display
 * name and icon are looked up from PayType by code the first time they are asked for, and the
 * result is kept in a field.
 */
package com.priroria.power.shudian.ui.wallet.fragments.pay;

import com.priroria.power.shudian.model.deposit.CommonResultDtoOfListOfGlobalConfigPayModelResponseDto;

public class PayItem {
    private String displayName;
    private int order = 0;
    private boolean selected = false;
    /**
     * -1 means not looked up yet; after the first getIconRes it holds a resource ID or 0.
     */
    private int iconRes = -1;
    private CommonResultDtoOfListOfGlobalConfigPayModelResponseDto.GlobalConfigPayModelResponseDto model;

    private PayItem(CommonResultDtoOfListOfGlobalConfigPayModelResponseDto.GlobalConfigPayModelResponseDto dto) {
        this.model = dto;
    }

    public static PayItem create(
            CommonResultDtoOfListOfGlobalConfigPayModelResponseDto.GlobalConfigPayModelResponseDto dto, int order) {
        PayItem item = new PayItem(dto);
        item.order = order;
        return item;
    }

    /**
     * Finds the PayType whose code equals the model's payModel. A code with no match keeps 0, and
     * so does a type whose icon is 0; for example "VISA" gives ic_visa_pay and "MPAY" gives 0.
     */
    public int getIconRes() {
        if (iconRes == -1) {
            for (PayType type : PayType.values()) {
                if (getPayModel().equals(type.code)) {
                    iconRes = type.iconRes;
                }
            }
        }
        if (iconRes == -1) {
            iconRes = 0;
        }
        return iconRes;
    }

    public boolean isOpen() {
        return model.isOpen();
    }

    public String getPayModel() {
        return model.getPayModel();
    }

    /**
     * A code with no PayType shows the code itself, so "CASH" would show as "CASH".
     */
    public String getDisplayName() {
        if (displayName == null) {
            for (PayType type : PayType.values()) {
                if (getPayModel().equals(type.code)) {
                    displayName = type.label;
                }
            }
        }
        if (displayName == null) {
            displayName = getPayModel();
        }
        return displayName;
    }

    public int getOrder() {
        return order;
    }

    public CommonResultDtoOfListOfGlobalConfigPayModelResponseDto.GlobalConfigPayModelResponseDto getModel() {
        return model;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
