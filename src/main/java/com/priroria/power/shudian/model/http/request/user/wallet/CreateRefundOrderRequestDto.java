/*
 * Wraps a single cryptoGraph string, which only the constructor assigns.
 */
package com.priroria.power.shudian.model.http.request.user.wallet;

public class CreateRefundOrderRequestDto {
    /**
     * cryptoGraph
     */
    private String cryptoGraph;

    public CreateRefundOrderRequestDto(String cryptoGraph) {
        this.cryptoGraph = cryptoGraph;
    }
}
