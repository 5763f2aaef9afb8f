/* Stand-in for the Google Analytics ecommerce product action, which no registry serves at a working version here: holds its values for the hit. */
package com.google.android.gms.analytics.ecommerce;

public class ProductAction {
    public static final String ACTION_DETAIL = "detail";
    public static final String ACTION_CHECKOUT = "checkout";
    public static final String ACTION_PURCHASE = "purchase";

    private final String action;
    private int checkoutStep;
    private String checkoutOptions;
    private String transactionId;
    private String transactionAffiliation;
    private double transactionRevenue;
    private double transactionShipping;
    private String productActionList;

    public ProductAction(String action) {
        this.action = action;
    }

    public ProductAction setCheckoutStep(int step) {
        this.checkoutStep = step;
        return this;
    }

    public ProductAction setCheckoutOptions(String options) {
        this.checkoutOptions = options;
        return this;
    }

    public ProductAction setTransactionId(String id) {
        this.transactionId = id;
        return this;
    }

    public ProductAction setTransactionAffiliation(String affiliation) {
        this.transactionAffiliation = affiliation;
        return this;
    }

    public ProductAction setTransactionRevenue(double revenue) {
        this.transactionRevenue = revenue;
        return this;
    }

    public ProductAction setTransactionShipping(double shipping) {
        this.transactionShipping = shipping;
        return this;
    }

    public ProductAction setProductActionList(String list) {
        this.productActionList = list;
        return this;
    }

    @Override
    public String toString() {
        // ScreenViewBuilder.build stores this text under &pa. Fields that were never set still
        // show here as null or 0, whereas the library sends only the fields that were set.
        return "pa=" + action + ",cos=" + checkoutStep + ",col=" + checkoutOptions + ",ti=" + transactionId
                + ",ta=" + transactionAffiliation + ",tr=" + transactionRevenue + ",ts=" + transactionShipping
                + ",pal=" + productActionList;
    }
}
