package com.torlanix.data.model.shoppingcart.v4;

import com.torlanix.data.model.gson.TorlanixDate;

import java.util.ArrayList;

/**
 * Promotional text of one shipping type, shown until DisplayEndDateTime in the given colour.
 */
public class ShopShippingDetail {
    /**
     * Field names match the JSON keys exactly; Gson leaves any absent one null, DisplayText
     * included.
     */
    public String ShippingProfileTypeDef;
    public ArrayList<String> DisplayText;
    public String ColorCode;
    public TorlanixDate DisplayEndDateTime;
}
