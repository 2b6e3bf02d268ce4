/*
 * Reports a user's deposit state as seven independent boolean flags, named for holding a deposit,
 * having no deposit, refund stages and a platform review outcome. Each flag is exposed through an
 * is-getter and a setter.
 */
package com.priroria.power.shudian.model.http.response.user.wallet;

public class QuerySysUserDepositStatusResponseDto {
    /**
     * Every flag is a primitive that reads false until set. Nothing prevents several flags, such
     * as deposit and noDeposit, from being true at once, so callers decide which one wins by the
     * order in which they test them.
     */
    private boolean deposit;
    private boolean initRefund;
    private boolean noDeposit;
    private boolean payCompanyRefund;
    private boolean platformApproval;
    private boolean platformAuditFailed;
    private boolean refund;

    public QuerySysUserDepositStatusResponseDto() {
    }

    public boolean isDeposit() {
        return deposit;
    }

    public boolean isInitRefund() {
        return initRefund;
    }

    public boolean isNoDeposit() {
        return noDeposit;
    }

    public boolean isPayCompanyRefund() {
        return payCompanyRefund;
    }

    public boolean isPlatformApproval() {
        return platformApproval;
    }

    public boolean isPlatformAuditFailed() {
        return platformAuditFailed;
    }

    public boolean isRefund() {
        return refund;
    }

    public void setDeposit(boolean deposit) {
        this.deposit = deposit;
    }

    public void setInitRefund(boolean initRefund) {
        this.initRefund = initRefund;
    }

    public void setNoDeposit(boolean noDeposit) {
        this.noDeposit = noDeposit;
    }

    public void setPayCompanyRefund(boolean payCompanyRefund) {
        this.payCompanyRefund = payCompanyRefund;
    }

    public void setPlatformApproval(boolean platformApproval) {
        this.platformApproval = platformApproval;
    }

    public void setPlatformAuditFailed(boolean platformAuditFailed) {
        this.platformAuditFailed = platformAuditFailed;
    }

    public void setRefund(boolean refund) {
        this.refund = refund;
    }
}
