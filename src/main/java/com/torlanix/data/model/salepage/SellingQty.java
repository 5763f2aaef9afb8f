package com.torlanix.data.model.salepage;

/**
 * Current selling quantity of one SKU.
 */
public class SellingQty {
    public int SaleProductSKUId;
    /**
     * The field shares the class name; the JSON key is "SellingQty".
     */
    public int SellingQty;
}
