/*
 * Holds the pay-method response. data is a list of groups, each pairing a type string with a list
 * of entries, and each entry pairs a payModel string with an open flag. code and msg are private
 * and have no accessors.
 */
package com.priroria.power.shudian.model.deposit;

import java.io.Serializable;
import java.util.List;

/**
 * 支付方式
 * */
public class CommonResultDtoOfListOfGlobalConfigPayModelResponseDto implements Serializable {

    public List<GlobalConfigPayModelTypeDto> data;
    private int code;
    private String msg;


    /**
     * This class is inner, not static, so an instance needs an enclosing outer instance and cannot
     * be created with new from outside without one.
     */
    public class GlobalConfigPayModelTypeDto implements Serializable{
        private List<GlobalConfigPayModelResponseDto> list;
        private String type;

        public List<GlobalConfigPayModelResponseDto> getList() {
            return list;
        }

        public String getType() {
            return type;
        }

        public void setList(List<GlobalConfigPayModelResponseDto> list) {
            this.list = list;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public static class GlobalConfigPayModelResponseDto implements Serializable {
        private String payModel;
        /**
         * The getter is isOpen() and the setter is setOpen(), so bean tools see a property named
         * open, not isOpen.
         */
        private boolean isOpen;

        public String getPayModel() {
            return payModel;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public void setPayModel(String payModel) {
            this.payModel = payModel;
        }
    }
}
