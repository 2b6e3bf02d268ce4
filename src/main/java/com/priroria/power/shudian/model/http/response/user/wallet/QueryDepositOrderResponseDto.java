/*
 * Describes a single deposit order with a primitive long id that reads 0 until set, the order
 * serial, the amount paid as a nullable Number, the pay model, a status string and a ticket
 * string. All of them are held exactly as given, with no parsing or checks.
 */
package com.priroria.power.shudian.model.http.response.user.wallet;

public class QueryDepositOrderResponseDto {
    private long id;
    private String orderSn;
    private Number payAmount;
    private String payModel;
    /**
     * The status and pay model are free-form strings, and no set of allowed values is enforced
     * here.
     */
    private String status;
    private String ticket;

    public QueryDepositOrderResponseDto() {
    }

    public long getId() {
        return id;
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

    public String getTicket() {
        return ticket;
    }

    public void setId(long id) {
        this.id = id;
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

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
