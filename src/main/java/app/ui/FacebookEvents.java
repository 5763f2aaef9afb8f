/*
 * Logs shop analytics to the Facebook App Events SDK: product views, add-to-cart, wishlist,
 * search, registration, checkout start, payment info and purchase. Each public method builds a
 * fresh Bundle of standard and custom parameters and sends it through a new AppEventsLogger for
 * the given Context. The product-level events share the content type "product" and a product name
 * made by AnalyticsTracker.formatProductName from the title and sale page id. The label strings
 * are fixed once, in the static initializer, which runs the first time the class is used.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef;
import com.torlanix.product.SalePageWrapper;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Locale;

final class FacebookEvents {
    /**
     * Sent as the AddtocartMethod value by logAddToCart.
     */
    private static final String addToCartLabel;
    /**
     * Sent as the AddtocartMethod value by logAddToCartFromSalePage, so the two add-to-cart paths
     * can be told apart in the reports.
     */
    private static final String checkoutLabel;
    /**
     * Registration method value sent by logMobileRegistration.
     */
    private static final String mobileRegistrationMethod;
    /**
     * Registration method value sent by logFacebookRegistration.
     */
    private static final String facebookRegistrationMethod;
    private static final String contentTypeProduct;

    static {
        ShopApplication.getInstance();
        addToCartLabel = "\u52a0\u5165\u8cfc\u7269\u8eca";
        ShopApplication.getInstance();
        checkoutLabel = "\u7acb\u5373\u7d50\u5e33";
        ShopApplication.getInstance();
        mobileRegistrationMethod = "\u624b\u6a5f\u767b\u5165\u8a3b\u518a";
        ShopApplication.getInstance();
        facebookRegistrationMethod = "FB\u767b\u5165\u8a3b\u518a";
        ShopApplication.getInstance();
        contentTypeProduct = "product";
    }

    /**
     * Reports a completed purchase. The amount is the cart's total payment, while
     * logInitiatedCheckout uses the subtotal instead. Coupon use, shipping fee and order id are
     * added as custom parameters.
     */
    public static void logPurchase2(Context context, String contentId, String contentDescription, String currency, int numItems, ShoppingCartV4 shoppingCart, String orderId) {
        double totalCost = shoppingCart.getShoppingCartData().getTotalPayment();
        boolean couponUsed = hasECouponUsed(shoppingCart);
        double shipping = shoppingCart.getShoppingCartData().getTotalFee();

        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentTypeProduct);
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
        parameters.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, contentDescription);
        parameters.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, numItems);
        parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
        // Encoded as the string "1" or "0", not as a boolean.
        parameters.putString("CouponUsed", couponUsed ? "1" : "0");
        parameters.putDouble("shippingfee", shipping);
        parameters.putString("transaction_id", orderId);

        // The amount is converted with BigDecimal(double) and tagged with the currency of
        // Locale.TAIWAN. The currency argument appears only as a parameter in the bundle.
        AppEventsLogger.newLogger(context).logPurchase(new BigDecimal(totalCost), Currency.getInstance(Locale.TAIWAN), parameters);
    }

    public static void logInitiatedCheckout(Context context, String contentId, String contentDescription, String currency, int numItems, ShoppingCartV4 shoppingCart) {
        // Uses the subtotal payment, unlike logPurchase2, which uses the total payment.
        double totalCost = shoppingCart.getShoppingCartData().getSubTotalPayment();
        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentTypeProduct);
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
        parameters.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, contentDescription);
        parameters.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, numItems);
        parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, totalCost, parameters);
    }

    /**
     * The content id is put as an int here, while logPurchase2 and logInitiatedCheckout put it as
     * a string.
     */
    public static void logAddToCart(final Context context, final double price, final int salePageId, final String salePageTitle, final String currency) {
        final String formattedSalePageTitle = AnalyticsTracker.formatProductName(salePageTitle, salePageId);

        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentTypeProduct);
        parameters.putInt(AppEventsConstants.EVENT_PARAM_CONTENT_ID, salePageId);
        parameters.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, formattedSalePageTitle);
        parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
        parameters.putString("AddtocartMethod", addToCartLabel);
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price, parameters);
    }

    /**
     * Logs the same event as logAddToCart, but reads the price, id and title from the
     * SalePageWrapper and tags a different AddtocartMethod label.
     */
    public static void logAddToCartFromSalePage(Context context, SalePageWrapper mSalePageWrapper, String currency) {

        double price = mSalePageWrapper.price;
        int salePageId = mSalePageWrapper.salePageId;
        final String formattedSalePageTitle = AnalyticsTracker.formatProductName(mSalePageWrapper.title, salePageId);

        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentTypeProduct);
        parameters.putInt(AppEventsConstants.EVENT_PARAM_CONTENT_ID, salePageId);
        parameters.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, formattedSalePageTitle);
        parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
        parameters.putString("AddtocartMethod", checkoutLabel);
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price, parameters);
    }

    public static void logContentView(Context context, double price, int salePageId, String salePageTitle, String currency, @Nullable String distributionListId) {
        final String formattedSalePageTitle = AnalyticsTracker.formatProductName(salePageTitle, salePageId);

        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentTypeProduct);
        parameters.putInt(AppEventsConstants.EVENT_PARAM_CONTENT_ID, salePageId);
        parameters.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, formattedSalePageTitle);
        parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
        // When no distribution list id is given, the search-string parameter is left out entirely.
        if (distributionListId != null) {
            parameters.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, distributionListId);
        }
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, price, parameters);
    }

    public static void logMobileRegistration(Context context) {
        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, mobileRegistrationMethod);
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, parameters);
    }

    public static void logFacebookRegistration(Context context) {
        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, facebookRegistrationMethod);
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, parameters);
    }

    public static void logSearch(Context context, @Nullable String query) {
        // Null becomes an empty string, so the search event is still logged with a search-string
        // parameter.
        if (query == null) {
            query = "";
        }
        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, query);
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, parameters);
    }

    public static void logAddToWishlist(Context context, double price, int salePageId, String salePageTitle, String currency) {
        final String formattedSalePageTitle = AnalyticsTracker.formatProductName(salePageTitle, salePageId);

        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentTypeProduct);
        parameters.putInt(AppEventsConstants.EVENT_PARAM_CONTENT_ID, salePageId);
        parameters.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, formattedSalePageTitle);
        parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, price, parameters);
    }

    /**
     * True only when the selected e-coupon slave id is positive. Zero, a negative id, or any
     * exception while reading the cart data (such as null cart data) yields false.
     */
    private static boolean hasECouponUsed(ShoppingCartV4 shoppingCartV4) {
        boolean couponUsed = false;
        try {
            couponUsed = shoppingCartV4.getShoppingCartData().getSelectedECouponSlaveId() > 0;
        } catch (Exception e) {
            // do nothing
        }
        return couponUsed;
    }

    public static void logAddPaymentInfo(Context context, String paymentName) {
        // Matches the payment name case-insensitively against the StatisticsTypeDef constants.
        // When nothing matches, no event is logged.
        StatisticsTypeDef shipmentStatisticsTypeDef = AuthCookieInterceptor.findEnumIgnoreCase(paymentName, StatisticsTypeDef.values());
        String payTitle = "";
        if (shipmentStatisticsTypeDef != null) {
            // A constant without a case here leaves payTitle empty, and the event is still sent
            // with an empty PaymentType.
            switch (shipmentStatisticsTypeDef) {
                case StorePay:
                    ShopApplication.getAppResources();
                    payTitle = "\u8d85\u5546\u53d6\u8ca8\u4ed8\u6b3e";
                    break;
                case CashOnDelivery:
                    ShopApplication.getAppResources();
                    payTitle = "\u8ca8\u5230\u4ed8\u6b3e";
                    break;
                case CreditCardOnce:
                    ShopApplication.getAppResources();
                    payTitle = "\u4fe1\u7528\u5361";
                    break;
                case ATM:
                    ShopApplication.getAppResources();
                    payTitle = "ATM\u4ed8\u6b3e";
                    break;
                case CreditCardInstallment:
                    ShopApplication.getAppResources();
                    payTitle = "\u4fe1\u7528\u5361(\u5206\u671f)";
                    break;
            }
            Bundle parameters = new Bundle();
            parameters.putString("PaymentType", payTitle);
            AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO, parameters);
        }

    }

    /**
     * Its body is empty, so calling it only loads the class and runs the static initializer above.
     */
    public static void initialize() {
        // call this method to initialize facebook events
    }
}
