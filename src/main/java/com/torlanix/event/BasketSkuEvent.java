/*
 * Immutable event value carrying a SKU id, a quantity and the SKU's property name, all set once by
 * the constructor and only read afterwards.
 */
package com.torlanix.event;

public class BasketSkuEvent {
    private int skuId;
    private int qty;
    private String skuPropertyName;

    public BasketSkuEvent(int skuId, int qty, String skuPropertyName) {
        this.skuId = skuId;
        this.qty = qty;
        this.skuPropertyName = skuPropertyName;
    }

    public int getSkuId() {
        return skuId;
    }

    public int getQty() {
        return qty;
    }

    public String getSkuPropertyName() {
        return skuPropertyName;
    }
}
