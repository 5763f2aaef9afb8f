package com.torlanix.data.model.trace;

/**
 * A sale page in the member's favourites (trace) list. PicUrl is protocol-relative.
 */
public class TraceSalePage {
    public int SalePageId;
    public int ShopId;
    public String ShopName;
    public String Title;
    public String PicUrl;
    /**
     * Prices are boxed, so a missing price stays null; unboxing one without a check throws.
     */
    public Double Price;
    public Double SuggestPrice;
}
