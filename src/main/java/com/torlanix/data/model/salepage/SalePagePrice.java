package com.torlanix.data.model.salepage;

/**
 * Current price of a sale page.
 */
public class SalePagePrice {
    /**
     * Primitives: an absent price reads as 0, unlike SalePageRealTimeDatum's nullable Double.
     */
    public double Price;
    public double SuggestPrice;
}
