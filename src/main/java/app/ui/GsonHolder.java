/*
 * Keeps the process-wide AppConfig3 and a shared Gson, and builds app URLs and path regexes from
 * the current config. Every URL and pattern method reads getConfig at call time, so setConfig
 * changes everything built afterwards, while strings built earlier keep the old host and shop id.
 * Each absolute URL uses https whatever sslEnabled says. Page URLs append the UTM query from
 * buildUtmQuery, which differs between mall and shop configs, and the regexes all start from
 * getRefPath.
 */
package app.ui;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torlanix.data.Builder;
import com.torlanix.data.model.gson.TorlanixDate;

public final class GsonHolder{

    /**
     * Serves as the default until setConfig runs. Static fields initialise in textual order, so
     * this exists before gson below.
     */
    private static AppConfig3 config = new Builder(0).build();

    //初始App Config
    public static void setConfig(AppConfig3 builderParam){
        // A null argument makes each later method that reads the config throw
        // NullPointerException.
        config = builderParam;
    }

    public static AppConfig3 getConfig() {
        return config;
    }

    public static GsonBuilder createGsonBuilder() {
        // Registers two adapters for TorlanixDate, one for reading and one for writing.
        // serializeNulls writes null fields out as JSON null.
        return (new GsonBuilder()).registerTypeAdapter(TorlanixDate.class, new DateDeserializer()).registerTypeAdapter(TorlanixDate.class, new TorlanixDateSerializer()).registerTypeAdapter(PromotionConditionType.class, new PromotionConditionTypeAdapter()).registerTypeAdapter(PromotionDiscountType.class, new PromotionDiscountTypeAdapter()).serializeNulls();
    }

    /**
     * Built once when the class loads, from createGsonBuilder alone, so it does not depend on
     * config.
     */
    public static Gson gson = GsonHolder.createGsonBuilder().create();

    public static final String getWebsiteUrl() {
        // The trailing slash lets callers append a relative path; getAppOrigin returns the same
        // host without it.
        return ("https") + "://" + GsonHolder.getConfig().websiteDomainName + "/";
    }

    public static final String getAppUrl() {
        return ("https") + "://" + GsonHolder.getConfig().appDomainName + "/";
    }

    public static final String getAppOrigin() {
        return ("https") + "://" + GsonHolder.getConfig().appDomainName;
    }

    public static final boolean isLocationMemberEnabled() {
        return GsonHolder.getConfig().hasLocationMemberModule;
    }

    /**
     * Shop ids are zero-padded to six digits. Example: shopId 123 gives utm_medium=s000123 and
     * act=s000123A, while a mall config gives the fixed MallApp query. An id of seven or more
     * digits prints in full.
     */
    private static String buildUtmQuery() {
        String query = "";
        if (GsonHolder.getConfig().isMallShop()) {
            query = "utm_source=MallApp&utm_medium=Mall&utm_campaign=Android&act=MallAppA";
        } else {
            query = String.format("utm_source=ShopApp&utm_medium=s%06d&utm_campaign=Android&act=s%06dA", GsonHolder.getConfig().shopId, GsonHolder.getConfig().shopId);
        }
        return query;
    }

    public static final String getAppHomeUrl() {
        return ("https") + "://" + GsonHolder.getConfig().appDomainName + "/?" + GsonHolder.buildUtmQuery();
    }

    public static final String getCustomerServiceUrl() {
        // For shops, the shop id appears twice: once in the shopId parameter and again inside the
        // UTM fields.
        return ("https") + "://" + GsonHolder.getConfig().appDomainName + "/Question/CustomerServiceCenter?&shopId=" + GsonHolder.getConfig().shopId + "&" + GsonHolder.buildUtmQuery();
    }

    public static final String getQuestionInsertUrl() {
        return ("https") + "://" + GsonHolder.getConfig().appDomainName + "/Question/QuestionInsert/0?&sId=" + GsonHolder.getConfig().shopId + "&" + GsonHolder.buildUtmQuery();
    }

    public static final String getQuestionInsertUrlBare() {
        // Same target as getQuestionInsertUrl, but without the UTM query.
        return ("https") + "://" + GsonHolder.getConfig().appDomainName + "/Question/QuestionInsert/0?sId=" + GsonHolder.getConfig().shopId;
    }

    public static final String getShopIntroducePattern() {
        // Format string with two %d slots, shop id then t. It ends in & so a query can follow
        // directly.
        return ("https") + "://" + GsonHolder.getConfig().appDomainName + "/shop/introduce/%d?t=%d&";
    }

    public static final String getShopIntroduceUrl() {
        // Example: shopId 5 gives
        // ".../shop/introduce/5?t=1&utm_source=ShopApp&utm_medium=s000005&..." with the rest of
        // the UTM query.
        return String.format(GsonHolder.getShopIntroducePattern(), GsonHolder.getConfig().shopId, 1) + GsonHolder.buildUtmQuery();
    }

    public static final String getTradesOrderListUrl() {
        return ("https") + "://" + GsonHolder.getConfig().appDomainName + "/V2/TradesOrder/TradesOrderList?&shopId=" + GsonHolder.getConfig().shopId;
    }

    public static final String getLocationBooksUrl() {
        return ("https") + "://" + GsonHolder.getConfig().appDomainName + "/MyAccount/LocationBooks?&shopId=" + GsonHolder.getConfig().shopId + "&" + GsonHolder.buildUtmQuery();
    }

    public static final String getInvoiceListUrl() {
        return ("https") + "://" + GsonHolder.getConfig().appDomainName + "/MyAccount/InvoiceList?&shopId=" + GsonHolder.getConfig().shopId + "&" + GsonHolder.buildUtmQuery();
    }

    public static final String getLoginInfoUrl() {
        return ("https") + "://" + GsonHolder.getConfig().appDomainName + "/Login/LoginInfo?&shopId=" + GsonHolder.getConfig().shopId + "&" + GsonHolder.buildUtmQuery();
    }

    public static final String getTradesOrderDetailPattern() {
        // Three %s slots for tid, sid and seq, which the caller fills with String.format; the shop
        // id is already built in.
        return ("https") + "://" + GsonHolder.getConfig().appDomainName + "/TradesOrder/tradesOrderDetail?tid=%s&sid=%s&seq=%s&&shopId=" + GsonHolder.getConfig().shopId;
    }

    public static final String getTradesOrderDetailUrl(String globalId) {
        return ("https") + "://" + GsonHolder.getConfig().appDomainName + "/V2/TradesOrder/TradesOrderDetail/" + globalId;
    }

    public static final String getInvoicePattern() {
        // Five %s slots, filled in the order ts, tid, sid, seq, src; the trailing & lets callers
        // append more parameters.
        return ("https") + "://" + GsonHolder.getConfig().appDomainName + "/Invoice/Invoice?ts=%s&tid=%s&sid=%s&seq=%s&src=%s&";
    }

    public static final String getInvoiceDetailUrl(String hashedOId) {
        return ("https") + "://" + GsonHolder.getConfig().appDomainName + "/V2/Invoice/InvoiceDetail/" + hashedOId;
    }

    public static final String getEcouponHowToUrl() {
        return ("https") + "://" + GsonHolder.getConfig().appDomainName + "/ecoupon/HowtoUseForAndroid";
    }

    public static final String getEcouponHowToNewUrl() {
        return ("https") + "://" + GsonHolder.getConfig().appDomainName + "/ecoupon/HowtoUseNewForAndroid";
    }

    public static final String getPrivacyUrl(int shopId) {
        // The shopId argument is used in the returned URL.
        return ("https") + "://" + GsonHolder.getConfig().appDomainName + "/MyAccount/AppPrivacy?shopId=" + shopId;
    }

    public static final String getRefPath() {
        // Example: shopId 42 gives "/ref/42"; every pattern below builds on this.
        return "/ref/" + GsonHolder.getConfig().shopId;
    }

    public static final String getSalePagePattern() {
        String refPath = GsonHolder.getRefPath();
        // The group accepts an optional "/v2/official" prefix, \d+ requires a numeric id and
        // /{0,1} allows a trailing slash. Example with shopId 42: matches "/ref/42/salepage/100"
        // and "/v2/official/ref/42/salepage/100/".
        return "(/v2/official|)" + refPath + "/salepage/\\d+/{0,1}";
    }

    public static final String getMallSalePageCategoryPattern() {
        String refPath = GsonHolder.getRefPath();
        // Unlike most patterns here, this one has no "(/v2/official|)" group; the same holds for
        // the myecoupon and hotsaledaily patterns.
        return refPath + "/mallsalepagecategory/\\d+/{0,1}";
    }

    public static final String getShopSalePageCategoryPattern() {
        String refPath = GsonHolder.getRefPath();
        return "(/v2/official|)" + refPath + "/shopsalepagecategory/\\d+/{0,1}";
    }

    public static final String getLocationListPattern() {
        String refPath = GsonHolder.getRefPath();
        // List patterns take no numeric id, only the optional trailing slash.
        return "(/v2/official|)" + refPath + "/locationlist/{0,1}";
    }

    public static final String getCouponPattern() {
        String refPath = GsonHolder.getRefPath();
        return "(/v2/official|)" + refPath + "/coupon/\\d+/{0,1}";
    }

    public static final String getCouponListPattern() {
        String refPath = GsonHolder.getRefPath();
        return "(/v2/official|)" + refPath + "/couponlist/{0,1}";
    }

    public static final String getArticlePattern() {
        String refPath = GsonHolder.getRefPath();
        return "(/v2/official|)" + refPath + "/article/\\d+/{0,1}";
    }

    public static final String getVideoPattern() {
        String refPath = GsonHolder.getRefPath();
        return "(/v2/official|)" + refPath + "/video/\\d+/{0,1}";
    }

    public static final String getAlbumPattern() {
        String refPath = GsonHolder.getRefPath();
        return "(/v2/official|)" + refPath + "/album/\\d+/{0,1}";
    }

    public static final String getEcouponPattern() {
        String refPath = GsonHolder.getRefPath();
        return "(/v2/official|)" + refPath + "/ecoupon/\\d+/{0,1}";
    }

    public static final String getEcouponListPattern() {
        String refPath = GsonHolder.getRefPath();
        return "(/v2/official|)" + refPath + "/ecouponlist/{0,1}";
    }

    public static final String getMyEcouponPattern() {
        String refPath = GsonHolder.getRefPath();
        return refPath + "/myecoupon/{0,1}";
    }

    public static final String getHotSaleWeeklyPattern() {
        String refPath = GsonHolder.getRefPath();
        return "(/v2/official|)" + refPath + "/hotsaleweekly/{0,1}";
    }

    public static final String getHotSaleDailyPattern() {
        String refPath = GsonHolder.getRefPath();
        return refPath + "/hotsaledaily/{0,1}";
    }

    public static final String getArticleListPattern() {
        String refPath = GsonHolder.getRefPath();
        return "(/v2/official|)" + refPath + "/articlelist/{0,1}";
    }

    public static final String getVideoListPattern() {
        String refPath = GsonHolder.getRefPath();
        return "(/v2/official|)" + refPath + "/videolist/{0,1}";
    }

    public static final String getAlbumListPattern() {
        String refPath = GsonHolder.getRefPath();
        return "(/v2/official|)" + refPath + "/albumlist/{0,1}";
    }

    public static final String getPromotionPattern() {
        String refPath = GsonHolder.getRefPath();
        return "(/v2/official|)" + refPath + "/promotion/\\d+/{0,1}";
    }

    public static final String getActivityPattern() {
        String refPath = GsonHolder.getRefPath();
        return "(/v2/official|)" + refPath + "/activity/\\d+/{0,1}";
    }

    public static final String getTradesOrderListPattern() {
        String refPath = GsonHolder.getRefPath();
        return "(/v2/official|)" + refPath + "/tradesorderlist/{0,1}";
    }

    public static final String getQuestionListPattern() {
        String refPath = GsonHolder.getRefPath();
        return "(/v2/official|)" + refPath + "/questionlist/{0,1}";
    }

    public static final String getLocationListPatternAlt() {
        // Returns the same string as getLocationListPattern.
        String refPath = GsonHolder.getRefPath();
        return "(/v2/official|)" + refPath + "/locationlist/{0,1}";
    }

    public static final String getHotSaleWeeklyPatternAlt() {
        // Returns the same string as getHotSaleWeeklyPattern.
        String refPath = GsonHolder.getRefPath();
        return "(/v2/official|)" + refPath + "/hotsaleweekly/{0,1}";
    }

    public static final String getArticleListPatternAlt() {
        // Returns the same string as getArticleListPattern.
        String refPath = GsonHolder.getRefPath();
        return "(/v2/official|)" + refPath + "/articlelist/{0,1}";
    }

    public static final String getVideoListPatternAlt() {
        // Returns the same string as getVideoListPattern.
        String refPath = GsonHolder.getRefPath();
        return "(/v2/official|)" + refPath + "/videolist/{0,1}";
    }

    public static final String getAlbumListPatternAlt() {
        // Returns the same string as getAlbumListPattern.
        String refPath = GsonHolder.getRefPath();
        return "(/v2/official|)" + refPath + "/albumlist/{0,1}";
    }

    public static final String getLocationRewardPointPattern() {
        String refPath = GsonHolder.getRefPath();
        // Like the other id patterns, this one requires a numeric id after the path segment.
        return "(/v2/official|)" + refPath + "/locationrewardpoint/\\d+/{0,1}";
    }

    public static final String getPromotionListPattern() {
        String refPath = GsonHolder.getRefPath();
        return "(/v2/official|)" + refPath + "/promotionlist/{0,1}";
    }
}
