/*
 * Wraps one cryptoGraph string, its only field, set at construction.
 */
package com.priroria.power.shudian.model.http.request.user.order;

public class OrderManuallyEndRequestDto {

    public OrderManuallyEndRequestDto(String cryptoGraph) {
        this.cryptoGraph = cryptoGraph;
    }
    private String cryptoGraph;
}
