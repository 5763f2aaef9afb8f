package com.torlanix.data.model.apirequest;

import java.util.ArrayList;

/**
 * Request values for the recommended sale page list.
 */
public class RecommendSalePageListValue {
    public int shopId;
    public String orderby;
    public int startIndex;
    public int maxCount;
    public ArrayList<String> cidList;

    public RecommendSalePageListValue() {
    }
}
