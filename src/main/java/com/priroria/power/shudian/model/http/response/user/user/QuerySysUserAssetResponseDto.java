/*
 * Holds a user's asset summary as a plain mutable bean: balances and counters as Number values,
 * several paired with a boolean flag, plus one String field. Everything is read and written only
 * through the public no-argument constructor, getters and setters, with no checks or derived
 * values.
 */
package com.priroria.power.shudian.model.http.response.user.user;

public class QuerySysUserAssetResponseDto {
    /**
     * The Number fields are references and stay null until set, so callers must check them before
     * calling intValue() or doubleValue(). Number also lets each field hold any subtype, such as
     * Integer or Double.
     */
    private Number amount;
    /**
     * The boolean flags are primitives and read false until set, so an unset flag cannot be told
     * apart from an explicit false.
     */
    private boolean amountStatus;
    private Number deposit;
    private String depositFreePayModel;
    private boolean depositFreeStatus;
    private boolean depositStatus;
    private Number freezeAmount;
    private Number integral;
    private Number prepayment;
    private boolean prepaymentStatus;

    public QuerySysUserAssetResponseDto() {
    }

    public Number getAmount() {
        return amount;
    }

    public boolean isAmountStatus() {
        return amountStatus;
    }

    public Number getDeposit() {
        return deposit;
    }

    public String getDepositFreePayModel() {
        return depositFreePayModel;
    }

    public boolean isDepositFreeStatus() {
        return depositFreeStatus;
    }

    public boolean isDepositStatus() {
        return depositStatus;
    }

    public Number getFreezeAmount() {
        return freezeAmount;
    }

    public Number getIntegral() {
        return integral;
    }

    public Number getPrepayment() {
        return prepayment;
    }

    public boolean isPrepaymentStatus() {
        return prepaymentStatus;
    }

    public void setAmount(Number amount) {
        this.amount = amount;
    }

    public void setAmountStatus(boolean amountStatus) {
        this.amountStatus = amountStatus;
    }

    public void setDeposit(Number deposit) {
        this.deposit = deposit;
    }

    public void setDepositFreePayModel(String depositFreePayModel) {
        this.depositFreePayModel = depositFreePayModel;
    }

    public void setDepositFreeStatus(boolean depositFreeStatus) {
        this.depositFreeStatus = depositFreeStatus;
    }

    public void setDepositStatus(boolean depositStatus) {
        this.depositStatus = depositStatus;
    }

    public void setFreezeAmount(Number freezeAmount) {
        this.freezeAmount = freezeAmount;
    }

    public void setIntegral(Number integral) {
        this.integral = integral;
    }

    public void setPrepayment(Number prepayment) {
        this.prepayment = prepayment;
    }

    public void setPrepaymentStatus(boolean prepaymentStatus) {
        this.prepaymentStatus = prepaymentStatus;
    }
}
