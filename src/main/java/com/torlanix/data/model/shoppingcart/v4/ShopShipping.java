package com.torlanix.data.model.shoppingcart.v4;

import java.util.ArrayList;

/**
 * The shop's shipping type details.
 */
public class ShopShipping {
    /**
     * Field names are the JSON keys as they stand; Gson fills them by name, so renaming a field
     * breaks parsing.
     */
    public String ReturnCode;
    public String Message;
    public ArrayList<ShopShippingDetail> Data;
}
