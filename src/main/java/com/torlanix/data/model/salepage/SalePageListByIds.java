package com.torlanix.data.model.salepage;

import java.util.ArrayList;

/**
 * Sale pages fetched by a list of ids.
 */
public class SalePageListByIds {
    public String ReturnCode;
    public String Message;
    /**
     * Gson matches the JSON key "SalepageList" exactly, lower-case p included.
     */
    public ArrayList<SalePageShort> SalepageList;
}
