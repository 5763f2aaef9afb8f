package com.torlanix.data.model.apirequest;

/**
 * Request body to change the quantity of a cart item.
 */
public class ShoppingCartUpdateQtyValue {
    public int ShopId;
    public int SalePageId;
    public int SaleProductSKUId;
    public int SalePageGroupSeq;
    public int Qty;

    public ShoppingCartUpdateQtyValue() {
    }
}
